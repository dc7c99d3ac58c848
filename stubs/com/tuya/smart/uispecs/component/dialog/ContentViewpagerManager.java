// Stands in for the vendor UI kit's dialogs: the pages of a quick-control dialog in a view pager (each page's bean
// numbered by its place), their content parts, and the listener told of their values.
package com.tuya.smart.uispecs.component.dialog;

import android.content.Context;
import android.view.View;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.tuya.smart.uispecs.component.dialog.bean.AbsContentTypeViewBean;
import com.tuya.smart.uispecs.component.dialog.bean.ContentViewPagerBean;
import com.tuya.smart.uispecs.component.shortcutview.IShortcutContentManager;
import com.tuya.smart.uispecs.component.shortcutview.ShortcutContentViewPagerAdapter;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class ContentViewpagerManager {
    private final WeakReference<Context> activityWeakReference;
    private final List<ContentViewPagerBean> beans;
    private final IDialogListener listener;
    protected final boolean isColorful;
    protected final boolean hasTitle;
    private final ViewPager viewpager;
    private final List<IShortcutContentManager> contentManagers = new ArrayList<>();
    protected PagerAdapter adapter;

    public ContentViewpagerManager(Context context, List<ContentViewPagerBean> beans, boolean isColorful, IDialogListener listener, boolean hasTitle) {
        this.activityWeakReference = new WeakReference<>(context);
        this.beans = beans;
        this.listener = listener;
        this.isColorful = isColorful;
        this.hasTitle = hasTitle;
        for (int i = 0; i < beans.size(); i++) {
            AbsContentTypeViewBean bean = beans.get(i).getContentTypeViewBean();
            if (bean != null) bean.setPosition(i);
        }
        viewpager = new ViewPager(context);
        viewpager.setId(View.generateViewId());
        adapterInit();
        viewpager.setAdapter(adapter);
    }

    protected void adapterInit() {
        adapter = new ShortcutContentViewPagerAdapter(this);
    }

    public List<ContentViewPagerBean> getBeans() { return beans; }

    public WeakReference<Context> getActivityWeakReference() { return activityWeakReference; }

    public IDialogListener getListener() { return listener; }

    public ViewPager getViewpager() { return viewpager; }

    public View getContentView() { return viewpager; }

    /** A page's content part, made as the pager shows the page. */
    public void contentManagerInit(IShortcutContentManager manager) {
        contentManagers.add(manager);
    }

    /** The content part made last. */
    public IShortcutContentManager getLastContentManager() {
        return contentManagers.isEmpty() ? null : contentManagers.get(contentManagers.size() - 1);
    }
}
