// Stands in for the vendor SDK's MVP presenter base: a presenter released with its screen (it holds nothing here).
package com.tuya.smart.android.mvp.presenter;

public class BasePresenter {
    public void onDestroy() {}

    /** The main thread's handler, on which the presenter's models hand their results back. */
    protected final android.os.Handler mHandler = new android.os.Handler(android.os.Looper.getMainLooper());

    public BasePresenter() {}

    public BasePresenter(android.content.Context context) {}
}
