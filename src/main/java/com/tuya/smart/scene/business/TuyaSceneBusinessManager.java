/*
 * Bridges the host app's scene service calls to the SceneBusinessManager singleton, using
 * SceneScope's static fields as shared state. Add and edit calls first record the home id in
 * SceneScope and then delegate. A family provider installed in the constructor reads that id back
 * on request, so it returns whatever the last call stored. Location and map-activity settings also
 * go into SceneScope and are read lazily by providers that are installed once. In the map flow,
 * the callback received by openMapActivity is kept in a static field until saveMapData forwards
 * the picked place to it.
 */
package com.tuya.smart.scene.business;

import android.app.Activity;
import android.content.Intent;

import com.tuya.smart.home.sdk.bean.scene.SceneBean;
import com.tuya.smart.scene.business.api.ITuyaSceneBusinessService;
import com.tuya.smart.scene.business.bean.SceneScope;
import com.tuya.smart.scene.ext.SceneBusinessManager;
import com.tuya.smart.scene.ext.api.bean.Location;
import com.tuya.smart.scene.ext.api.bridge.ISceneFamilyProvider;
import com.tuya.smart.scene.ext.api.bridge.ISceneLocationProvider;
import com.tuya.smart.scene.ext.api.bridge.ISceneMapProvider;
import com.tuya.smart.scene.ext.api.bridge.MapDataCallback;
import com.tuya.smart.scene.model.NormalScene;

/**
 * Tuya scene business manager implementation
 */
public class TuyaSceneBusinessManager extends ITuyaSceneBusinessService {

    private static MapDataCallback sMapDataCallback;

    public TuyaSceneBusinessManager() {
        // Installed on every construction, replacing any earlier family provider. It reads
        // SceneScope at call time rather than capturing a value.
        SceneBusinessManager.getInstance().setSceneFamilyProvider(new ISceneFamilyProvider() {
            @Override
            public long getCurrentHomeId() {
                return SceneScope.getHomeId();
            }
        });
    }

    @Override
    public void addScene(Activity activity, long homeId, int requestCode) {
        SceneScope.setHomeId(homeId);
        SceneBusinessManager.getInstance().addScene(activity, requestCode);
    }

    @Override
    public void editScene(Activity activity, long homeId, SceneBean sceneBean, int requestCode) {
        SceneScope.setHomeId(homeId);
        SceneBusinessManager.getInstance().editScene(activity, sceneBean, requestCode);
    }

    @Override
    public void addSceneBean(Activity activity, long homeId, int requestCode) {
        SceneScope.setHomeId(homeId);
        SceneBusinessManager.getInstance().addSceneBean(activity, requestCode);
    }

    @Override
    public void editSceneBean(Activity activity, long homeId, NormalScene sceneBean, int requestCode) {
        SceneScope.setHomeId(homeId);
        SceneBusinessManager.getInstance().editSceneBean(activity, sceneBean, requestCode);
    }

    @Override
    public void setAppLocation(double lng, double lat) {
        SceneScope.setLng(lng);
        SceneScope.setLat(lat);

        // A provider is installed only when none exists, so later calls just update SceneScope. If
        // another provider was set first, these coordinates are not served through it.
        if (SceneBusinessManager.getInstance().getSceneLocationProvider() == null) {
            SceneBusinessManager.getInstance().setSceneLocationProvider(new ISceneLocationProvider() {
                @Override
                public Location getLocation() {
                    // Arguments are passed latitude first, the reverse of setAppLocation's (lng,
                    // lat) order.
                    return new Location(SceneScope.getLat(), SceneScope.getLng());
                }
            });
        }
    }

    @Override
    public void setMapActivity(Class<? extends Activity> clazz) {
        if (clazz == null) {
            return;
        }
        SceneScope.setMapClazz(clazz);

        if (SceneBusinessManager.getInstance().getSceneMapProvider() == null) {
            SceneBusinessManager.getInstance().setSceneMapProvider(new ISceneMapProvider() {
                @Override
                public void openMapActivity(Activity activity, MapDataCallback callback) {
                    Intent intent = new Intent();
                    intent.setClass(activity, SceneScope.getMapClazz());
                    activity.startActivity(intent);
                    // The callback is kept until the next map opening overwrites it. saveMapData
                    // does not clear it, so every later call reaches the same callback.
                    sMapDataCallback = callback;
                }
            });
        }
    }

    @Override
    public void saveMapData(double longitude, double latitude, String city, String address) {
        if (sMapDataCallback != null) {
            sMapDataCallback.invoke(longitude, latitude, city, address);
        }
    }
}
