// Stands in for the vendor scene bundle's bridge to the host app: the home scenes are made in.
package com.tuya.smart.scene.ext.api.bridge;

public interface ISceneFamilyProvider {
    long getCurrentHomeId();
}
