// Stands in for the vendor scene bundle's construct service (found by its class name through
// MicroContext): opens the scene editor, its effective-period screen and the creation guide.
package com.tuya.smart.scene.business.service;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import androidx.activity.result.ActivityResultLauncher;

import com.tuya.smart.api.service.MicroService;

import java.io.Serializable;

public abstract class SceneConstructService extends MicroService {
    public abstract void launchSceneDetailActivity(Activity activity, String sceneId, String source,
            Serializable param, int requestCode);

    /** The effective-period screen for a scene's pre-condition (JSON, or null for a new one). */
    public abstract void launchEffectivePeriodActivity(Activity activity, String preCondition, boolean isFromRn,
            ActivityResultLauncher<Intent> launcher);

    public abstract void launchConstructGuideActivity(Context context);
}
