// Stands in for the vendor smart-home SDK: a request to open a screen by route name (target) with parameters.
package com.tuya.smart.api.router;

import android.content.Context;
import android.os.Bundle;

public class UrlBuilder {
    private final Context context;
    private final String target;
    private final Bundle params = new Bundle();
    private int requestCode = -1;

    public UrlBuilder(Context context, String target) {
        this.context = context;
        this.target = target;
    }

    public Context getContext() { return context; }

    public String getTarget() { return target; }

    public Bundle getParams() { return params; }

    public int getRequestCode() { return requestCode; }

    public UrlBuilder setRequestCode(int requestCode) {
        this.requestCode = requestCode;
        return this;
    }

    public UrlBuilder putExtras(Bundle extras) {
        if (extras != null) params.putAll(extras);
        return this;
    }

    public UrlBuilder putString(String key, String value) {
        params.putString(key, value);
        return this;
    }

    @Override
    public String toString() { return target + " " + params; }
}
