/*
 * Wraps a delegate view, passing queries and entrance show/hide straight through to it, and
 * decides when to show a guide mask layer. From construction it watches the delegate fragment's
 * lifecycle. On resume, and whenever the entrance is shown, it shows the mask only if three things
 * hold: the home tab is selected, the entrance is marked showing, and the fragment is resumed. The
 * guide API is obtained from the guide service the first time it is needed and then cached. A null
 * delegate makes every query return null or false, so the mask never appears.
 */
package com.tuya.smart.homepage.security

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
import com.tuya.smart.homepage.security.api.SecurityContract

@Deprecated("此文件已废弃，修改业务逻辑或者SAAS、KA定制请使用最新的业务逻辑代码")
class ViewDecorator(private val ctx: Context, private val delegateView: SecurityContract.View<SecurityContract.Presenter>?) : SecurityContract.View<SecurityContract.Presenter> {

    private var mGuideApi: GuideApi? = null

    /**
     * Set only by showSecurityEntrance and hideSecurityEntrance; nothing reads the delegate's real
     * state.
     */
    private var mIsSecurityEntranceShowing: Boolean = false

    /**
     * Computed on every read, so a tab switch is seen the next time the mask is considered.
     */
    private val mIsHomeTabSelected: Boolean
        get() {
            return doesHomeTabSelected()
        }

    /**
     * Assigned by setPresenter; reading it before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var mPresenter: SecurityContract.Presenter

    init {

        if (null == delegateView) {
            L.w(TAG, "pls check why delegateView of SecurityContract.View<SecurityContract.Presenter> is null.")
        }

        // Registers only if the delegate already has a fragment at construction; otherwise no
        // lifecycle event is ever handled.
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
                        // Inside the anonymous observer, this is the observer itself, so it
                        // removes its own registration.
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

        if (shouldShowSecurityGuideMask()) {
            showSecurityGuideMask()
        } else {
            L.w(TAG, "Home tab is not select or security entrance is hidden.")
        }
    }

    private fun onPause() {
        L.v(TAG, "onPause")
    }

    private fun onDestroy(source: LifecycleOwner, observer: LifecycleObserver) {
        L.v(TAG, "onDestroy")
        // Removing the observer on destroy stops further callbacks.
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

    override fun showSecurityEntrance() {
        L.v(TAG, "showSecurityEntrance")
        mIsSecurityEntranceShowing = true
        delegateView?.showSecurityEntrance()

        // For example, if the entrance is shown while the tab is selected but the fragment is
        // paused, no mask appears now; the next ON_RESUME checks again and shows it.
        if (shouldShowSecurityGuideMask()) {
            showSecurityGuideMask()
        } else {
            L.w(TAG, "Home tab is not select or fragment is not resumed.")
        }
    }

    private fun shouldShowSecurityGuideMask(): Boolean {
        return mIsHomeTabSelected && mIsSecurityEntranceShowing && fragment()?.isResumed == true
    }

    private fun showSecurityGuideMask() {
        L.v(TAG, "showSecurityGuideMask")
        // A failed obtain leaves this null, so the lookup is tried again on the next call.
        if (null == mGuideApi) {
            val guideService = MicroContext.findServiceByInterface<AbsGuideService>(AbsGuideService::class.java.name)
            delegateView?.let {
                // Only a delegate that is a Fragment can be passed to obtain; any other delegate
                // never gets a guide API, and only the warning below is logged.
                if (null != guideService && null != it && it is Fragment) {
                    mGuideApi = guideService.obtain(it)
                }
            }
        }
        mGuideApi?.run {
            L.d(TAG, "requestShowGuideMaskLayer")
            requestShowGuideMaskLayer()
        } ?: L.w(TAG, "guideService.obtain() return mGuideApi is null， can't execute method-requestShowGuideMaskLayer。")
    }

    override fun hideSecurityEntrance() {
        L.v(TAG, "hideSecurityEntrance")
        // Clearing the flag stops later resumes from showing the mask.
        mIsSecurityEntranceShowing = false
        delegateView?.hideSecurityEntrance()
    }

    override fun setPresenter(presenter: SecurityContract.Presenter) {
        L.v(TAG, "setPresenter")
        this.mPresenter = presenter
    }

    companion object {
        private val TAG = "Security" + ViewDecorator::class.java.simpleName
    }
}
