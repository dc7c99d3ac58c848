/*
 * Builds a horizontal row in code with a mini white FloatingActionButton followed by a white
 * TextView. The title and icon properties write straight through to those child views. The icon's
 * resource ID is also kept in a field so that it can be read back.
 */
package com.tordeto.create.ui.views;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.DrawableRes;
import androidx.annotation.Nullable;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

/**
 * One entry of an expanded floating action button: a title beside a small round button with an
 * icon. Java, so that Kotlin callers may use both the property form and the setters.
 */
public class FABSubItemView extends LinearLayout {
    private final TextView titleView;
    private final FloatingActionButton iconButton;
    /**
     * Stored because the button keeps only the drawable, not the resource ID that getIconResource
     * returns.
     */
    @DrawableRes private int iconResource;

    public FABSubItemView(Context context) {
        this(context, null);
    }

    public FABSubItemView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        iconButton = new FloatingActionButton(context);
        iconButton.setSize(FloatingActionButton.SIZE_MINI);
        iconButton.setBackgroundTintList(ColorStateList.valueOf(Color.WHITE));
        iconButton.setScaleType(ImageView.ScaleType.CENTER);
        // The mini button does not take clicks itself.
        iconButton.setClickable(false);
        titleView = new TextView(context);
        titleView.setTextColor(Color.WHITE);
        // 12 dp converted to pixels and truncated. For example, density 2.75 gives 33 px on each
        // side of the title.
        int gap = (int) (12 * context.getResources().getDisplayMetrics().density);
        titleView.setPadding(gap, 0, gap, 0);
        // Adding the icon first puts it at the start of the row, with the title after it.
        addView(iconButton);
        addView(titleView);
    }

    public String getTitleText() {
        return titleView.getText().toString();
    }

    public void setTitleText(String title) {
        titleView.setText(title);
    }

    @DrawableRes
    public int getIconResource() {
        return iconResource;
    }

    public void setIconResource(@DrawableRes int icon) {
        iconResource = icon;
        iconButton.setImageResource(icon);
    }
}
