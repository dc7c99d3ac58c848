// Stands in for the vendor UI kit's app configuration: this app hosts the bundles in its own screens (not the
// vendor's home app).
package com.tuyasmart.stencil.app;

public final class AppUiSdkConfig {
    private AppUiSdkConfig() {}

    public static boolean isUseTuyaHome() { return false; }
}
