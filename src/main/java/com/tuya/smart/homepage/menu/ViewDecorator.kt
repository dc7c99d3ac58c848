/*
 * Wraps a menu view, forwards activity, fragment, context and home-tab queries to it, and decides
 * when to request a guide mask overlay. At construction it attaches to the delegate's fragment
 * lifecycle. Each resume rechecks the ipc, security and energy entrances. The entrance setters
 * store their flag in HomeMenuManager.data and recheck when it turns on. A mask is requested only
 * when the home tab is selected, the fragment is resumed and the matching flag is true. The
 * GuideApi is obtained lazily and then reused.
 */
package com.tuya.smart.homepage.menu

import android.app.Activity
import android.content.Context
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.tuya.smart.android.common.utils.L
import com.tuya.smart.api.MicroContext
import com.tuya.smart.homepage.mask.api.AbsGuideService
import com.tuya.smart.homepage.mask.api.GuideApi
import com.tuya.smart.homepage.menu.api.HomePageMenuContract

/**
 * view层代理，处理view层展示相关的事情
 *
 */
@Deprecated(message = "此文件已废弃，修改业务逻辑或者SAAS、KA定制请使用最新的业务逻辑代码")
class ViewDecorator(private val delegateView: HomePageMenuContract.View<HomePageMenuContract.Presenter>?) : HomePageMenuContract.View<HomePageMenuContract.Presenter> {
    /**
     * Set on the first mask request only if the guide service exists and the delegate is itself a
     * Fragment; while null, each later request tries again to obtain it.
     */
    private var mGuideApi: GuideApi? = null
    private var mPresenter: HomePageMenuContract.Presenter? = null

    companion object {
        private val TAG = "HomePage" + ViewDecorator::class.java.simpleName
    }

