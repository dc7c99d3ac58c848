// Stands in for the vendor home bundle: the quick-control parser of a data point of one value out of a range.
package com.tuya.smart.homepage.shortcut;

import com.tuya.smart.commonbiz.bean.IEnumDpParseBean;

import java.util.List;

public class EnumParser extends BaseShortcutDataParser<IEnumDpParseBean> {
    public EnumParser(String uiId, IEnumDpParseBean data) {
        super(uiId, data);
    }

    @Override
    public String getTitle() {
        return mData.getName() == null ? "" : mData.getName();
    }

    /** Each value's name (the value itself when it has none). */
    public String[] getNames() {
        List<String> range = mData.getRange();
        List<String> names = mData.getRangeNames();
        String[] result = new String[range.size()];
        for (int i = 0; i < result.length; i++) {
            String name = names != null && i < names.size() ? names.get(i) : null;
            result[i] = name == null || name.isEmpty() ? range.get(i) : name;
        }
        return result;
    }

    /** The place of the current value in the range, -1 when it is not in it. */
    public int getIndex() {
        return mData.getRange().indexOf(String.valueOf(mData.getCurDpValue()));
    }
}
