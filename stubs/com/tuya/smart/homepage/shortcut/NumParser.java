// Stands in for the vendor home bundle: the quick-control parser of a numeric data point (its title is the dp's name).
package com.tuya.smart.homepage.shortcut;

import com.tuya.smart.commonbiz.bean.INumDpParseBean;

public class NumParser extends BaseShortcutDataParser<INumDpParseBean> {
    protected final INumDpParseBean data;

    public NumParser(String uiId, INumDpParseBean data) {
        super(uiId, data);
        this.data = data;
    }

    @Override
    public String getTitle() {
        return data.getName() == null ? "" : data.getName();
    }

    /** The raw value (its min when it is no number). */
    public int getCurValue() {
        Object value = data.getCurDpValue();
        return value instanceof Number ? ((Number) value).intValue() : data.getMin();
    }

    public int getMax() { return data.getMax(); }

    public int getMin() { return data.getMin(); }

    public int getScale() { return data.getScale(); }

    public int getStep() { return data.getStep(); }

    public String getUnit() { return data.getUnit(); }
}
