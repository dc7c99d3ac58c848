// Stands in for the vendor widget kit's common dialog: a title, a message and a positive button,
// shown as a platform alert dialog.
package com.tuya.smart.widget.common.dialog;

import android.app.AlertDialog;
import android.content.Context;

import com.tuya.smart.widget.common.dialog.api.ITYCommonDialog;

public final class TYCommonDialog {
    private TYCommonDialog() {}

    public static final class Builder {
        private final AlertDialog.Builder builder;

        public Builder(Context context) { builder = new AlertDialog.Builder(context); }

        public Builder setTitle(String title) {
            builder.setTitle(title);
            return this;
        }

        public Builder setMessage(String message) {
            builder.setMessage(message);
            return this;
        }

        /**
         * This and setDialogType drop their argument in this stub; the platform alert dialog keeps
         * its own layout.
         */
        public Builder setMessageGravity(int gravity) { return this; }

        public Builder setDialogType(int type) { return this; }

        public Builder setShowCloseButton(boolean show) {
            builder.setCancelable(show);
            return this;
        }

        public Builder setPositiveButton(String text, final ITYCommonDialog.OnClickListener listener) {
            builder.setPositiveButton(text, (dialog, which) -> listener.onClick(dialog::dismiss, which));
            return this;
        }

        public ITYCommonDialog show() {
            AlertDialog dialog = builder.show();
            return dialog::dismiss;
        }
    }
}
