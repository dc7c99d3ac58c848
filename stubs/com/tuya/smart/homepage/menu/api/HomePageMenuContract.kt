// Stands in for the vendor home bundle's old menu API: the home page's menu entries (security, energy, gateway
// election, cameras), their view, presenter, plugin and service.
package com.tuya.smart.homepage.menu.api

import android.app.Activity
import android.content.Context
import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import com.tuya.smart.api.service.MicroService
import com.tuya.smart.arch.clean.BasePresenter
import com.tuya.smart.homearmed.protection.api.listener.OnAlarmStatusListener
import com.tuya.smart.homearmed.protection.api.listener.OnResultCallbackListener
import com.tuya.smart.homepage.energy.management.api.business.EnergyManagementResultListener

interface HomePageMenuContract {
    interface Presenter : BasePresenter {
        fun requestClearCurrentMenu()

        fun gotoHomeSecurity(context: Context)

        fun checkHomeSecurityEntrance(homeId: Long, listener: OnResultCallbackListener?)

        fun checkHomeSecurityAlarm(homeId: Long, listener: OnAlarmStatusListener?)

        fun gotoHomeEnergyManagement(context: Activity)

        fun checkHomeEnergyManagementEntrance(homeId: Long, listener: EnergyManagementResultListener?)

        fun gotoHomeElectionGateway(context: Activity)

        fun checkHomeElectionGatewayEntrance(homeId: Long)

        fun checkIpcPreviewEntrance(homeId: Long)

        fun onDestory()
    }

    interface View<out P : Presenter> {
        fun doesHomeTabSelected(): Boolean

        fun activity(): Activity?

        fun fragment(): Fragment?

        fun context(): Context?

        fun setPresenter(presenter: @UnsafeVariance P)
    }
}

interface HomePageMenuApi {
    fun provideHomePageMenuLogic(fragment: Fragment): AbsHomeMenuLogic

    fun checkHomeMenuEntrance(homeId: Long)

    fun gotoHomeMutliIpcPage(context: Context)

    fun gotoHomeSecurity(context: Context)

    fun gotoHomeEnergyManagement(context: Context)

    fun gotoHomeElectionGateway(context: Context)

    fun onDestory()

    fun clearCurrentMenu()
}

abstract class AbsHomePageMenuService : MicroService() {
    abstract fun obtain(fragment: Fragment): HomePageMenuApi

    abstract fun getMenuVisibility(name: String): Boolean

    abstract fun observerOn(name: String, lifecycleOwner: LifecycleOwner, observer: Observer<Boolean>)

    abstract fun removeObserver(name: String, observer: Observer<Boolean>)

    abstract fun provideHomePageMenuLogic(fragment: Fragment): AbsHomeMenuLogic?

    abstract fun checkHomeMenuEntrance(homeId: Long)

    abstract fun gotoHomeMutliIpcPage(context: Context)

    abstract fun gotoHomeSecurity(context: Context)

    abstract fun gotoHomeEnergyManagement(context: Context)

    abstract fun gotoHomeElectionGateway(context: Context)

    abstract fun clearCurrentMenu()

    abstract fun onDestory()
}
