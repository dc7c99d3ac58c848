// Stands in for the vendor home bundle's activation-tip API: hands out the tip's view, control and model.
package com.tuya.smart.homepage.activationtip.api;

public interface IActivationTipManager {
    IActivationTipContract.IView getView();

    IActivationTipContract.IControl getControl();

    IActivationTipContract.IModel getModel();
}
