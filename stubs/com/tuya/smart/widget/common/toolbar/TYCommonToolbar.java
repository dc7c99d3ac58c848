// Stands in for the vendor widget kit's toolbar: a back button ("Back"), a title and right-hand
// text actions; each setter answers the toolbar for chaining.
package com.tuya.smart.widget.common.toolbar;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tuya.smart.widget.common.toolbar.bean.TextType;
import com.tuya.smart.widget.common.toolbar.bean.ToolbarBean;

public class TYCommonToolbar extends LinearLayout {
    private final TextView titleView;

    public TYCommonToolbar(Context context) { this(context, null); }

    public TYCommonToolbar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        titleView = new TextView(context);
        addView(titleView, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
    }

    public TYCommonToolbar setTitle(int resId) { return setTitle(getContext().getString(resId)); }

    public TYCommonToolbar setTitle(CharSequence title) {
        titleView.setText(title);
        return this;
    }

    public TYCommonToolbar setToolbarBackgroundColor(int color) {
        setBackgroundColor(color);
        return this;
    }

    /**
     * Does nothing in this stub: this toolbar draws no line under the title.
     */
    public TYCommonToolbar hideTitleBarLine() { return this; }

    public TYCommonToolbar addBackAction(final View.OnClickListener listener) {
        Button back = new Button(getContext());
        back.setText("<");
        back.setContentDescription("Back");
        back.setOnClickListener(listener);
        addView(back, 0);
        return this;
    }

    public TYCommonToolbar addRightAction(final ToolbarBean bean) {
        Button action = new Button(getContext());
        // The action type is not checked here, so an icon action also shows as a text button with
        // its string resource.
        action.setText(bean.getTextRes());
        if (bean.getTextType() == TextType.Bold) action.setTypeface(Typeface.DEFAULT_BOLD);
        action.setOnClickListener(v -> bean.getOnClick().invoke());
        addView(action);
        return this;
    }

    /** Drops the right-hand actions (the views after the title). */
    public void removeAllRightActions() {
        int title = indexOfChild(titleView);
        while (getChildCount() > title + 1) removeViewAt(title + 1);
    }

    /** A text action before the title. */
    public TYCommonToolbar addLeftAction(final ToolbarBean bean) {
        Button action = new Button(getContext());
        action.setText(bean.getTextRes());
        if (bean.getTextType() == TextType.Bold) action.setTypeface(Typeface.DEFAULT_BOLD);
        action.setOnClickListener(v -> bean.getOnClick().invoke());
        addView(action, 0);
        return this;
    }

    /** The index-th right-hand action (the views after the title), or null. */
    public View getRightAction(int index) {
        int at = indexOfChild(titleView) + 1 + index;
        return at < getChildCount() ? getChildAt(at) : null;
    }
}
