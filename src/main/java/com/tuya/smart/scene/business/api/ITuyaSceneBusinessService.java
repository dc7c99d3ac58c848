/*
 * Abstract service contract for opening scene add and edit screens for a given home, and for
 * passing location and map results into the scene module.
 */
package com.tuya.smart.scene.business.api;

import android.app.Activity;

import com.tuya.smart.api.service.MicroService;
import com.tuya.smart.home.sdk.bean.scene.SceneBean;
import com.tuya.smart.scene.model.NormalScene;

public abstract class ITuyaSceneBusinessService extends MicroService {

    @Deprecated
    public abstract void addScene(Activity activity, long homeId, int requestCode);

    @Deprecated
    public abstract void editScene(Activity activity, long homeId, SceneBean sceneBean, int requestCode);

    /**
     * Replacements for the deprecated pair above; the edit variant takes a NormalScene instead of
     * a SceneBean.
     */
    public abstract void addSceneBean(Activity activity, long homeId, int requestCode);

    public abstract void editSceneBean(Activity activity, long homeId, NormalScene sceneBean, int requestCode);

    public abstract void setAppLocation(double lng, double lat);

    /**
     * set scene map activity which with latitude and longitude
     */
    public abstract void setMapActivity(Class<? extends Activity> clazz);

    /**
     * Delivers a place picked on the map screen back to the scene module.
     */
    public abstract void saveMapData(double longitude, double latitude, String city, String address);

}
