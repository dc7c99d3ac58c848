// Stands in for the vendor advertisement bundle's dialog view.
package com.tuya.smart.advertisement.api.view;

public interface IADDialog {
    void showDialog();

    void hideDialog();
}
