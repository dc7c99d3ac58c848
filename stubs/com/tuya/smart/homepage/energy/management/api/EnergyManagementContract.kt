// Stands in for the vendor home bundle's energy-management API: the home page's entry (its view, presenter,
// plugin and service).
package com.tuya.smart.homepage.energy.management.api

import android.app.Activity
import android.content.Context
import androidx.fragment.app.Fragment
import com.tuya.smart.api.service.MicroService
import com.tuya.smart.arch.clean.BasePresenter
import com.tuya.smart.homepage.api.VisibilityListener
import com.tuya.smart.homepage.energy.management.api.business.EnergyManagementResultListener

interface EnergyManagementContract {
    interface Presenter : BasePresenter {
        fun requestShowEnergyManagementEntrance()

        fun requestHideEnergyManagementEntrance()

        fun checkHomeEnergyManagementEntrance(homeId: Long, listener: EnergyManagementResultListener?)

        fun gotoHomeEnergyManagement(context: Activity)
    }

    interface View<out P : Presenter> {
        fun doesHomeTabSelected(): Boolean

        fun activity(): Activity?

        fun fragment(): Fragment?

        fun context(): Context?

        fun showEnergyManagementEntrance()

        fun hideEnergyManagementEntrance()

        fun setPresenter(presenter: @UnsafeVariance P)
    }
}

interface EnergyManagementApi {
    fun gotoHomeEnergyManagement(context: Activity)

    fun provideHomeEnergyManagerLogic(fragment: Fragment?): AbsHomeEnergyManagementLogic

    fun registerEnergyManagementIconVisibilityListener(listener: VisibilityListener)

    fun unregisterEnergyManagementIconVisibilityListener(listener: VisibilityListener)

    fun checkHomeEnergyManagementEntrance(homeId: Long, listener: EnergyManagementResultListener?)
}

abstract class AbsEnergyManagementService : MicroService() {
    abstract fun registerEnergyManagementIconVisibilityListener(listener: VisibilityListener)

    abstract fun unregisterEnergyManagementIconVisibilityListener(listener: VisibilityListener)

    abstract fun onEnergyManagementIconVisibilityChange(visibility: Int)

    abstract fun obtain(fragment: Fragment): EnergyManagementApi?
}
