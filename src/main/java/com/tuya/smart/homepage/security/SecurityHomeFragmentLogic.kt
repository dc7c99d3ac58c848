/*
 * Requests a home security entrance check when the family changes, but only while the home tab is
 * selected and the id is nonzero. The selection flag starts from the fragment's view and is then
 * flipped by the tab enter and leave callbacks. On destroy, this object removes itself from the
 * trigger service's lifecycle and tab listeners.
 */
package com.tuya.smart.homepage.security

import android.app.Activity

import androidx.fragment.app.Fragment

import com.tuya.smart.android.common.utils.L
import com.tuya.smart.api.MicroContext
import com.tuya.smart.homepage.security.api.AbsHomeSecurityLogic
import com.tuya.smart.homepage.security.api.SecurityContract
import com.tuya.smart.homepage.simple.OnFamilyChange
import com.tuya.smart.homepage.simple.SimpleFamilyIdLogic
import com.tuya.smart.homepage.trigger.api.AbsHomepageTriggerService

@Deprecated("此文件已废弃，修改业务逻辑或者SAAS、KA定制请使用最新的业务逻辑代码")
class SecurityHomeFragmentLogic(fragment: Fragment?, private val presenter: SecurityContract.Presenter) : AbsHomeSecurityLogic() {

    companion object {
        private val TAG = SecurityHomeFragmentLogic::class.java.simpleName
    }

    private var homeTabSelected = false

    /**
     * May be null, in which case onFragmentOnDestroy unregisters nothing.
     */
    private var homepageTriggerService = MicroContext.findServiceByInterface<AbsHomepageTriggerService>(AbsHomepageTriggerService::class.java.name)

    private var securityView = fragment as? SecurityContract.View<*>

    init {
        L.d(TAG, "securityView: $securityView")
        // Defaults to true when the fragment is not a SecurityContract.View, so family changes are
        // acted on.
        homeTabSelected = securityView?.doesHomeTabSelected() ?: true
    }

    override fun onFragmentOnCreate(activity: Activity, fragment: Fragment) {
        // The SimpleFamilyIdLogic is not stored; after addListener it reports changes through this
        // callback.
        SimpleFamilyIdLogic(fragment, object : OnFamilyChange {
            override fun onFamilyChange(id: Long) {
                if (homeTabSelected && id != 0L) {
                    presenter.checkHomeSecurityEntrance(id, null)
                }
            }
        }).addListener()
    }

    override fun onFragmentOnDestroy(activity: Activity, fragment: Fragment) {
        homepageTriggerService?.unregisterLifecycleListener(this);
        homepageTriggerService?.unregisterTabChangedListener(this)
    }

    override fun onTabEnter(activity: Activity) {
        L.d(TAG, "onTabEnter")
        homeTabSelected = true
    }

    override fun onTabLeave(activity: Activity) {
        L.d(TAG, "onTabLeave")
        homeTabSelected = false
    }

    override fun onFragmentOnResume(activity: Activity, fragment: Fragment) {
        // No-op
    }
}
