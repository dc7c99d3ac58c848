// Stands in for the vendor UI kit's dialogs: a footer with cancel and confirm buttons; the listener's true closes
// the dialog.
package com.tuya.smart.uispecs.component.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

public class FooterConfirmAndCancelManager {
    private final LinearLayout view;
    private Dialog dialog;

    public FooterConfirmAndCancelManager(Context context, String cancel, String confirm, BooleanConfirmAndCancelListener listener) {
        view = new LinearLayout(context);
        view.setOrientation(LinearLayout.HORIZONTAL);
        Button cancelButton = new Button(context);
        cancelButton.setText(cancel);
        cancelButton.setOnClickListener(v -> {
            if (listener.onCancel(null) && dialog != null) dialog.dismiss();
        });
        Button confirmButton = new Button(context);
        confirmButton.setText(confirm);
        confirmButton.setOnClickListener(v -> {
            if (listener.onConfirm(null) && dialog != null) dialog.dismiss();
        });
        view.addView(cancelButton, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        view.addView(confirmButton, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
    }

    /** The dialog the footer closes. */
    public void attach(Dialog dialog) {
        this.dialog = dialog;
    }

    public View getContentView() {
        return view;
    }
}
