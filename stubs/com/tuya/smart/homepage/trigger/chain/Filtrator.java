// Stands in for the home bundle's trigger chain: a link that does its part and may hand on to the next.
package com.tuya.smart.homepage.trigger.chain;

public interface Filtrator {
    void filter(Chain chain);

    interface Chain {
        void proceed();
    }
}
