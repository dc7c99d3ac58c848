// Stands in for the vendor scene bundle's bridge to the host app: the app's location.
package com.tuya.smart.scene.ext.api.bridge;

import com.tuya.smart.scene.ext.api.bean.Location;

public interface ISceneLocationProvider {
    Location getLocation();
}
