// Stands in for the vendor scene bundle's construct service implementation (absent; the bundle
// configuration lists it under SceneConstructService): it opens the bundle's own editor screens.
package com.tuya.smart.scene.construct.service

import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.activity.result.ActivityResultLauncher
import com.tuya.smart.scene.business.service.SceneConstructService
import com.tuya.smart.scene.construct.detail.SceneDetailActivity
import com.tuya.smart.scene.construct.extension.EffectivePeriodActivity
import com.tuya.smart.scene.construct.guide.ConstructGuideActivity
import java.io.Serializable

class SceneConstructServiceImpl : SceneConstructService() {
    override fun launchSceneDetailActivity(
        activity: Activity, sceneId: String?, source: String?, param: Serializable?, requestCode: Int
    ) = SceneDetailActivity.launchSceneDetail(activity, sceneId, source, param, requestCode)

    override fun launchEffectivePeriodActivity(
        activity: Activity, preCondition: String?, isFromRn: Boolean, launcher: ActivityResultLauncher<Intent>?
    ) = EffectivePeriodActivity.launchEffectivePeriodActivity(activity, preCondition, isFromRn, launcher)

    override fun launchConstructGuideActivity(context: Context) = ConstructGuideActivity.launch(context)
}
