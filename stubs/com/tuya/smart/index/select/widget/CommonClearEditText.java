// Stands in for the vendor index-select kit's search field: an edit text with a settable hint.
package com.tuya.smart.index.select.widget;

import android.content.Context;
import android.widget.EditText;

public class CommonClearEditText extends EditText {
    public CommonClearEditText(Context context) { super(context); }

    public void setEditHint(String hint) { setHint(hint); }
}
