/*
 * Wraps an optional view contract implementation and forwards view queries and visibility updates
 * to it. When there is no delegate, it returns null or false and ignores updates. The presenter
 * handed over by setPresenter is kept in a field. During construction, if the delegate reports a
 * fragment, an anonymous LifecycleEventObserver is attached to that fragment's lifecycle. That
 * observer logs on pause, does nothing on resume, removes itself on destroy, and logs every other
 * event.
 */
package com.tuya.smart.homepage.election

import android.app.Activity
import android.content.Context
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.tuya.smart.android.common.utils.L
import com.tuya.smart.homepage.election.api.ElectionGatewayContract

@Deprecated(message = "此文件已废弃，修改业务逻辑或者SAAS、KA定制请使用最新的业务逻辑代码")
class ViewDecorator(private val ctx: Context,
                    private val delegateView: ElectionGatewayContract.View<ElectionGatewayContract.Presenter>?)
    : ElectionGatewayContract.View<ElectionGatewayContract.Presenter> {
    /**
     * Assigned by setPresenter, which ElectionGatewayPresenter calls from its init block.
     */
    private var mPresenter: ElectionGatewayContract.Presenter? = null


    companion object {
        private val TAG = "EnergyManagementViewDecorator"
    }

    override fun doesHomeTabSelected(): Boolean {
        // With no delegate, the answer is false, so the home tab counts as not selected.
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

    override fun setPresenter(presenter: ElectionGatewayContract.Presenter?) {
        L.v(TAG, "setPresenter")
        mPresenter = presenter
    }

    /**
     * isVisible holds a View visibility constant (VISIBLE or GONE from the presenter), not a
     * Boolean. It is passed on unchanged and is dropped when there is no delegate.
     */
    override fun isShowElectionGatewayEntrance(isVisible: Int) {
        delegateView?.isShowElectionGatewayEntrance(isVisible)
    }

    private fun onResume() {

    }

    /**
     * Asks the delegate again on every read instead of caching the value.
     */
    private val mIsHomeTabSelected: Boolean
        get() = doesHomeTabSelected()

    private fun onPause() {
        L.v(TAG, "onPause")
    }

    /**
     * Removes the observer it is given, so the fragment delivers no more events to it after
     * ON_DESTROY.
     */
    private fun onDestroy(source: LifecycleOwner, observer: LifecycleObserver) {
        L.v(TAG, "onDestroy")
        source.lifecycle.removeObserver(observer)
    }

    init {
        // A null delegate only logs a warning. Construction continues, fragment() returns null,
        // and no lifecycle observer is added.
        if (delegateView == null) {
            L.w(TAG, "pls check why delegateView of EnergyManagementContract.View<EnergyManagementContract.Presenter> is null.")
        }
        // The fragment comes from the delegate, not from a constructor argument, so without a
        // delegate fragment the pause and destroy handling never runs.
        fragment()?.let {
            it.lifecycle?.let { lifecycle ->
                lifecycle.addObserver(object : LifecycleEventObserver {
                    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
                        // ON_CREATE, ON_START and ON_STOP fall to the else branch and only log.
                        when (event) {
                            Lifecycle.Event.ON_RESUME -> {
                                onResume()
                            }
                            Lifecycle.Event.ON_PAUSE -> {
                                onPause()
                            }
                            Lifecycle.Event.ON_DESTROY -> {
                                // Passes this, which here is the anonymous observer rather than
                                // the decorator, so the right observer is removed.
                                onDestroy(source, this)
                            }
                            else -> {
                                L.d(TAG, "some fragment lifecycle not implement yet.")
                            }
                        }
                    }
                })
            }
        }
    }
}
