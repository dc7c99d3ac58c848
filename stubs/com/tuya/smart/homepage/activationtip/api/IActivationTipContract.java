// Stands in for the vendor home bundle's activation-tip API: the home page's tip about devices waiting to be
// activated (its view, control and model).
package com.tuya.smart.homepage.activationtip.api;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.LifecycleOwner;

import com.tuya.smart.sdk.bean.DeviceBean;

import java.util.List;

public interface IActivationTipContract {
    interface IView {
        View getView(Context context, ViewGroup container, boolean attachToRoot);
    }

    interface IControl {
        void init(IFamilyDetailCallback iFamilyDetailCallback, IActivationTipVisibility tipVisibility);

        void bindDataToView(Activity activity, View view, List<DeviceBean> list);
    }

    interface IModel {
        void init(LifecycleOwner lifecycleOwner, IFamilyDetailCallback iFamilyDetailCallback);

        List<DeviceBean> getUnActivationDevices(long homeId);

        void onDestroy();
    }
}
