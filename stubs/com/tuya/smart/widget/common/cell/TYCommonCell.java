// Stands in for the vendor widget kit's list cell: a title, a caption, an info text on the right
// and an arrow, with rounded corners.
package com.tuya.smart.widget.common.cell;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

public class TYCommonCell extends LinearLayout {
    private final TextView titleView, captionView, infoView;
    private final ImageView arrowView;
    private final GradientDrawable background = new GradientDrawable();
    private float[] cornerRadii;
    private float cornerRadius;

    public TYCommonCell(Context context) { this(context, null); }

    public TYCommonCell(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        LinearLayout texts = new LinearLayout(context);
        texts.setOrientation(VERTICAL);
        titleView = new TextView(context);
        captionView = new TextView(context);
        captionView.setVisibility(GONE);
        texts.addView(titleView);
        texts.addView(captionView);
        addView(texts, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        infoView = new TextView(context);
        addView(infoView);
        arrowView = new ImageView(context);
        arrowView.setVisibility(GONE);
        addView(arrowView);
        background.setColor(0xFFFFFFFF);
        setBackground(background);
    }

    public TextView getTitleView() { return titleView; }

    public CharSequence getTitle() { return titleView.getText(); }

    public void setTitle(CharSequence title) { titleView.setText(title); }

    public CharSequence getCaption() { return captionView.getText(); }

    public void setCaption(CharSequence caption) {
        captionView.setText(caption);
        captionView.setVisibility(caption == null || caption.length() == 0 ? GONE : VISIBLE);
    }

    public CharSequence getInfoText() { return infoView.getText(); }

    public void setInfoText(CharSequence text) { infoView.setText(text); }

    public boolean getShowArrow() { return arrowView.getVisibility() == VISIBLE; }

    public void setShowArrow(boolean show) { arrowView.setVisibility(show ? VISIBLE : GONE); }

    public void setArrowImage(int resId) {
        arrowView.setImageResource(resId);
        arrowView.setImageTintList(null);
        arrowView.setVisibility(VISIBLE);
    }

    public void setArrowImage(int resId, int color) {
        setArrowImage(resId);
        arrowView.setImageTintList(ColorStateList.valueOf(color));
    }

    public float[] getCornerRadii() { return cornerRadii; }

    /** Top-left, top-right, bottom-right, bottom-left radii. */
    public void setCornerRadii(float[] radii) {
        cornerRadii = radii;
        // GradientDrawable takes an x and y radius per corner, so each of the four radii is
        // written twice; an array shorter than four throws.
        background.setCornerRadii(new float[]{radii[0], radii[0], radii[1], radii[1], radii[2], radii[2], radii[3], radii[3]});
    }

    public float getCornerRadius() { return cornerRadius; }

    public void setCornerRadius(float radius) {
        cornerRadius = radius;
        // GradientDrawable keeps whichever of the radius or radii was set last, while
        // getCornerRadii still returns the earlier array.
        background.setCornerRadius(radius);
    }

    private int infoType;

    /** How the info shows (0: as text, the only kind used). */
    public int getInfoType() { return infoType; }

    /**
     * The type is only stored; the cell's views do not change with it in this stub.
     */
    public void setInfoType(int infoType) { this.infoType = infoType; }

    private android.widget.ImageView infoFunctionButton;

    /** The image button at the cell's end (e.g. a check mark). */
    public void setInfoFunctionButtonImage(android.graphics.drawable.Drawable drawable) {
        if (infoFunctionButton == null) {
            infoFunctionButton = new android.widget.ImageView(getContext());
            addView(infoFunctionButton);
        }
        infoFunctionButton.setImageDrawable(drawable);
    }

    /** Puts the caller's view at the cell's end as its function button. */
    public void setInfoFunctionButton(android.view.View view) {
        addView(view);
    }

    private android.widget.Switch infoSwitch;

    private android.widget.Switch infoSwitch() {
        if (infoSwitch == null) {
            infoSwitch = new android.widget.Switch(getContext());
            addView(infoSwitch);
        }
        return infoSwitch;
    }

    public void setInfoSwitchChecked(boolean checked) { infoSwitch().setChecked(checked); }

    public void setOnInfoSwitchCheckedChangeListener(android.widget.CompoundButton.OnCheckedChangeListener listener) {
        infoSwitch().setOnCheckedChangeListener(listener);
    }
    private com.facebook.drawee.view.SimpleDraweeView iconView;

    /** The icon at the start of the cell, made when first asked for (hidden until an icon is set). */
    public com.facebook.drawee.view.SimpleDraweeView getIconView() {
        if (iconView == null) {
            iconView = new com.facebook.drawee.view.SimpleDraweeView(getContext());
            iconView.setVisibility(GONE);
            // 24 dp in pixels, e.g. 48 pixels at a density of 2.0; index 0 puts the icon before
            // the texts.
            int size = (int) (24 * getResources().getDisplayMetrics().density);
            addView(iconView, 0, new LayoutParams(size, size));
        }
        return iconView;
    }

    public void setIcon(int resId) {
        getIconView().setImageResource(resId);
        iconView.setVisibility(VISIBLE);
    }

    public void setShowIcon(boolean show) { getIconView().setVisibility(show ? VISIBLE : GONE); }

    public TextView getCaptionView() { return captionView; }

    public TextView getInfoTextView() { return infoView; }

    /** A cloud icon: shown as the cell's plain icon placeholder (no image loading here). */
    public void setIcon(String url) { getIconView().setVisibility(VISIBLE); }

    public void setInfoFunctionButtonImage(int resId) {
        setInfoFunctionButtonImage(getContext().getDrawable(resId));
    }

    public void setOnInfoFunctionButtonClickListener(OnClickListener listener) {
        // Without an earlier image, an empty image button is made first so the listener has a view
        // to sit on.
        if (infoFunctionButton == null) setInfoFunctionButtonImage(null);
        infoFunctionButton.setOnClickListener(listener);
    }

    private android.view.View infoCustomView;

    /** Puts the caller's view in the info place at the cell's end, in place of an earlier one. */
    public void setInfoCustomView(android.view.View view) {
        if (infoCustomView != null) removeView(infoCustomView);
        infoCustomView = view;
        addView(view);
    }
}
