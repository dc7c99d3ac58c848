// Stand-in for the scene bundle's condition router contract: each method opens a condition screen
// with its router bean and answers whether it handled the call.
package com.tuya.smart.scene.edit.plug.api.condition

import android.content.Context
import android.content.Intent
import androidx.activity.result.ActivityResultLauncher
import com.tuya.smart.scene.edit.plug.api.condition.bean.ChooseCityRouter
import com.tuya.smart.scene.edit.plug.api.condition.bean.GeofencingModeRouter
import com.tuya.smart.scene.edit.plug.api.condition.bean.LockMemberRouter
import com.tuya.smart.scene.edit.plug.api.condition.bean.TimerConditionRouter
import com.tuya.smart.scene.edit.plug.api.condition.bean.TimerOptionRouter
import com.tuya.smart.scene.edit.plug.api.condition.bean.WeatherDetailRouter
import com.tuya.smart.scene.edit.plug.api.condition.bean.WeatherListRouter
import com.tuya.smart.scene.edit.plug.api.servicehook.PlugSceneResponse

interface IPlugSceneConditionRouter {
    fun launchWeatherListActivity(context: Context, param: WeatherListRouter): PlugSceneResponse<Boolean>

    fun launchGeofencingModeActivity(context: Context, param: GeofencingModeRouter): PlugSceneResponse<Boolean>

    fun launchLockMemberActivity(
        context: Context,
        resultLauncher: ActivityResultLauncher<Intent>?,
        param: LockMemberRouter
    ): PlugSceneResponse<Boolean>

    fun launchTimerActivity(context: Context, param: TimerConditionRouter): PlugSceneResponse<Boolean>

    fun launchWeatherDetailActivity(
        context: Context,
        resultLauncher: ActivityResultLauncher<Intent>?,
        param: WeatherDetailRouter
    ): PlugSceneResponse<Boolean>

    fun launchTimerOptionActivity(
        context: Context,
        resultLauncher: ActivityResultLauncher<Intent>?,
        param: TimerOptionRouter
    ): PlugSceneResponse<Boolean>

    fun launchChooseCity(
        context: Context,
        resultLauncher: ActivityResultLauncher<Intent>,
        param: ChooseCityRouter
    ): PlugSceneResponse<Boolean>
}
