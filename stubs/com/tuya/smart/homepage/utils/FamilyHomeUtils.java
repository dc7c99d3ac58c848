// Stands in for the vendor home bundle's family helper: whether the home page shows the home switch and
// management entry (the user has more than one home, or the current one is not the default home made for the
// user) and whether the current home's info is complete (named, and not that default home).
package com.tuya.smart.homepage.utils;

import android.content.Context;
import android.text.TextUtils;

import com.tuya.smart.api.MicroContext;
import com.tuya.smart.commonbiz.api.family.AbsFamilyService;
import com.tuya.smart.commonbiz.api.family.bean.FamilyExtraInfoBean;
import com.tuya.smart.home.sdk.bean.HomeBean;

import java.util.List;

public final class FamilyHomeUtils {
    private FamilyHomeUtils() {}

    public static boolean showHomeFuncManager(Context context, List<HomeBean> families, HomeBean current, FamilyExtraInfoBean extraInfo) {
        if (families != null && families.size() > 1) return true;
        return current != null && (extraInfo == null || !extraInfo.getDefaultHome());
    }

    public static boolean showHomeFuncManager(Context context, List<HomeBean> families, HomeBean current) {
        return showHomeFuncManager(context, families, current, extraInfo(current));
    }

    public static boolean isFamilyInfoCompleted(Context context, HomeBean home, FamilyExtraInfoBean extraInfo) {
        return home != null && !TextUtils.isEmpty(home.getName()) && (extraInfo == null || !extraInfo.getDefaultHome());
    }

    public static boolean isFamilyInfoCompleted(Context context, HomeBean home) {
        return isFamilyInfoCompleted(context, home, extraInfo(home));
    }

    /** The current home's. */
    public static boolean isFamilyInfoCompleted(Context context) {
        AbsFamilyService family = MicroContext.findServiceByInterface(AbsFamilyService.class.getName());
        return family != null && isFamilyInfoCompleted(context, family.getCurrentHomeBean());
    }

    private static FamilyExtraInfoBean extraInfo(HomeBean home) {
        AbsFamilyService family = MicroContext.findServiceByInterface(AbsFamilyService.class.getName());
        return family == null || home == null ? null : family.getHomeExtraCache().get(home.getHomeId());
    }
}
