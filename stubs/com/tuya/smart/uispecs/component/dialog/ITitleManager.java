// Stands in for the vendor UI kit's dialogs: the part that makes a dialog's title view.
package com.tuya.smart.uispecs.component.dialog;

import android.view.View;

public interface ITitleManager {
    View getContentView();
}
