/*
 * Factory for the activation tip pieces. Each call creates a new view, control or model, so
 * callers must keep the instances whose state they mean to share.
 */
package com.tuya.smart.homepage.activationtip.newmanager;

import com.tuya.smart.homepage.activationtip.api.IActivationTipContract;
import com.tuya.smart.homepage.activationtip.api.IActivationTipManager;

@Deprecated
public class UnActivationTipManagerNew implements IActivationTipManager {
    @Override
    public IActivationTipContract.IView getView() {
        return new ActivationTipView();
    }

    @Override
    public IActivationTipContract.IControl getControl() {
        return new ActivationControl();
    }

    @Override
    public IActivationTipContract.IModel getModel() {
        return new ActivationTipModel();
    }
}
