/*
 * Builds one SecurityPresenter over a ViewDecorator that wraps the fragment, and shares it with
 * every home and scene logic object this plugin hands out. The remaining SecurityApi calls log and
 * forward to that presenter. Icon visibility listener registration is accepted but ignored.
 */
package com.tuya.smart.homepage.security

import android.content.Context

import androidx.fragment.app.Fragment

import com.tuya.smart.android.common.utils.L
import com.tuya.smart.arch.clean.UseCaseHandler
import com.tuya.smart.arch.clean.UseCaseThreadPoolScheduler
import com.tuya.smart.homearmed.protection.api.listener.OnAlarmStatusListener
import com.tuya.smart.homearmed.protection.api.listener.OnResultCallbackListener
import com.tuya.smart.homepage.api.VisibilityListener
import com.tuya.smart.homepage.security.api.SecurityApi
import com.tuya.smart.homepage.security.api.SecurityContract

@Deprecated("此文件已废弃，修改业务逻辑或者SAAS、KA定制请使用最新的业务逻辑代码")
class SecurityPlugin(context: Context, fragment: Fragment?) : SecurityApi {

    companion object {
        private val TAG = SecurityPlugin::class.java.simpleName
    }

    /**
     * Assigned in init, so it is non-null once construction finishes; the !! in the provide
     * methods relies on this.
     */
    private var presenter: SecurityContract.Presenter? = null

    init {
        L.d(TAG, "Construct SecurityPlugin.")
        // The cast yields null when the fragment is absent or does not implement
        // SecurityContract.View, and the decorator then receives null.
        val view = ViewDecorator(context, fragment as? SecurityContract.View<*>)
        presenter = SecurityPresenter(UseCaseHandler.get(UseCaseThreadPoolScheduler()), view)
    }

    /**
     * Each call returns a new logic object, but all of them share the same presenter.
     */
    override fun provideHomeSecurityLogic(fragment: Fragment?): SecurityHomeFragmentLogic {
        return SecurityHomeFragmentLogic(fragment, presenter!!)
    }

    override fun provideSceneSecurityLogic(fragment: Fragment?): SecuritySceneFragmentLogic {
        return SecuritySceneFragmentLogic(fragment, presenter!!)
    }

    /**
     * The listener is neither stored nor called.
     */
    override fun registerSecurityIconVisibilityListener(listener: VisibilityListener) {
        // No-op
        L.v(TAG, "registerSecurityIconVisibilityListener. no-op")
    }

    override fun unregisterSecurityIconVisibilityListener(listener: VisibilityListener) {
        // No-op
        L.v(TAG, "unregisterSecurityIconVisibilityListener. no-op")
    }

    override fun gotoHomeSecurity(context: Context) {
        L.v(TAG, "gotoHomeSecurity.")
        presenter?.gotoHomeSecurity(context)
    }

    override fun gotoHomeSecuritySos(context: Context) {
        L.v(TAG, "gotoHomeSecuritySos.")
        presenter?.gotoHomeSecuritySos(context)
    }

    override fun checkHomeSecurityEntrance(homeId: Long, listener: OnResultCallbackListener?) {
        L.v(TAG, "checkHomeSecurityEntrance.")
        presenter?.checkHomeSecurityEntrance(homeId, listener)
    }

    override fun checkHomeSecurityAlarm(homeId: Long, listener: OnAlarmStatusListener?) {
        L.v(TAG, "checkHomeSecurityAlarm.")
        presenter?.checkHomeSecurityAlarm(homeId, listener)
    }

    override fun isHomeSecurityAlarmMessage(homeId: Long, data: Map<String, Any>): Boolean {
        L.v(TAG, "isHomeSecurityAlarmMessage.")
        // Returns false when the presenter is null.
        return presenter?.isHomeSecurityAlarmMessage(homeId, data) ?: false
    }
}
