// Stands in for the vendor scene bundle's holder of the providers the host app installs (home,
// location, map screen). The providers read their values from StandInStore when asked.
package com.tuya.smart.scene.ext.api;

import com.tuya.smart.scene.ext.api.bridge.ISceneFamilyProvider;
import com.tuya.smart.scene.ext.api.bridge.ISceneLocationProvider;
import com.tuya.smart.scene.ext.api.bridge.ISceneMapProvider;

public final class SceneExtProviderManager {
    private ISceneFamilyProvider sceneFamilyProvider;
    private ISceneLocationProvider sceneLocationProvider;
    private ISceneMapProvider sceneMapProvider;

    private static final SceneExtProviderManager INSTANCE = new SceneExtProviderManager();

    public static SceneExtProviderManager getInstance() { return INSTANCE; }

    public ISceneFamilyProvider getSceneFamilyProvider() { return sceneFamilyProvider; }

    public void setSceneFamilyProvider(ISceneFamilyProvider provider) { sceneFamilyProvider = provider; }

    public ISceneLocationProvider getSceneLocationProvider() { return sceneLocationProvider; }

    public void setSceneLocationProvider(ISceneLocationProvider provider) { sceneLocationProvider = provider; }

    public ISceneMapProvider getSceneMapProvider() { return sceneMapProvider; }

    public void setSceneMapProvider(ISceneMapProvider provider) { sceneMapProvider = provider; }
}
