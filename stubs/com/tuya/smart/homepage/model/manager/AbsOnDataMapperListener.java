// Stands in for the vendor home bundle's data manager: a mapper of the home's devices (or groups) into the home
// page's cards, with the bridge that does its work around each mapping pass.
package com.tuya.smart.homepage.model.manager;

import com.tuya.smart.homepage.view.bean.HomeItemUIBean;

import java.util.List;

public abstract class AbsOnDataMapperListener<T> {
    private AbsHomeDataManager.IOperationBridge<T> operationBridge;

    public abstract List<HomeItemUIBean> getUIBeanList();

    public void setOperationBridge(AbsHomeDataManager.IOperationBridge<T> bridge) {
        operationBridge = bridge;
    }

    public AbsHomeDataManager.IOperationBridge<T> getOperationBridge() {
        return operationBridge;
    }
}
