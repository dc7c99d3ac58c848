/*
 * Inflates the activation tip layout and applies the theme's P4 spacing to the tip container, as
 * left, top and right margins and as bottom padding.
 */
package com.tuya.smart.homepage.activationtip.newmanager;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.tuya.smart.TYThemeUtil;
import com.tuya.smart.home.service.R;
import com.tuya.smart.homepage.activationtip.api.IActivationTipContract;
import com.tuya.smart.theme.TyTheme;

@Deprecated
public class ActivationTipView implements IActivationTipContract.IView {

    @Override
    public View getView(Context context, ViewGroup container, boolean bool) {
        // The boolean is passed as attachToRoot, so when it is true the returned view is the
        // container itself.
        View view = LayoutInflater.from(context).inflate(R.layout.homepage_layout_device_activation_tip
                , container, bool);
        View tipView = view.findViewById(R.id.cl_device_activation_tip);
        setThemeDimen(tipView);
        return view;
    }
    public void setThemeDimen(View layout) {

        int padding = TYThemeUtil.dp2px(layout.getContext(), TyTheme.INSTANCE.getDimen("P4"));
        // The cast requires the parent to supply margin layout params, and the params are set
        // again so the new margins take effect.
        ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) layout.getLayoutParams();
        lp.leftMargin = padding;
        lp.topMargin = padding;
        lp.rightMargin = padding;
        layout.setLayoutParams(lp);
        layout.setPadding(0, 0, 0, padding);
    }
}
