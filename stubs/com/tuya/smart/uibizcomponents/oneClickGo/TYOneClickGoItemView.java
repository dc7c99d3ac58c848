// Stand-in for the vendor UI kit's one-click scene card (absent from the repo): icon, title, action
// count and a top-right icon; its feature config is the UI config's "sceneOneClick" entry.
package com.tuya.smart.uibizcomponents.oneClickGo;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.facebook.drawee.view.SimpleDraweeView;
import com.tuya.smart.uibizcomponents.oneClickGo.bean.OneClickGoItemViewFeatureBean;
import com.tuya.smart.uibizcomponents.utils.UIConfigUtil;

public class TYOneClickGoItemView extends LinearLayout {
    public final SimpleDraweeView sdvIcon;
    public final TextView mTvRightTopIcon;
    private final TextView mTvTitle;
    private final TextView mTvActionNum;
    private final OneClickGoItemViewFeatureBean feature;

    public TYOneClickGoItemView(Context context) {
        this(context, null);
    }

    public TYOneClickGoItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setClickable(true);
        feature = UIConfigUtil.INSTANCE.getFeatureBean("sceneOneClick", OneClickGoItemViewFeatureBean.class);
        LinearLayout top = new LinearLayout(context);
        sdvIcon = new SimpleDraweeView(context);
        int size = (int) (32 * getResources().getDisplayMetrics().density);
        top.addView(sdvIcon, new LayoutParams(size, size, 1f));
        mTvRightTopIcon = new TextView(context);
        mTvRightTopIcon.setClickable(true);
        top.addView(mTvRightTopIcon);
        addView(top);
        mTvTitle = new TextView(context);
        addView(mTvTitle);
        mTvActionNum = new TextView(context);
        addView(mTvActionNum);
    }

    public OneClickGoItemViewFeatureBean getFeature() { return feature; }

    public void setSdvIcon(String url) {
        sdvIcon.setImageURI(url);
    }

    public void setTitle(String title) {
        mTvTitle.setText(title);
    }

    public void setActionNum(String text) {
        mTvActionNum.setText(text);
    }

    public void setActionNum(int resId) {
        mTvActionNum.setText(resId);
    }
}
