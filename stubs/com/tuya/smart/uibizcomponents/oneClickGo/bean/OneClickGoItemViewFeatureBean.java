// Stand-in for the vendor UI kit's feature config of its one-click scene card (absent from the repo):
// the icon colour style (1: the icon takes the scene's colour) and the icon font style.
package com.tuya.smart.uibizcomponents.oneClickGo.bean;

public class OneClickGoItemViewFeatureBean {
    private int iconColorStyle;
    private String iconfontStyle;

    public int getIconColorStyle() { return iconColorStyle; }

    public void setIconColorStyle(int iconColorStyle) { this.iconColorStyle = iconColorStyle; }

    public String getIconfontStyle() { return iconfontStyle; }

    public void setIconfontStyle(String iconfontStyle) { this.iconfontStyle = iconfontStyle; }
}
