// Stands in for the vendor SDK's MVP model base: a model that hands its results to its presenter's handler and is
// released with it.
package com.tuya.smart.android.mvp.model;

import android.content.Context;
import android.os.Handler;

public class BaseModel {
    protected final Context mContext;
    protected final Handler mHandler;

    public BaseModel(Context context, Handler handler) {
        mContext = context;
        mHandler = handler;
    }

    public void onDestroy() {}
}
