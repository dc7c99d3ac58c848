// Stands in for the vendor scene bundle's construct service (found by its class name through
// MicroContext): opens the scene editor.
package com.tuya.smart.scene.business.service;

import android.app.Activity;

import com.tuya.smart.api.service.MicroService;

import java.io.Serializable;

public abstract class SceneConstructService extends MicroService {
    public abstract void launchSceneDetailActivity(Activity activity, String sceneId, String source,
            Serializable param, int requestCode);
}
