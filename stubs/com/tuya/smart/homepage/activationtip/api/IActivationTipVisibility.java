// Stands in for the vendor home bundle's activation-tip API: told when the tip shows or hides, and when the user closes it.
package com.tuya.smart.homepage.activationtip.api;

public interface IActivationTipVisibility {
    void onVisibility(int visibility);

    void onCloseView();
}
