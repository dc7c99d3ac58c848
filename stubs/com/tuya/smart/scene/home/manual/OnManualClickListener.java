// Stands in for the vendor scene bundle's click contract (absent from the repo) of a one-click
// scene card: run it, or open it in the editor. Java, as the SDK's scene ids reach it unchecked.
package com.tuya.smart.scene.home.manual;

public interface OnManualClickListener {
    void executeManual(String sceneId);

    void launchManualDetail(String sceneId);
}
