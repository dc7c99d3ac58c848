// Stands in for the vendor index-select kit's search bar, holding its edit text.
package com.tuya.smart.index.select.widget;

import android.content.Context;
import android.widget.FrameLayout;

public class SearchView extends FrameLayout {
    private final CommonClearEditText commonClearEditText;

    public SearchView(Context context) {
        super(context);
        commonClearEditText = new CommonClearEditText(context);
        addView(commonClearEditText);
    }

    public CommonClearEditText getCommonClearEditText() { return commonClearEditText; }
}
