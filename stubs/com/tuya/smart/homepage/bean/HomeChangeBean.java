// Stands in for the vendor home bundle's bean: the homes the user has and the current one.
package com.tuya.smart.homepage.bean;

import com.tuya.smart.home.sdk.bean.HomeBean;

import java.util.List;

public class HomeChangeBean {
    private List<HomeBean> families;
    private HomeBean home;

    public HomeChangeBean() {
    }

    public HomeChangeBean(List<HomeBean> families, HomeBean home) {
        this.families = families;
        this.home = home;
    }

    public List<HomeBean> getFamilies() { return families; }

    public void setFamilies(List<HomeBean> families) { this.families = families; }

    public HomeBean getHome() { return home; }

    public void setHome(HomeBean home) { this.home = home; }
}
