// Stands in for the vendor UI kit's dialogs: a plain title.
package com.tuya.smart.uispecs.component.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

public class TitleManager implements ITitleManager {
    private final TextView view;

    public TitleManager(Context context, String title, boolean bold) {
        view = new TextView(context);
        view.setText(title);
        view.setGravity(Gravity.CENTER);
        view.setPadding(0, 32, 0, 32);
        if (bold) view.setTypeface(view.getTypeface(), android.graphics.Typeface.BOLD);
    }

    @Override
    public View getContentView() {
        return view;
    }
}
