// Stands in for the vendor UI kit's quick-control dialog: the pager's pages, each with the content part its kind
// takes (choices for a switch or a list, a seek bar for a number, a countdown or a colour).
package com.tuya.smart.uispecs.component.shortcutview;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import com.tuya.smart.commonbiz.bean.IDpParseBean;
import com.tuya.smart.uispecs.component.dialog.ContentViewpagerManager;
import com.tuya.smart.uispecs.component.dialog.IDialogListener;
import com.tuya.smart.uispecs.component.dialog.bean.AbsContentTypeViewBean;
import com.tuya.smart.uispecs.component.dialog.bean.ContentTypeCountDownBean;
import com.tuya.smart.uispecs.component.dialog.bean.ContentTypeLightBean;
import com.tuya.smart.uispecs.component.dialog.bean.ContentTypeSeekBarBean;
import com.tuya.smart.uispecs.component.dialog.bean.ContentTypeSingleChooseBean;
import com.tuya.smart.uispecs.component.dialog.bean.ContentTypeSwitchBean;
import com.tuya.smart.uispecs.component.util.FamilyDialogUtils;

public class ShortcutContentViewPagerAdapter extends PagerAdapter {
    protected final ContentViewpagerManager contentViewpagerManager;

    public ShortcutContentViewPagerAdapter(ContentViewpagerManager contentViewpagerManager) {
        this.contentViewpagerManager = contentViewpagerManager;
    }

    @Override
    public int getCount() {
        return contentViewpagerManager.getBeans().size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return contentViewpagerManager.getBeans().get(position).getTitle();
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == object;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        contentManagerInit(contentViewpagerManager.getBeans().get(position).getContentTypeViewBean(), position);
        IShortcutContentManager manager = contentViewpagerManager.getLastContentManager();
        View view = manager == null || manager.getContentView() == null ? new View(container.getContext()) : manager.getContentView();
        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
    }

    /** Makes the page's content part and hands it to the manager. */
    protected void contentManagerInit(AbsContentTypeViewBean bean, int position) {
        Context context = contentViewpagerManager.getActivityWeakReference().get();
        if (context == null || bean == null) return;
        IDialogListener listener = contentViewpagerManager.getListener();
        IShortcutContentManager manager;
        if (bean instanceof ContentTypeSwitchBean) {
            ContentTypeSwitchBean b = (ContentTypeSwitchBean) bean;
            String on = b.getSwitchStatus() == null ? null : b.getSwitchStatus().get(true);
            String off = b.getSwitchStatus() == null ? null : b.getSwitchStatus().get(false);
            manager = new ChoiceContentManager(context, bean, new String[]{on, off}, b.getChooseStatus() ? 0 : 1, listener) {
                @Override
                Object valueOf(int index) { return index == 0; }
            };
        } else if (bean instanceof ContentTypeSingleChooseBean) {
            ContentTypeSingleChooseBean b = (ContentTypeSingleChooseBean) bean;
            manager = new ChoiceContentManager(context, bean, b.getItems(), b.getChooseItem(), listener);
        } else if (bean instanceof ContentTypeSeekBarBean) {
            ContentTypeSeekBarBean b = (ContentTypeSeekBarBean) bean;
            manager = new RangeContentManager(context, bean, b.getMin(), b.getMax(), b.getCurrent(), b.getUnit(), listener);
        } else if (bean instanceof ContentTypeCountDownBean) {
            ContentTypeCountDownBean b = (ContentTypeCountDownBean) bean;
            manager = new RangeContentManager(context, bean, 0, b.getMaxTime(), b.getTime(), "s", listener);
        } else {
            ContentTypeLightBean b = (ContentTypeLightBean) bean;
            manager = new RangeContentManager(context, bean, b.getColorMin(), b.getColorMax(), b.getColorCurrent(), "", listener);
        }
        contentViewpagerManager.contentManagerInit(manager);
    }

    /** Tells a listener that takes them of a page's new value, and keeps it on the page's bean. */
    static void changed(AbsContentTypeViewBean bean, Object value, IDialogListener listener) {
        bean.setCurrentObject(value);
        if (listener instanceof FamilyDialogUtils.ConfirmReturnListener) {
            ((FamilyDialogUtils.ConfirmReturnListener) listener).onStop(bean.getPosition(), value);
        }
    }

    /** Choices, one a row; the chosen one's index (or value) is the page's value. */
    static class ChoiceContentManager extends IShortcutContentManager {
        private final RadioGroup group;

        ChoiceContentManager(Context context, AbsContentTypeViewBean bean, String[] items, int checked, IDialogListener listener) {
            super(context, 0, null);
            group = new RadioGroup(context);
            for (int i = 0; i < items.length; i++) {
                RadioButton button = new RadioButton(context);
                button.setId(i + 1);
                button.setText(items[i]);
                group.addView(button);
            }
            if (checked >= 0) group.check(checked + 1);
            group.setOnCheckedChangeListener((g, id) -> changed(bean, getData(), listener));
            mContentView = group;
        }

        Object valueOf(int index) { return index; }

        @Override
        public Object getData() {
            return valueOf(group.getCheckedRadioButtonId() - 1);
        }

        @Override
        public void setData(Object data, IDpParseBean dpBean) {
            if (data instanceof Integer) group.check((Integer) data + 1);
            else if (data instanceof Boolean) group.check((Boolean) data ? 1 : 2);
        }
    }

    /** A number between min and max on a seek bar, shown with its unit. */
    static class RangeContentManager extends IShortcutContentManager {
        private final int min;
        private final SeekBar seekBar;
        private final TextView text;
        private final String unit;

        RangeContentManager(Context context, AbsContentTypeViewBean bean, int min, int max, int current, String unit, IDialogListener listener) {
            super(context, 0, null);
            this.min = min;
            this.unit = unit == null ? "" : unit;
            LinearLayout layout = new LinearLayout(context);
            layout.setOrientation(LinearLayout.VERTICAL);
            text = new TextView(context);
            seekBar = new SeekBar(context);
            seekBar.setMax(Math.max(max - min, 0));
            seekBar.setProgress(current - min);
            text.setText(current + this.unit);
            seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                @Override
                public void onProgressChanged(SeekBar s, int progress, boolean fromUser) {
                    text.setText((progress + RangeContentManager.this.min) + RangeContentManager.this.unit);
                }

                @Override
                public void onStartTrackingTouch(SeekBar s) {
                }

                @Override
                public void onStopTrackingTouch(SeekBar s) {
                    changed(bean, getData(), listener);
                }
            });
            layout.addView(text);
            layout.addView(seekBar);
            mContentView = layout;
        }

        @Override
        public Object getData() {
            return seekBar.getProgress() + min;
        }

        @Override
        public void setData(Object data, IDpParseBean dpBean) {
            if (data instanceof Integer) seekBar.setProgress((Integer) data - min);
        }
    }
}
