// Stands in for the vendor scene bundle's bridge to the host app: the app's map screen, which
// answers through the callback.
package com.tuya.smart.scene.ext.api.bridge;

import android.app.Activity;

public interface ISceneMapProvider {
    void openMapActivity(Activity activity, MapDataCallback callback);
}
