// Stands in for the gallery bundle's action button: an icon over its title.
package com.tuya.smart.gallery.preview.widget.bar;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

public class FuncItemView extends LinearLayout {
    private final ImageView icon;
    private final TextView title;

    public FuncItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER);
        icon = new ImageView(context);
        title = new TextView(context);
        title.setTextColor(0xFFFFFFFF);
        addView(icon);
        addView(title);
    }

    public void setIconImageResource(int resId) {
        icon.setImageResource(resId);
        icon.setContentDescription(title.getText());
    }

    public void setTitle(CharSequence text) {
        title.setText(text);
        icon.setContentDescription(text);
    }

    public TextView getTitleView() { return title; }
}
