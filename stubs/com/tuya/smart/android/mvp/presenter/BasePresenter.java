// Stands in for the vendor SDK's MVP presenter base: a presenter released with its screen (it holds nothing here).
package com.tuya.smart.android.mvp.presenter;

public class BasePresenter {
    public void onDestroy() {}
}
