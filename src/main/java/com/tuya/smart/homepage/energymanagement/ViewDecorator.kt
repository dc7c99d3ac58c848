/*
 * Wraps a delegate energy-management view, passes every view query and entrance show/hide call
 * through to it, and asks the guide service to show the guide mask layer. The mask is requested
 * only when three conditions hold together: the home tab is selected, the entrance is showing, and
 * the delegate's fragment is resumed. The conditions are checked from two places, the fragment's
 * ON_RESUME event and showEnergyManagementEntrance, so whichever of the two happens last sends the
 * request. The lifecycle observer is registered in init and removes itself on ON_DESTROY.
 */
package com.tuya.smart.homepage.energymanagement

import android.app.Activity
import android.content.Context

import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner

import com.tuya.smart.android.common.utils.L
import com.tuya.smart.api.MicroContext
import com.tuya.smart.homepage.energy.management.api.EnergyManagementContract.Presenter
import com.tuya.smart.homepage.energy.management.api.EnergyManagementContract.View
import com.tuya.smart.homepage.mask.api.AbsGuideService
import com.tuya.smart.homepage.mask.api.GuideApi

@Deprecated(
    message = "此文件已废弃，修改业务逻辑或者SAAS、KA定制请使用最新的业务逻辑代码"
)
/**
 * 包装能源管理视图，入口显示且首页 tab 选中时请求展示引导蒙层。
 */
class ViewDecorator(private val ctx: Context, private val delegateView: View<Presenter>?) :
    View<Presenter> {

    private var mPresenter: Presenter? = null

    /**
     * 只有在 首页tab 选中时，才发请求 [GuideApi.requestShowGuideMaskLayer]。
     */
    private var mIsEnergyManagementEntranceShowing = false
    /**
     * Obtained lazily on the first mask attempt and reused after that. It stays null while the
     * guide service is missing or the delegate is not a Fragment, so each later attempt repeats
     * the lookup.
     */
    private var mGuideApi: GuideApi? = null

    /**
     * Evaluated on every read instead of being cached, so each check sees the delegate's current
     * tab state. It reads false when the delegate is null.
     */
    private val mIsHomeTabSelected: Boolean
        get() = doesHomeTabSelected()

    init {
        // A null delegate only causes a warning to be logged. Every forwarding method then returns
        // null or false, so the mask conditions can never all be true.
        if (delegateView == null) {
            L.w(
                TAG,
                "pls check why delegateView of EnergyManagementContract.View<EnergyManagementContract.Presenter> is null."
            )
        }

        // The fragment is read only once, at construction. If the delegate returns null here, no
        // observer is registered and resuming never triggers the mask.
        val fragment = fragment()
        fragment?.lifecycle?.addObserver(object : LifecycleEventObserver {
            override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
                when (event) {
                    Lifecycle.Event.ON_RESUME -> {
                        onResume()
                    }
                    Lifecycle.Event.ON_PAUSE -> {
                        onPause()
                    }
                    Lifecycle.Event.ON_DESTROY -> {
                        // Passes this observer along so that onDestroy can unregister it from the
                        // same lifecycle that delivered the event.
                        onDestroy(source, this)
                    }
                    else -> {
                        L.d(TAG, "some fragment lifecycle not implement yet.")
                    }
                }
            }
        })
    }

    private fun onResume() {
        L.v(TAG, "onResume")
        // Covers the case where the entrance was shown while the fragment was paused. That earlier
        // check failed, but the flag stayed true, so the request is sent on resume.
        if (shouldShowEnergyManagementGuideMask()) {
            showEnergyManagementGuideMask()
        } else {
            L.w(TAG, "Home tab is not select or EnergyManagement entrance is hidden.")
        }
    }

    private fun onPause() {
        L.v(TAG, "onPause")
    }

    private fun onDestroy(source: LifecycleOwner, observer: LifecycleObserver) {
        L.v(TAG, "onDestroy")
        source.lifecycle.removeObserver(observer)
    }

    override fun doesHomeTabSelected(): Boolean {
        return delegateView?.doesHomeTabSelected() ?: false
    }

    override fun activity(): Activity? {
        return delegateView?.activity()
    }

    override fun fragment(): Fragment? {
        return delegateView?.fragment()
    }

    override fun context(): Context? {
        return delegateView?.context()
    }

    override fun showEnergyManagementEntrance() {
        L.v(TAG, "showEnergyManagementEntrance")
        // The flag is set before the check so that shouldShowEnergyManagementGuideMask sees it as
        // true. It also stays true for later ON_RESUME checks.
        mIsEnergyManagementEntranceShowing = true
        delegateView?.showEnergyManagementEntrance()

        if (shouldShowEnergyManagementGuideMask()) {
            showEnergyManagementGuideMask()
        } else {
            L.w(TAG, "Home tab is not select or fragment is not resumed.")
        }
    }

    /**
     * Example: if the entrance is shown while the fragment is paused, this returns false. On the
     * next ON_RESUME, with the home tab selected, all three conditions are true and the mask is
     * requested.
     */
    private fun shouldShowEnergyManagementGuideMask(): Boolean {
        return mIsHomeTabSelected
                && mIsEnergyManagementEntranceShowing
                && fragment()?.isResumed == true
    }

    private fun showEnergyManagementGuideMask() {
        L.v(TAG, "showEnergyManagementGuideMask")
        if (mGuideApi == null) {
            val guideService: AbsGuideService? =
                    MicroContext.findServiceByInterface<AbsGuideService>(AbsGuideService::class.java.name)
            if (guideService != null) {
                val delegateView: View<Presenter>? = this.delegateView
                // The guide API is obtained only when the delegate view is itself a Fragment.
                // Otherwise mGuideApi stays null and no request is made.
                if (delegateView != null && (delegateView is Fragment)) {
                    mGuideApi = guideService.obtain(delegateView as Fragment?)
                }
            }
        }

        if (mGuideApi != null) {
            L.d(TAG, "requestShowGuideMaskLayer")
        } else {
            L.w(
                TAG,
                "guideService.obtain() return mGuideApi is null， can't execute method-requestShowGuideMaskLayer。"
            )
        }

        // Does nothing while mGuideApi is null. Otherwise a request is sent each time the
        // conditions hold again, for example on every qualifying resume.
        mGuideApi?.requestShowGuideMaskLayer()
    }

    override fun hideEnergyManagementEntrance() {
        L.v(TAG, "hideEnergyManagementEntrance")
        // Clearing the flag blocks requests triggered by later resumes until the entrance is shown
        // again.
        mIsEnergyManagementEntranceShowing = false
        delegateView?.hideEnergyManagementEntrance()
    }

    override fun setPresenter(presenter: Presenter) {
        L.v(TAG, "setPresenter")
        // 只在此处保存，不传给 delegateView
        this.mPresenter = presenter
    }

    companion object {
        /**
         * Resolves to "EnergyManagementViewDecorator".
         */
        private val TAG = "EnergyManagement" + ViewDecorator::class.java.simpleName
    }

}
