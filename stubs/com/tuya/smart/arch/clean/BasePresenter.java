// Stands in for the vendor clean-architecture kit: a presenter, started by its view.
package com.tuya.smart.arch.clean;

public interface BasePresenter {
    void start();
}
