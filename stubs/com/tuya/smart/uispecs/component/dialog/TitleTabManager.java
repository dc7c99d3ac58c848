// Stands in for the vendor UI kit's dialogs: a row of tabs over a view pager, one a page (the page's title), the
// chosen one marked; a tab click shows its page.
package com.tuya.smart.uispecs.component.dialog;

import android.content.Context;
import android.graphics.Typeface;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

public class TitleTabManager implements ITitleManager {
    private final LinearLayout view;
    private final ViewPager viewPager;
    private boolean hasIndicator = true;

    public TitleTabManager(Context context, ViewPager viewPager, int count, boolean bold, Typeface typeface) {
        this.viewPager = viewPager;
        view = new LinearLayout(context);
        view.setOrientation(LinearLayout.HORIZONTAL);
        for (int i = 0; i < count; i++) {
            TextView tab = new TextView(context);
            CharSequence title = viewPager.getAdapter() == null ? null : viewPager.getAdapter().getPageTitle(i);
            tab.setText(title);
            tab.setGravity(Gravity.CENTER);
            tab.setPadding(0, 32, 0, 32);
            tab.setTypeface(typeface, bold ? Typeface.BOLD : Typeface.NORMAL);
            final int page = i;
            tab.setOnClickListener(v -> viewPager.setCurrentItem(page));
            view.addView(tab, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        }
        mark(viewPager.getCurrentItem());
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                mark(position);
            }
        });
    }

    public void setHasIndicator(boolean hasIndicator) {
        this.hasIndicator = hasIndicator;
        mark(viewPager.getCurrentItem());
    }

    /** The chosen tab is selected; with the indicator, the others are dimmed. */
    private void mark(int position) {
        for (int i = 0; i < view.getChildCount(); i++) {
            View tab = view.getChildAt(i);
            tab.setSelected(i == position);
            tab.setAlpha(!hasIndicator || i == position ? 1f : 0.5f);
        }
    }

    @Override
    public View getContentView() {
        return view;
    }
}
