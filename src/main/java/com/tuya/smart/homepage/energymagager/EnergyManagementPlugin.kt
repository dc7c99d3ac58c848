/*
 * Wraps the energy management API around one presenter, built in the constructor from the host
 * fragment's lifecycle and a decorator around the fragment's contract view. Navigation and
 * entrance checks go straight to that presenter. The home fragment logic gets the same presenter
 * instance. The two listener methods only log and keep no state.
 */
package com.tuya.smart.homepage.energymagager

import android.app.Activity
import android.content.Context
import androidx.fragment.app.Fragment
import com.tuya.smart.android.common.utils.L
import com.tuya.smart.arch.clean.UseCaseHandler
import com.tuya.smart.arch.clean.UseCaseThreadPoolScheduler
import com.tuya.smart.homepage.api.VisibilityListener
import com.tuya.smart.homepage.energy.management.api.EnergyManagementApi
import com.tuya.smart.homepage.energy.management.api.EnergyManagementContract
import com.tuya.smart.homepage.energy.management.api.business.EnergyManagementResultListener
import com.tuya.smart.homepage.energymanagement.EnergyManagementHomeFragmentLogic
import com.tuya.smart.homepage.energymanagement.EnergyManagementPresenter
import com.tuya.smart.homepage.energymanagement.ViewDecorator

/**
 * 家庭能效插件类
 *
 */
@Deprecated("此文件已废弃，修改业务逻辑或者SAAS、KA定制请使用最新的业务逻辑代码")
class EnergyManagementPlugin : EnergyManagementApi {

    /**
     * Set once in the constructor and never cleared, so every later call reaches the same
     * presenter.
     */
    private var mPresenter: EnergyManagementContract.Presenter? = null


    constructor(context: Context, fragment: Fragment) {
        L.d(TAG, "Construct EnergyManagementPlugin.")

        // A fragment that does not implement the contract view gives the decorator a null view.
        val decorator = ViewDecorator(context,
            if (fragment is EnergyManagementContract.View<*>) {
                // Only the raw type is checked at runtime because the presenter type argument is
                // erased, so this cast is unchecked.
                fragment as EnergyManagementContract.View<EnergyManagementContract.Presenter>
            } else null)

        // The presenter receives the fragment's lifecycle and a use case handler obtained for a
        // new thread pool scheduler.
        mPresenter = EnergyManagementPresenter(
            fragment.lifecycle,
            UseCaseHandler.get(UseCaseThreadPoolScheduler()),
            decorator)
    }

    override fun gotoHomeEnergyManagement(context: Activity) {
        L.v(TAG, "gotoHomeEnergyManagement.")

        mPresenter?.gotoHomeEnergyManagement(context)
    }

    override fun provideHomeEnergyManagerLogic(fragment: Fragment?): EnergyManagementHomeFragmentLogic {
        // The non-null assertion holds because the constructor always assigns the presenter.
        return EnergyManagementHomeFragmentLogic(fragment, mPresenter!!)
    }

    @Deprecated("things aren't meant to be.")
    override fun registerEnergyManagementIconVisibilityListener(listener: VisibilityListener) {
        L.d(TAG, "TODO")
    }

    @Deprecated("things aren't meant to be.")
    override fun unregisterEnergyManagementIconVisibilityListener(listener: VisibilityListener) {
        L.d(TAG, "TODO")
    }

    override fun checkHomeEnergyManagementEntrance(homeId: Long, listener: EnergyManagementResultListener?) {
        L.v(TAG, "checkHomeEnergyManagementEntrance.")

        mPresenter?.checkHomeEnergyManagementEntrance(homeId, listener)
    }

    companion object {

        private const val TAG = "EnergyManagementPlugin"
    }

}
