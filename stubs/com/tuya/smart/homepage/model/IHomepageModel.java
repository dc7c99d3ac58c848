// Stands in for the vendor home bundle's home-page model: the current home's extra info.
package com.tuya.smart.homepage.model;

import com.tuya.smart.commonbiz.api.family.bean.FamilyExtraInfoBean;
import com.tuya.smart.home.sdk.bean.HomeBean;

public interface IHomepageModel {
    FamilyExtraInfoBean getCurrentFamilyExtraInfo(HomeBean homeBean);
}
