/*
 * Starts the energy-management entrance check for a home fragment: whenever the current family
 * changes while the home tab is selected, it asks the presenter to check whether the entrance
 * should show. The homeTabSelected flag starts from the fragment's own answer when the fragment
 * implements the contract view, and onTabEnter and onTabLeave keep it up to date afterwards.
 * Family changes are only observed after onFragmentOnCreate has run. onFragmentOnDestroy
 * unregisters this object from the homepage trigger service.
 */
package com.tuya.smart.homepage.energymanagement

import android.app.Activity
import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleOwner
import com.tuya.smart.android.common.utils.L
import com.tuya.smart.api.MicroContext
import com.tuya.smart.homepage.energy.management.api.AbsHomeEnergyManagementLogic
import com.tuya.smart.homepage.energy.management.api.EnergyManagementContract
import com.tuya.smart.homepage.simple.OnFamilyChange
import com.tuya.smart.homepage.simple.SimpleFamilyIdLogic
import com.tuya.smart.homepage.trigger.api.AbsHomepageTriggerService

@Deprecated("此文件已废弃，修改业务逻辑或者SAAS、KA定制请使用最新的业务逻辑代码")
class EnergyManagementHomeFragmentLogic(fragment: Fragment?, private val presenter: EnergyManagementContract.Presenter) :
    AbsHomeEnergyManagementLogic() {

    private var homepageTriggerService: AbsHomepageTriggerService? = null

    /**
     * Is null when the fragment is null or does not implement the contract view.
     */
    private var securityView : EnergyManagementContract.View<*>? = null

    private var homeTabSelected = true

    init {
        homepageTriggerService =
            MicroContext.findServiceByInterface(AbsHomepageTriggerService::class.java.name)
        securityView = fragment as? EnergyManagementContract.View<*>
        L.d(TAG, "securityView: $securityView")
        // If there is no view to ask, the tab is treated as selected, so family changes are acted
        // on.
        homeTabSelected = securityView?.doesHomeTabSelected() ?: true
    }

    override fun onFragmentOnCreate(activity: Activity, fragment: Fragment) {
        // An androidx Fragment is a LifecycleOwner, so this cast does not fail.
        SimpleFamilyIdLogic(fragment as LifecycleOwner,
            object : OnFamilyChange {
                override fun onFamilyChange(familyId: Long) {
                    // A family id of 0 is skipped. Changes that arrive while the tab is not
                    // selected are dropped, not queued, so re-entering the tab does not trigger a
                    // check by itself.
                    if (this@EnergyManagementHomeFragmentLogic.homeTabSelected && familyId != 0L) {
                        // Passes no listener, so the result only shows or hides the entrance and
                        // fills the presenter's cached pid and bean.
                        presenter.checkHomeEnergyManagementEntrance(familyId, null);
                    }
                }
            }).addListener()
    }

    override fun onFragmentOnDestroy(activity: Activity, fragment: Fragment) {
        homepageTriggerService?.unregisterLifecycleListener(this)
        homepageTriggerService?.unregisterTabChangedListener(this)
    }

    override fun onFragmentOnResume(activity: Activity, fragment: Fragment) {
    }

    override fun onTabEnter(activity: Activity?) {
        L.d(TAG, "onTabEnter")
        homeTabSelected = true
    }

    override fun onTabLeave(activity: Activity?) {
        L.d(TAG, "onTabLeave")
        homeTabSelected = false
    }

    companion object {
        private const val TAG = "EnergyManagementHomeFragmentLogic"
    }
}
