// Stands in for the vendor home bundle: the quick-control parser of a light's colour data point, its hue read
// from the hex text (new form "hhhhssssvvvv", 12 digits; old form "rrggbb0hhhssvv", 14 digits).
package com.tuya.smart.homepage.shortcut;

import com.tuya.smart.commonbiz.bean.IStringLightParseBean;

public class StringLightParser extends BaseShortcutDataParser<IStringLightParseBean> {
    public StringLightParser(String uiId, IStringLightParseBean data) {
        super(uiId, data);
    }

    @Override
    public String getTitle() {
        return mData.getName() == null ? "" : mData.getName();
    }

    /** The colour's hue, or null when the value is in neither form. */
    public LightData getData() {
        Object value = mData.getCurDpValue();
        String text = value == null ? "" : value.toString();
        try {
            if (text.length() == 12) return new LightData(Integer.parseInt(text.substring(0, 4), 16), true);
            if (text.length() == 14) return new LightData(Integer.parseInt(text.substring(7, 10), 16), false);
        } catch (NumberFormatException ignored) {
        }
        return null;
    }

    public static class LightData {
        private final int hue;
        private final boolean newColorData;

        LightData(int hue, boolean newColorData) {
            this.hue = hue;
            this.newColorData = newColorData;
        }

        public int getColorMax() { return 360; }

        public int getColorMin() { return 0; }

        public int getColorCurrent() { return hue; }

        public boolean isNewColorData() { return newColorData; }
    }
}
