// Stand-in for the vendor UI kit's automation card (absent from the repo): title, subtitle, a row of
// condition/action icons, a detail arrow and an on/off switch icon.
package com.tuya.smart.uibizcomponents.sceneAutoCard;

import android.content.Context;
import android.graphics.PorterDuff;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.facebook.drawee.view.SimpleDraweeView;
import com.tuya.smart.uibizcomponents.sceneAutoCard.bean.AutoCardSceneIcon;
import java.util.List;

public class TYSceneAutoCardItemView extends LinearLayout {
    public final LinearLayout mVgDevContainer;
    public final TextView mTvArrowIcon;
    public final TextView mTvSwitchIcon;
    public final TextView mTvSubTitle;
    private final TextView mTvTitle;
    private final TextView mTvInvalidIcon;
    private boolean switchState;

    public TYSceneAutoCardItemView(Context context) {
        this(context, null);
    }

    public TYSceneAutoCardItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setClickable(true);
        LinearLayout top = new LinearLayout(context);
        mVgDevContainer = new LinearLayout(context);
        top.addView(mVgDevContainer, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        mTvInvalidIcon = new TextView(context);
        mTvInvalidIcon.setText("!");
        top.addView(mTvInvalidIcon);
        mTvArrowIcon = new TextView(context);
        mTvArrowIcon.setText("\u203a");
        mTvArrowIcon.setClickable(true);
        top.addView(mTvArrowIcon);
        addView(top);
        mTvTitle = new TextView(context);
        addView(mTvTitle);
        LinearLayout bottom = new LinearLayout(context);
        mTvSubTitle = new TextView(context);
        bottom.addView(mTvSubTitle, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        mTvSwitchIcon = new TextView(context);
        mTvSwitchIcon.setClickable(true);
        bottom.addView(mTvSwitchIcon);
        addView(bottom);
        setSwitchState(false);
    }

    public void setTitle(String title) {
        mTvTitle.setText(title);
        mTvSwitchIcon.setContentDescription(title + " switch");
    }

    public void setSubTitle(String subTitle) {
        mTvSubTitle.setText(subTitle);
    }

    public boolean getSwitchState() { return switchState; }

    public void setSwitchState(boolean on) {
        switchState = on;
        mTvSwitchIcon.setText(on ? "[ON]" : "[OFF]");
    }

    public void showInvalidIcon(boolean show) {
        mTvInvalidIcon.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    public void setDeviceIcons(List<AutoCardSceneIcon> icons) {
        mVgDevContainer.removeAllViews();
        int size = (int) (24 * getResources().getDisplayMetrics().density);
        for (AutoCardSceneIcon icon : icons) {
            if (icon.separator) {
                TextView arrow = new TextView(getContext());
                arrow.setText("\u2192");
                mVgDevContainer.addView(arrow);
                continue;
            }
            SimpleDraweeView view = new SimpleDraweeView(getContext());
            if (!TextUtils.isEmpty(icon.cloudIcon)) {
                view.setImageURI(icon.cloudIcon);
            } else if (icon.localIcon != null && icon.localIcon != 0) {
                view.setActualImageResource(icon.localIcon);
            } else {
                view.setActualImageResource(icon.defaultIcon);
            }
            if (icon.tintColor != null) {
                view.setColorFilter(icon.tintColor, PorterDuff.Mode.SRC_IN);
            }
            mVgDevContainer.addView(view, new LayoutParams(size, size));
        }
    }

    public void setRightTopArrowClickListener(View.OnClickListener listener) {
        mTvArrowIcon.setOnClickListener(listener);
    }

    public void setSwitchIconClickListener(View.OnClickListener listener) {
        mTvSwitchIcon.setOnClickListener(listener);
    }
}
