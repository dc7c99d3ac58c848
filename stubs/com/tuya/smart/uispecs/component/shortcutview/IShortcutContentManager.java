// Stands in for the vendor UI kit's quick-control dialog: a page's content (its view from a layout, and its value).
package com.tuya.smart.uispecs.component.shortcutview;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.tuya.smart.commonbiz.bean.IDpParseBean;

public abstract class IShortcutContentManager {
    protected View mContentView;

    public IShortcutContentManager(Context context, int layoutRes, ViewGroup parent) {
        if (layoutRes != 0) mContentView = LayoutInflater.from(context).inflate(layoutRes, parent, false);
    }

    public View getContentView() { return mContentView; }

    public abstract Object getData();

    public abstract void setData(Object data, IDpParseBean dpBean);
}
