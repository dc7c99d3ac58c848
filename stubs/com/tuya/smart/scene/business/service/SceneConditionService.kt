// Stand-in for the scene bundle's condition service contract (SceneConditionServiceImpl serves it,
// found by its class name): opens the condition screens and keeps the geofence explanation flag.
package com.tuya.smart.scene.business.service

import android.content.Context
import android.content.Intent
import androidx.activity.result.ActivityResultLauncher
import androidx.lifecycle.MediatorLiveData
import com.tuya.smart.api.service.MicroService
import com.tuya.smart.scene.model.result.Result

abstract class SceneConditionService : MicroService() {
    abstract fun launchWeatherListActivity(context: Context)

    abstract fun launchGeofencingModeActivity(context: Context, index: Int? = null, source: String? = null)

    abstract fun launchLockMemberActivity(
        context: Context,
        deviceId: String? = null,
        index: Int? = null,
        resultLauncher: ActivityResultLauncher<Intent>? = null
    )

    abstract fun launchTimerActivity(context: Context, index: Int? = null, isFromRn: Boolean = false)

    abstract fun launchWeatherDetailActivity(
        context: Context,
        weatherType: String,
        index: Int? = null,
        resultLauncher: ActivityResultLauncher<Intent>? = null
    )

    abstract fun launchTimerOptionActivity(
        context: Context,
        loops: String,
        type: Int,
        resultLauncher: ActivityResultLauncher<Intent>? = null
    )

    abstract fun launchChooseCity(context: Context, resultLauncher: ActivityResultLauncher<Intent>)

    abstract fun readGeofenceExplainConfig(context: Context): MediatorLiveData<Result<Boolean>>

    abstract fun writeGeofenceExplainConfig(context: Context)
}
