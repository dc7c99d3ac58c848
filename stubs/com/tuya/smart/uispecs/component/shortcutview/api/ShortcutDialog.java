// Stands in for the vendor UI kit's quick-control dialog window.
package com.tuya.smart.uispecs.component.shortcutview.api;

import android.app.Dialog;
import android.content.Context;

public class ShortcutDialog extends Dialog {
    public ShortcutDialog(Context context) {
        super(context);
    }
}
