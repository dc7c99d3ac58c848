/*
 * Builds the election gateway objects when it is constructed, then forwards its public API calls
 * to the presenter it created. The init block wraps the fragment in a ViewDecorator, chooses a
 * lifecycle owner, creates a use-case handler on a thread-pool scheduler, and passes these to
 * ElectionGatewayPresenter. The navigate and check calls do nothing while the presenter is null.
 * provideHomeElectionGatewayLogic instead requires a non-null presenter.
 */
package com.tuya.smart.homepage.election

import android.app.Activity
import android.content.Context
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LifecycleOwner
import com.tuya.smart.android.common.utils.L
import com.tuya.smart.arch.clean.UseCaseHandler
import com.tuya.smart.arch.clean.UseCaseThreadPoolScheduler
import com.tuya.smart.homepage.election.api.ElectionGatewayApi
import com.tuya.smart.homepage.election.api.ElectionGatewayContract

@Deprecated(message = "此文件已废弃，修改业务逻辑或者SAAS、KA定制请使用最新的业务逻辑代码")
class ElectionGatewayPlugin(context: Context, fragment: Fragment?) : ElectionGatewayApi {

    companion object {
        private const val TAG = "ElectionGatewayPlugin"
    }

    /**
     * This initializer runs before the init block below because it is declared earlier, so the
     * presenter assigned in init is not overwritten with null.
     */
    private var mPresenter: ElectionGatewayContract.Presenter? = null

    override fun gotoHomeElectionGateway(context: Activity) {
        L.v(TAG, "gotoHomeElectionGateway.")
        mPresenter?.gotoHomeElectionGateway(context)
    }

    override fun provideHomeElectionGatewayLogic(fragment: Fragment?): ElectionGatewayHomeFragmentLogic {
        // The !! throws NullPointerException if mPresenter is null. In the shown code, init always
        // assigns it unless construction itself throws.
        return ElectionGatewayHomeFragmentLogic(fragment, mPresenter!!)
    }

    override fun checkHomeElectionGatewayEntrance(homeId: Long) {
        L.v(TAG, "checkHomeEnergyManagementEntrance.")
        mPresenter?.checkHomeElectionGatewayEntrance(homeId)
    }

    init {
        L.d(TAG, "Construct ElectionGatewayPlugin.")
        // A fragment that does not implement the view contract becomes a null delegate, so the
        // decorator answers view queries with null or false.
        val viewDecorator = ViewDecorator(context, fragment as? ElectionGatewayContract.View<ElectionGatewayContract.Presenter>)
        // When fragment is null, the context must be a FragmentActivity, or this cast throws
        // ClassCastException.
        val lifecycle: LifecycleOwner = fragment ?: context as FragmentActivity
        val handler = UseCaseHandler.get(UseCaseThreadPoolScheduler())
        mPresenter = ElectionGatewayPresenter(lifecycle, handler, viewDecorator)
    }
}
