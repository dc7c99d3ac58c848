// Stands in for the vendor scene bundle's click contract (absent from the repo) of an automation
// card: open it in the editor, or switch it on or off. Java, as the SDK's scene ids reach it unchecked.
package com.tuya.smart.scene.home.automation;

public interface OnAutomationClickListener {
    void launchAutomationDetail(String sceneId);

    void switchEnable(String sceneId);
}