    init {
        // A null delegate is tolerated: forwarding methods then return null or false, and no
        // lifecycle observer is added because fragment() is null.
        if (null == delegateView) {
            L.w(TAG, "pls check why delegateView of " + "EnergyManagementContract.View<EnergyManagementContract.Presenter>" + " is null.")
        }

        // Registered once at construction; if the delegate has no fragment at that moment,
        // resume-driven checks never run for this instance.
        fragment()?.lifecycle?.addObserver(object : LifecycleEventObserver {
            override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
                when (event) {
                    Lifecycle.Event.ON_RESUME -> {
                        onResume()
                    }
                    Lifecycle.Event.ON_PAUSE -> {
                        onPause()
                    }
                    Lifecycle.Event.ON_DESTROY -> {
                        // Passes itself so onDestroy can detach this exact observer from the
                        // lifecycle that sent the event.
                        onDestroy(source, this)
                    }
                    else -> {
                        L.d(TAG, "some fragment lifecycle not implement yet.")
                    }
                }
            }
        })
    }

    override fun doesHomeTabSelected(): Boolean {
        // A null delegate counts as not selected, which makes every should-show check false.
        return delegateView?.doesHomeTabSelected() ?: false
    }

    private fun onResume() {
        L.v(TAG, "onResume")

        // The ipc and security checks both lead to the same showGuideMask request; only the energy
        // check uses its own method.
        if (shouldShowIpcPreviewMask()) {
            showGuideMask()
        } else {
            L.w(TAG, "Home tab is not select or fragment is not resumed. shouldShowIpcPreviewMask")
        }

        if (shouldShowSecurityGuideMask()) {
            showGuideMask()
        } else {
            L.w(TAG, "Home tab is not select or Security entrance is is hidden.")
        }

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

        // Detaching on destroy stops the finished lifecycle from keeping a reference to this
        // decorator.
        source.lifecycle.removeObserver(observer)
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

    /**
     * Re-read from the delegate on every access, never cached.
     */
    private val mIsHomeTabSelected: Boolean
        get() = doesHomeTabSelected()

    private fun shouldShowEnergyManagementGuideMask(): Boolean {
        // Expects a non-null value under "energy". Example: tab selected, energy true and fragment
        // resumed give true; a null fragment makes the == true test false.
        if (mIsHomeTabSelected && HomeMenuManager.data["energy"]!!.value!!
                && fragment()?.isResumed == true) {
            return true
        }
        return false
    }

    private fun shouldShowSecurityGuideMask(): Boolean {
        // Same rule as the energy check, reading the "security" flag.
        if (mIsHomeTabSelected && HomeMenuManager.data["security"]!!.value!!
                && fragment()?.isResumed == true) {
            return true
        }
        return false
    }

    private fun shouldShowIpcPreviewMask(): Boolean {
        // Same rule, reading the "ipc" flag.
        if (mIsHomeTabSelected && HomeMenuManager.data["ipc"]!!.value!!
                && fragment()?.isResumed == true) {
            return true
        }
        return false
    }

    private fun showEnergyManagementGuideMask() {
        L.v(TAG, "showEnergyManagementGuideMask")

        if (null == mGuideApi) {
            MicroContext.findServiceByInterface<AbsGuideService>(AbsGuideService::class.java.name)?.apply {
                // Passes the delegate object itself, not fragment(), so the cast succeeds only
                // when the view is a Fragment.
                if (delegateView != null && delegateView is Fragment) {
                    mGuideApi = obtain(delegateView as Fragment)
                }
            }
        }

        // Logs whether a GuideApi is available; the request below is skipped when it is null.
        mGuideApi?.let { L.d(TAG, "requestShowGuideMaskLayer") }
                ?: L.w(TAG, "guideService.obtain() return mGuideApi is null，" + " can't execute method-requestShowGuideMaskLayer。")
        mGuideApi?.requestShowGuideMaskLayer()
    }

    fun onSecurityEntranceVisible(visible: Boolean) {
        // Stored even when false so the next resume reads it; only a change to true triggers an
        // immediate check.
        HomeMenuManager.data["security"]!!.value = visible
        if (visible) {
            if (shouldShowSecurityGuideMask()) {
                showGuideMask()
            } else {
                L.w(TAG, "Home tab is not select or fragment is not resumed.")
            }
        }
    }

    fun onEnergyManagementEntranceVisible(visible: Boolean) {
        L.v(TAG, "showEnergyManagementEntrance")
        // Stored before the check because shouldShowEnergyManagementGuideMask reads this same
        // entry.
        HomeMenuManager.data["energy"]!!.value = visible
        if (visible) {
            if (shouldShowEnergyManagementGuideMask()) {
                showEnergyManagementGuideMask()
            } else {
                L.w(TAG, "Home tab is not select or fragment is not resumed.")
            }
        }
    }

    fun onElectionGatewayEntranceVisible(visible: Boolean){
        // Only stores the flag; no guide mask is tied to this entrance here.
        HomeMenuManager.data["gateway"]!!.value = visible
    }

    fun onIpcPreviewVisible(visible: Boolean) {
        // Stored first, since shouldShowIpcPreviewMask reads it back right away.
        HomeMenuManager.data["ipc"]!!.value = visible
        if (visible) {
            if (shouldShowIpcPreviewMask()) {
                showGuideMask()
            } else {
                L.w(TAG, "Home tab is not select or fragment is not resumed. shouldShowIpcPreviewMask")
            }
        }
    }

    override fun setPresenter(presenter: HomePageMenuContract.Presenter) {
        mPresenter = presenter
    }


    private fun showGuideMask() {
        L.v(TAG, "showGuideMask")

        // Same lazy obtain as showEnergyManagementGuideMask; both fill the shared mGuideApi, so
        // whichever runs first supplies it to the other.
        if (null == mGuideApi) {
            MicroContext.findServiceByInterface<AbsGuideService>(AbsGuideService::class.java.name)?.apply {
                if (delegateView != null && delegateView is Fragment) {
                    mGuideApi = obtain(delegateView as Fragment)
                }
            }
        }

        mGuideApi?.let { L.d(TAG, "requestShowGuideMaskLayer") }
                ?: L.w(TAG, "guideService.obtain() return mGuideApi is null，" + " can't execute method-requestShowGuideMaskLayer。")
        mGuideApi?.requestShowGuideMaskLayer()
    }
}
