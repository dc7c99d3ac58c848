// Stands in for the vendor widget kit's dialog contract: a shown dialog and its button listener.
package com.tuya.smart.widget.common.dialog.api;

public interface ITYCommonDialog {
    void dismiss();

    interface OnClickListener {
        void onClick(ITYCommonDialog dialog, int which);
    }
}
