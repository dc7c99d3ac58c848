// Stand-in for the scene bundle's default condition router (absent from the repo): opens the
// bundle's own condition screens, as the action and device default routers do theirs.
package com.tuya.smart.scene.condition.aircaft

import android.content.Context
import android.content.Intent
import androidx.activity.result.ActivityResultLauncher
import com.tuya.smart.scene.condition.geofencing.GeofencingModeActivity
import com.tuya.smart.scene.condition.member.LockMemberActivity
import com.tuya.smart.scene.condition.position.ChooseCityActivity
import com.tuya.smart.scene.condition.timer.TimerActivity
import com.tuya.smart.scene.condition.timer.TimerOptionActivity
import com.tuya.smart.scene.condition.weather.WeatherListActivity
import com.tuya.smart.scene.condition.weather.detail.WeatherDetailActivity
import com.tuya.smart.scene.edit.plug.api.condition.AbsPlugSceneConditionRouterService
import com.tuya.smart.scene.edit.plug.api.condition.IPlugSceneConditionRouter
import com.tuya.smart.scene.edit.plug.api.condition.bean.ChooseCityRouter
import com.tuya.smart.scene.edit.plug.api.condition.bean.GeofencingModeRouter
import com.tuya.smart.scene.edit.plug.api.condition.bean.LockMemberRouter
import com.tuya.smart.scene.edit.plug.api.condition.bean.TimerConditionRouter
import com.tuya.smart.scene.edit.plug.api.condition.bean.TimerOptionRouter
import com.tuya.smart.scene.edit.plug.api.condition.bean.WeatherDetailRouter
import com.tuya.smart.scene.edit.plug.api.condition.bean.WeatherListRouter
import com.tuya.smart.scene.edit.plug.api.servicehook.PlugSceneResponse

internal class DefaultPlugSceneConditionRouterServiceImpl : AbsPlugSceneConditionRouterService(),
    IPlugSceneConditionRouter {

    override fun launchWeatherListActivity(context: Context, param: WeatherListRouter): PlugSceneResponse<Boolean> {
        WeatherListActivity.launchWeatherList(context)
        return PlugSceneResponse.PROCESSED
    }

    override fun launchGeofencingModeActivity(context: Context, param: GeofencingModeRouter): PlugSceneResponse<Boolean> {
        GeofencingModeActivity.launchGeofencingMode(context, param.index, param.source)
        return PlugSceneResponse.PROCESSED
    }

    override fun launchLockMemberActivity(
        context: Context,
        resultLauncher: ActivityResultLauncher<Intent>?,
        param: LockMemberRouter
    ): PlugSceneResponse<Boolean> {
        LockMemberActivity.launchLockMember(context, param.deviceId, param.index, resultLauncher)
        return PlugSceneResponse.PROCESSED
    }

    override fun launchTimerActivity(context: Context, param: TimerConditionRouter): PlugSceneResponse<Boolean> {
        TimerActivity.launchTimer(context, param.index, param.isFromRn)
        return PlugSceneResponse.PROCESSED
    }

    override fun launchWeatherDetailActivity(
        context: Context,
        resultLauncher: ActivityResultLauncher<Intent>?,
        param: WeatherDetailRouter
    ): PlugSceneResponse<Boolean> {
        WeatherDetailActivity.launchWeatherDetail(context, param.weatherType, param.index, resultLauncher)
        return PlugSceneResponse.PROCESSED
    }

    override fun launchTimerOptionActivity(
        context: Context,
        resultLauncher: ActivityResultLauncher<Intent>?,
        param: TimerOptionRouter
    ): PlugSceneResponse<Boolean> {
        TimerOptionActivity.launchTimerOption(context, param.loops, param.type, resultLauncher)
        return PlugSceneResponse.PROCESSED
    }

    override fun launchChooseCity(
        context: Context,
        resultLauncher: ActivityResultLauncher<Intent>,
        param: ChooseCityRouter
    ): PlugSceneResponse<Boolean> {
        ChooseCityActivity.launchChooseCity(resultLauncher, context)
        return PlugSceneResponse.PROCESSED
    }
}
