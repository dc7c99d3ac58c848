// Stands in for the vendor scene bundle's scope of the scene being added or edited: home, app
// location and map screen, kept in StandInStore.
package com.tuya.smart.scene.business.bean;

import android.app.Activity;

import com.tuya.smart.standin.StandInStore;

public final class SceneScope {
    private SceneScope() {}

    public static long getHomeId() { return StandInStore.get().sceneHomeId; }

    public static void setHomeId(long homeId) { StandInStore.get().sceneHomeId = homeId; }

    public static double getLng() { return StandInStore.get().sceneLng; }

    public static void setLng(double lng) { StandInStore.get().sceneLng = lng; }

    public static double getLat() { return StandInStore.get().sceneLat; }

    public static void setLat(double lat) { StandInStore.get().sceneLat = lat; }

    public static Class<? extends Activity> getMapClazz() { return StandInStore.get().sceneMapClazz; }

    public static void setMapClazz(Class<? extends Activity> clazz) { StandInStore.get().sceneMapClazz = clazz; }
}
