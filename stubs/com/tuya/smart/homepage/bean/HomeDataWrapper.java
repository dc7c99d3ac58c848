// Stands in for the home bundle's bean: the outcome of loading the home's data, for the screen that loaded it.
package com.tuya.smart.homepage.bean;

import androidx.fragment.app.FragmentActivity;

import com.tuya.smart.home.sdk.bean.HomeBean;

public class HomeDataWrapper {
    public final FragmentActivity activity;
    public boolean success;

    public HomeDataWrapper(FragmentActivity activity) {
        this.activity = activity;
    }

    public boolean getSuccess() { return success; }

    public boolean isSuccess() { return success; }

    public void setSuccess(boolean success) { this.success = success; }

    /** The error of a failed load, and the home loaded (when given). */
    private String errCode, errMsg;
    private HomeBean homeBean;

    public String getErrCode() { return errCode; }

    public void setErrCode(String errCode) { this.errCode = errCode; }

    public String getErrMsg() { return errMsg; }

    public void setErrMsg(String errMsg) { this.errMsg = errMsg; }

    public HomeBean getHomeBean() { return homeBean; }

    public void setHomeBean(HomeBean homeBean) { this.homeBean = homeBean; }

    public FragmentActivity getActivity() { return activity; }
}
