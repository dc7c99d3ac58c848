// Stands in for the vendor home bundle's security API: the home page's security entry (its view, presenter,
// plugin and service; no service is configured here).
package com.tuya.smart.homepage.security.api

import android.app.Activity
import android.content.Context
import androidx.fragment.app.Fragment
import com.tuya.smart.api.service.MicroService
import com.tuya.smart.arch.clean.BasePresenter
import com.tuya.smart.homearmed.protection.api.listener.OnAlarmStatusListener
import com.tuya.smart.homearmed.protection.api.listener.OnResultCallbackListener
import com.tuya.smart.homepage.api.VisibilityListener

interface SecurityContract {
    interface Presenter : BasePresenter {
        fun requestShowSecurityEntrance()

        fun requestHideSecurityEntrance()

        fun gotoHomeSecurity(context: Context)

        fun gotoHomeSecuritySos(context: Context)

        fun checkHomeSecurityEntrance(homeId: Long, listener: OnResultCallbackListener?)

        fun checkHomeSecurityAlarm(homeId: Long, listener: OnAlarmStatusListener?)

        fun isHomeSecurityAlarmMessage(homeId: Long, data: Map<String, Any>): Boolean
    }

    interface View<out P : Presenter> {
        fun doesHomeTabSelected(): Boolean

        fun activity(): Activity?

        fun fragment(): Fragment?

        fun context(): Context?

        fun showSecurityEntrance()

        fun hideSecurityEntrance()

        fun setPresenter(presenter: @UnsafeVariance P)
    }
}

interface SecurityApi {
    fun provideHomeSecurityLogic(fragment: Fragment?): AbsHomeSecurityLogic

    fun provideSceneSecurityLogic(fragment: Fragment?): AbsHomeSecurityLogic

    fun registerSecurityIconVisibilityListener(listener: VisibilityListener)

    fun unregisterSecurityIconVisibilityListener(listener: VisibilityListener)

    fun gotoHomeSecurity(context: Context)

    fun gotoHomeSecuritySos(context: Context)

    fun checkHomeSecurityEntrance(homeId: Long, listener: OnResultCallbackListener?)

    fun checkHomeSecurityAlarm(homeId: Long, listener: OnAlarmStatusListener?)

    fun isHomeSecurityAlarmMessage(homeId: Long, data: Map<String, Any>): Boolean
}

abstract class AbsSecurityService : MicroService() {
    abstract fun obtain(fragment: Fragment): SecurityApi?

    abstract fun onSecurityIconVisibilityChange(visibility: Int)

    abstract fun registerSecurityIconVisibilityListener(listener: VisibilityListener)

    abstract fun unregisterSecurityIconVisibilityListener(listener: VisibilityListener)
}
