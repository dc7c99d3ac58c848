// Stand-in for the vendor UI kit's icon entry of its automation card (absent from the repo): a
// condition's or action's icon (cloud picture, else local drawable, else the fallback drawable), or
// the separator between the conditions and the actions.
package com.tuya.smart.uibizcomponents.sceneAutoCard.bean;

public class AutoCardSceneIcon {
    public final String cloudIcon;
    public final Integer localIcon;
    public final Integer tintColor;
    public final int defaultIcon;
    public final boolean separator;

    public AutoCardSceneIcon(String cloudIcon, Integer localIcon, Integer tintColor, int defaultIcon, boolean separator) {
        this.cloudIcon = cloudIcon;
        this.localIcon = localIcon;
        this.tintColor = tintColor;
        this.defaultIcon = defaultIcon;
        this.separator = separator;
    }

    public AutoCardSceneIcon(boolean separator) {
        this(null, null, null, 0, separator);
    }
}
