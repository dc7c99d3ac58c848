// Stands in for the mini-app container's plugin base: a plugin bound to a page's context; the container
// tells it when the page is destroyed.
package com.tuya.android.universal.base;

import android.content.Context;

public abstract class TYBaseUniPlugin {
    private TYUniContext uniContext;

    public TYBaseUniPlugin(TYUniContext uniContext) {
        this.uniContext = uniContext;
    }

    public TYUniContext getUniContext() { return uniContext; }

    public Context getContext() { return uniContext == null ? null : uniContext.getContext(); }

    public void onContainerDestroy() {
        uniContext = null;
    }
}
