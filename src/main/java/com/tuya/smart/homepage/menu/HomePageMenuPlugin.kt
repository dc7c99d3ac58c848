/*
 * Implements HomePageMenuApi by building one HomePageMenuPresenter at construction and forwarding
 * each menu request to it. The host fragment is wrapped in a ViewDecorator so that presenter
 * results reach that fragment as a HomePageMenuContract.View. checkHomeMenuEntrance runs all four
 * entrance checks and also records the home id. gotoHomeMutliIpcPage needs that home id, so it has
 * an effect only after a check with a nonzero id.
 */
package com.tuya.smart.homepage.menu

import android.app.Activity
import android.content.Context
import android.os.Bundle

import androidx.fragment.app.Fragment

import com.tuya.smart.android.common.utils.L
import com.tuya.smart.api.router.UrlRouter
import com.tuya.smart.arch.clean.UseCaseHandler
import com.tuya.smart.arch.clean.UseCaseThreadPoolScheduler
import com.tuya.smart.homepage.menu.api.HomePageMenuApi
import com.tuya.smart.homepage.menu.api.HomePageMenuContract
import com.tuya.smart.homepage.security.HomeMenuLogic

@Deprecated("此文件已废弃，修改业务逻辑或者SAAS、KA定制请使用最新的业务逻辑代码")
class HomePageMenuPlugin(fragment: Fragment) : HomePageMenuApi {
    companion object {
        private const val TAG = "HomePageMenuPlugin"
    }
    private val mPresenter: HomePageMenuContract.Presenter
    /**
     * Zero means no home has been checked yet. While it stays zero, gotoHomeMutliIpcPage does
     * nothing.
     */
    private var currentHomeId: Long = 0

    init {
        L.d(TAG, "Construct HomePageMenuPlugin.")
        // as? gives null instead of throwing when the fragment does not implement the contract
        // view. The decorator is then built with null.
        val decorator = ViewDecorator(fragment as? HomePageMenuContract.View<*>)
        val handler = UseCaseHandler.get(UseCaseThreadPoolScheduler())
        mPresenter = HomePageMenuPresenter(handler, decorator)
    }

    override fun provideHomePageMenuLogic(fragment: Fragment): HomeMenuLogic {
        return HomeMenuLogic(fragment, mPresenter)
    }

    override fun checkHomeMenuEntrance(homeId: Long) {
        currentHomeId = homeId
        mPresenter.checkHomeElectionGatewayEntrance(homeId)
        // No result callback is passed here. The presenter would drop it anyway and forward null.
        mPresenter.checkHomeEnergyManagementEntrance(homeId, null)
        mPresenter.checkHomeSecurityEntrance(homeId, null)
        mPresenter.checkIpcPreviewEntrance(homeId)
    }

    override fun gotoHomeMutliIpcPage(context: Context) {
        if (0L != currentHomeId) {
            val bundle = Bundle()
            bundle.putLong("homeId", currentHomeId)
            // Sends the recorded home id to the "camera_mutli_panel" route under the key "homeId".
            UrlRouter.execute(UrlRouter.makeBuilder(context, "camera_mutli_panel").putExtras(bundle))
        }
    }

    override fun gotoHomeSecurity(context: Context) {
        mPresenter.gotoHomeSecurity(context)
    }

    override fun gotoHomeEnergyManagement(context: Context) {
        // The cast throws ClassCastException for a context that is not an Activity, such as an
        // application context. The same applies to gotoHomeElectionGateway.
        mPresenter.gotoHomeEnergyManagement(context as Activity)
    }

    override fun gotoHomeElectionGateway(context: Context) {
        mPresenter.gotoHomeElectionGateway(context as Activity)
    }

    override fun onDestory() {
        mPresenter.onDestory()
    }

    override fun clearCurrentMenu() {
        mPresenter.requestClearCurrentMenu()
    }
}
