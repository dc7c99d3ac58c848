// Stands in for the vendor home bundle's event: a card's quick control asked for (the card, its data point and the
// icon font shown for it).
package com.tuya.smart.homepage.event.type;

import com.tuya.smart.homepage.view.bean.HomeItemUIBean;

public class DpControlEventModel {
    private final HomeItemUIBean homeItemUIBean;
    private final String uiId;
    private final String dpId;
    private final String iconFont;
    private final String iconFontCode;

    public DpControlEventModel(HomeItemUIBean homeItemUIBean, String uiId, String dpId, String iconFont, String iconFontCode) {
        this.homeItemUIBean = homeItemUIBean;
        this.uiId = uiId;
        this.dpId = dpId;
        this.iconFont = iconFont;
        this.iconFontCode = iconFontCode;
    }

    public HomeItemUIBean getHomeItemUIBean() { return homeItemUIBean; }

    public String getUiId() { return uiId; }

    public String getDpId() { return dpId; }

    public String getIconFont() { return iconFont; }

    public String getIconFontCode() { return iconFontCode; }
}
