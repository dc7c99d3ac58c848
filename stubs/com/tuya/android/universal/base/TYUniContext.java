// Stands in for the mini-app container's plugin base: a mini-app page's context (its Android context).
package com.tuya.android.universal.base;

import android.content.Context;

public class TYUniContext {
    private final Context context;

    public TYUniContext(Context context) { this.context = context; }

    public Context getContext() { return context; }
}
