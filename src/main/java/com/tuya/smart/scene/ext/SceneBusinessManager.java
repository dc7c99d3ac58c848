/*
 * Keeps one process-wide instance that forwards the family, location and map provider getters and
 * setters to the SceneExtProviderManager singleton, and opens the scene detail screen through the
 * construct service from MicroServiceUtil. It holds no state of its own, so a provider set here is
 * what every reader of SceneExtProviderManager sees. The four launch methods differ only in the
 * scene id they pass (null when adding, the scene's id when editing) and in the mode string given
 * to launchSceneDetailActivity.
 */
package com.tuya.smart.scene.ext;

import android.app.Activity;

import com.tuya.smart.home.sdk.bean.scene.SceneBean;
import com.tuya.smart.scene.business.util.MicroServiceUtil;
import com.tuya.smart.scene.ext.api.SceneExtProviderManager;
import com.tuya.smart.scene.ext.api.bridge.ISceneFamilyProvider;
import com.tuya.smart.scene.ext.api.bridge.ISceneLocationProvider;
import com.tuya.smart.scene.ext.api.bridge.ISceneMapProvider;
import com.tuya.smart.scene.model.NormalScene;

public class SceneBusinessManager {

    /**
     * Holder class: INSTANCE is built when the JVM first initializes this class, on the first
     * getInstance call, so creation is lazy and thread-safe without any locking.
     */
    private static class SingleInstance {
        private static final SceneBusinessManager INSTANCE = new SceneBusinessManager();
    }

    public static SceneBusinessManager getInstance() {
        return SingleInstance.INSTANCE;
    }

    public ISceneFamilyProvider getSceneFamilyProvider() {
        return SceneExtProviderManager.getInstance().getSceneFamilyProvider();
    }

    /**
     * Replaces the provider inside SceneExtProviderManager, so the change reaches every caller of
     * that manager, not only users of this object.
     */
    public void setSceneFamilyProvider(final ISceneFamilyProvider sceneFamilyProvider) {
        SceneExtProviderManager.getInstance().setSceneFamilyProvider(sceneFamilyProvider);
    }

    public ISceneLocationProvider getSceneLocationProvider() {
        return SceneExtProviderManager.getInstance().getSceneLocationProvider();
    }

    public void setSceneLocationProvider(final ISceneLocationProvider sceneLocationProvider) {
        SceneExtProviderManager.getInstance().setSceneLocationProvider(sceneLocationProvider);
    }

    public ISceneMapProvider getSceneMapProvider() {
        return SceneExtProviderManager.getInstance().getSceneMapProvider();
    }

    public void setSceneMapProvider(final ISceneMapProvider sceneMapProvider) {
        SceneExtProviderManager.getInstance().setSceneMapProvider(sceneMapProvider);
    }

    /**
     * A null scene id is passed, so no existing scene is handed to the detail screen; requestCode
     * goes through unchanged for the activity result.
     */
    @Deprecated
    public void addScene(Activity activity, int requestCode) {
        MicroServiceUtil.INSTANCE.getConstructService().launchSceneDetailActivity(
                activity,
                null,
                "createBizScene",
                null,
                requestCode
        );
    }

    @Deprecated
    public void editScene(Activity activity, SceneBean sceneBean, int requestCode) {
        MicroServiceUtil.INSTANCE.getConstructService().launchSceneDetailActivity(
                activity,
                sceneBean.getId(),
                "createBizScene",
                null,
                requestCode
        );
    }

    /**
     * Same launch as addScene, but with the mode string createBizScene2.
     */
    public void addSceneBean(Activity activity, int requestCode) {
        MicroServiceUtil.INSTANCE.getConstructService().launchSceneDetailActivity(
                activity,
                null,
                "createBizScene2",
                null,
                requestCode
        );
    }

    /**
     * Like editScene but takes a NormalScene; a null normalScene fails in getId() before any
     * launch.
     */
    public void editSceneBean(Activity activity, NormalScene normalScene, int requestCode) {
        MicroServiceUtil.INSTANCE.getConstructService().launchSceneDetailActivity(
                activity,
                normalScene.getId(),
                "createBizScene2",
                null,
                requestCode
        );
    }
}
