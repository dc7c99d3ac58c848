// Stands in for the vendor home bundle's family requests: what the composed requests found (the user's homes,
// the current one, the homes' extra info by id).
package com.tuya.smart.homepage.model.family;

import com.tuya.smart.commonbiz.api.family.bean.FamilyExtraInfoBean;
import com.tuya.smart.home.sdk.bean.HomeBean;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class FamilyComposeResult {
    volatile List<HomeBean> availableFamilies = new ArrayList<>();
    volatile HomeBean currentFamily;
    volatile Map<Long, FamilyExtraInfoBean> homeExtras;

    public List<HomeBean> getAvailableFamilies() { return availableFamilies; }

    public HomeBean getCurrentFamily() { return currentFamily; }

    public Map<Long, FamilyExtraInfoBean> getHomeExtras() { return homeExtras; }
}
