// Stands in for the vendor UI kit's quick-control dialog: the pages' manager (with or without a title row).
package com.tuya.smart.uispecs.component.shortcutview;

import android.content.Context;
import android.graphics.Typeface;

import com.tuya.smart.uispecs.component.dialog.ContentViewpagerManager;
import com.tuya.smart.uispecs.component.dialog.IDialogListener;
import com.tuya.smart.uispecs.component.dialog.bean.ContentViewPagerBean;

import java.util.List;

public class ShortcutContentViewpagerManager extends ContentViewpagerManager {
    public ShortcutContentViewpagerManager(Context context, List<ContentViewPagerBean> beans, boolean isColorful,
                                           IDialogListener listener, Typeface iconFont, boolean hasTitle) {
        super(context, beans, isColorful, listener, hasTitle);
    }
}
