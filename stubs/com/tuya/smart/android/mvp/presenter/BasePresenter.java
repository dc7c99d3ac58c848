// Stands in for the vendor smart-home SDK's MVP kit: a presenter, told when its screen goes.
package com.tuya.smart.android.mvp.presenter;

public class BasePresenter {
    public void onDestroy() {
    }
}
