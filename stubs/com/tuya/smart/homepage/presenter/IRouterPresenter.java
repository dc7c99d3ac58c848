// Stands in for the vendor home bundle: the home page's ways out by route (voice, network check, no-home page, profile).
package com.tuya.smart.homepage.presenter;

public interface IRouterPresenter {
    void gotoSpeech();

    void gotoNetCheck();

    void gotoEmptyFamily(boolean isRemoveFamily);

    void gotoPersonalInfo();
}
