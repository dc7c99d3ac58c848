// Stands in for the home bundle's device-list API: the home page's cards as live data, and its cached copy.
package com.tuya.smart.homepage.device.list.model;

import androidx.lifecycle.LiveData;

import com.tuya.smart.homepage.view.bean.HomeItemUIBean;

import java.util.List;

public interface IUIDataHub {
    LiveData<List<HomeItemUIBean>> getUiBeanListLiveData();

    void updateCacheData();

    /** The cards the hub holds now (none before its first list). */
    default List<HomeItemUIBean> getUIBeanList() {
        List<HomeItemUIBean> list = getUiBeanListLiveData().getValue();
        return list == null ? new java.util.ArrayList<>() : list;
    }
}
