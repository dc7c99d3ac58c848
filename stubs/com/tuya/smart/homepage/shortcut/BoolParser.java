// Stands in for the vendor home bundle: the quick-control parser of an on/off data point (its title is the dp's
// name).
package com.tuya.smart.homepage.shortcut;

import com.tuya.smart.commonbiz.bean.IBoolDpParseBean;

import java.util.LinkedHashMap;
import java.util.Map;

public class BoolParser extends BaseShortcutDataParser<IBoolDpParseBean> {
    public BoolParser(String uiId, IBoolDpParseBean data) {
        super(uiId, data);
    }

    @Override
    public String getTitle() {
        return mData.getName() == null ? "" : mData.getName();
    }

    public boolean getValue() {
        return Boolean.TRUE.equals(mData.getCurDpValue());
    }

    /** Each state with its name, on first. */
    public Map<Boolean, String> getBooleanAndNames() {
        Map<Boolean, String> names = new LinkedHashMap<>();
        names.put(true, mData.getTrueName());
        names.put(false, mData.getFalseName());
        return names;
    }
}
