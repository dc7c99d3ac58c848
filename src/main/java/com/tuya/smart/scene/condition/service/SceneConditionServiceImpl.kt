/*
 * Implements SceneConditionService by handing each launch request to a plug router, which
 * MicroServiceHelper resolves with DefaultPlugSceneConditionRouterServiceImpl registered as the
 * default implementation. Each launch method wraps its arguments in a router bean and forwards the
 * context and, where present, the ActivityResultLauncher. The geofence explain flag is read and
 * written through use cases taken from the Hilt singleton component via RouterEntryPoint. The
 * application behind the given context must therefore be set up for Hilt. Writing runs on the
 * injected application scope, so writeGeofenceExplainConfig returns before the write finishes.
 */
package com.tuya.smart.scene.condition.service

import android.content.Context
import android.content.Intent
import androidx.activity.result.ActivityResultLauncher
import androidx.lifecycle.MediatorLiveData
import com.tuya.smart.scene.business.service.SceneConditionService
import com.tuya.smart.scene.core.domain.condition.LoadGeofenceExplainShownConfig
import com.tuya.smart.scene.core.domain.condition.WriteGeofenceExplainShownConfig
import com.tuya.smart.scene.edit.plug.api.condition.AbsPlugSceneConditionRouterService
import com.tuya.smart.scene.edit.plug.api.condition.IPlugSceneConditionRouter
import com.tuya.smart.scene.edit.plug.api.condition.bean.ChooseCityRouter
import com.tuya.smart.scene.edit.plug.api.condition.bean.GeofencingModeRouter
import com.tuya.smart.scene.edit.plug.api.condition.bean.LockMemberRouter
import com.tuya.smart.scene.edit.plug.api.condition.bean.TimerConditionRouter
import com.tuya.smart.scene.edit.plug.api.condition.bean.TimerOptionRouter
import com.tuya.smart.scene.edit.plug.api.condition.bean.WeatherDetailRouter
import com.tuya.smart.scene.edit.plug.api.condition.bean.WeatherListRouter
import com.tuya.smart.scene.edit.plug.api.servicehook.MicroServiceHelper
import com.tuya.smart.scene.condition.aircaft.DefaultPlugSceneConditionRouterServiceImpl
import com.tuya.smart.scene.model.result.Result
import dagger.hilt.EntryPoint
import dagger.hilt.InstallIn
import dagger.hilt.android.EntryPointAccessors
import dagger.hilt.components.SingletonComponent
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class SceneConditionServiceImpl :
    SceneConditionService() {

    /**
     * Resolved on the first launch call and reused for every later one; Kotlin's default lazy is
     * synchronized, so concurrent first calls share a single lookup.
     */
    private val mPlugSceneConditionRouter by lazy {
        MicroServiceHelper.create(AbsPlugSceneConditionRouterService::class.java)
            .setDefaultServiceImpl(DefaultPlugSceneConditionRouterServiceImpl::class.java)
            .getService(IPlugSceneConditionRouter::class.java)
    }

    override fun launchWeatherListActivity(context: Context) {
        mPlugSceneConditionRouter.launchWeatherListActivity(
            context,
            WeatherListRouter()
        )
    }

    /**
     * A null index or source is forwarded as is inside the bean; nothing here checks it.
     */
    override fun launchGeofencingModeActivity(context: Context, index: Int?, source: String?) {
        mPlugSceneConditionRouter.launchGeofencingModeActivity(
            context,
            GeofencingModeRouter(index,source)
        )
    }

    override fun launchLockMemberActivity(
        context: Context,
        deviceId: String?,
        index: Int?,
        resultLauncher: ActivityResultLauncher<Intent>?
    ) {
        // Result routes pass the launcher before the bean; a null launcher is forwarded unchanged.
        mPlugSceneConditionRouter.launchLockMemberActivity(
            context,
            resultLauncher,
            LockMemberRouter(deviceId, index)
        )
    }

    override fun launchTimerActivity(
        context: Context,
        index: Int?,
        isFromRn: Boolean
    ) {
        mPlugSceneConditionRouter.launchTimerActivity(
            context,
            TimerConditionRouter(index, isFromRn)
        )
    }

    override fun launchWeatherDetailActivity(
        context: Context,
        weatherType: String,
        index: Int?,
        resultLauncher: ActivityResultLauncher<Intent>?
    ) {
        mPlugSceneConditionRouter.launchWeatherDetailActivity(
            context,
            resultLauncher,
            WeatherDetailRouter(weatherType, index)
        )
    }

    override fun launchTimerOptionActivity(
        context: Context,
        loops: String,
        type: Int,
        resultLauncher: ActivityResultLauncher<Intent>?
    ) {
        mPlugSceneConditionRouter.launchTimerOptionActivity(
            context,
            resultLauncher,
            TimerOptionRouter(loops, type)
        )
    }

    /**
     * Unlike the other result routes, this one takes a non-null launcher.
     */
    override fun launchChooseCity(
        context: Context,
        resultLauncher: ActivityResultLauncher<Intent>
    ) {
        mPlugSceneConditionRouter.launchChooseCity(
            context,
            resultLauncher,
            ChooseCityRouter()
        )
    }

    override fun readGeofenceExplainConfig(context: Context): MediatorLiveData<Result<Boolean>> {
        // The entry point is looked up on each call from the context's application, so any Context
        // tied to that application gives the same singletons.
        val entryPoint = EntryPointAccessors.fromApplication(context, RouterEntryPoint::class.java)
        val readGeofenceExplainConfig = entryPoint.readGeoFenceConfigUseCase

        // execute only starts the load; the Result arrives later through the LiveData returned by
        // observe, so callers must observe it rather than read it at return.
        readGeofenceExplainConfig.execute(Unit)
        return readGeofenceExplainConfig.observe()
    }

    override fun writeGeofenceExplainConfig(context: Context) {
        val entryPoint = EntryPointAccessors.fromApplication(context, RouterEntryPoint::class.java)
        val scope = entryPoint.applicationScope
        // launch returns at once, and the write runs on the application scope, so it is not
        // cancelled when the caller's screen goes away.
        scope.launch {
            // This path always stores true; it never clears the flag.
            entryPoint.writeGeoFenceConfigUseCase.invoke(true)
        }
    }

    /**
     * Lets this class, which Hilt does not construct, pull bindings from the singleton component,
     * which must provide all three members below.
     */
    @EntryPoint
    @InstallIn(SingletonComponent::class)
    interface RouterEntryPoint {
        val readGeoFenceConfigUseCase: LoadGeofenceExplainShownConfig
        val writeGeoFenceConfigUseCase: WriteGeofenceExplainShownConfig
        val applicationScope: CoroutineScope
    }
}
