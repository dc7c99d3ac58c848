/*
 * Supplies the fragment and tab lifecycle hooks that the election gateway logic base class
 * declares. Every hook here has an empty body, so creating, resuming or destroying the home
 * fragment, or entering or leaving its tab, starts no work.
 */
package com.tuya.smart.homepage.election

import android.app.Activity
import androidx.fragment.app.Fragment
import com.tuya.smart.homepage.election.api.AbsElectionGatewayLogic
import com.tuya.smart.homepage.election.api.ElectionGatewayContract

/**
 * Marked deprecated, so any use of this class raises a compiler warning.
 */
@Deprecated(message = "此文件已废弃，修改业务逻辑或者SAAS、KA定制请使用最新的业务逻辑代码")
class ElectionGatewayHomeFragmentLogic(fragment: Fragment?, private val presenter: ElectionGatewayContract.Presenter)
    : AbsElectionGatewayLogic() {

    companion object {
        private const val TAG = "ElectionGatewayHomeFragmentLogic"
    }

    override fun onFragmentOnCreate(activity: Activity, fragment: Fragment) {

    }

    override fun onFragmentOnResume(activity: Activity, fragment: Fragment) {

    }

    override fun onFragmentOnDestroy(activity: Activity, fragment: Fragment) {

    }

    override fun onTabEnter(activity: Activity?) {

    }

    override fun onTabLeave(activity: Activity?) {
    }
}
