/*
 * Wraps an optional MaskContract.View, logs each call at verbose level and forwards the call to
 * the wrapped view when there is one. With no delegate, anchorViewMap returns a new empty HashMap
 * and the activity, fragment and context accessors return null, so callers get an empty view
 * instead of a crash. onShowGuideMaskLayer starts the layer itself before forwarding, so the layer
 * starts even without a delegate. The presenter is stored here and is not passed on to the
 * delegate.
 */
package com.tuya.smart.homepage.mask.service

import android.app.Activity
import android.content.Context
import android.view.View

import androidx.fragment.app.Fragment

import com.tuya.smart.android.common.utils.L
import com.tuya.smart.homepage.mask.GuideMaskLayer
import com.tuya.smart.homepage.mask.GuideView
import com.tuya.smart.homepage.mask.Priority
import com.tuya.smart.homepage.mask.api.MaskContract

import java.util.HashMap

/**
 * Guide装饰类，记录日志并转发给委托视图
 */
class ViewDecorator(private val ctx: Context, private val delegateView: MaskContract.View<MaskContract.Presenter>?) : MaskContract.View<MaskContract.Presenter> {

    private lateinit var mPresenter: MaskContract.Presenter

    init {
        // The warning is written once, at construction; after that, every forwarded call on a null
        // delegate does nothing.
        if (delegateView == null) {
            L.w(TAG, "pls check why delegateView of MaskContract.View<MaskContract.Presenter> is null.")
        }
    }

    override fun anchorViewMap(): MutableMap<GuideView.Builder, Priority> {
        L.v(TAG, "anchorViewMap")
        return delegateView?.anchorViewMap() ?: HashMap()
    }

    override fun onShowGuideMaskLayer(guideMaskLayer: GuideMaskLayer) {
        L.v(TAG, "onShowGuideMaskLayer")
        // The layer is started here rather than by the delegate, so a delegate must not start it
        // again.
        guideMaskLayer.start()
        delegateView?.onShowGuideMaskLayer(guideMaskLayer)
    }

    override fun onGuideClicked(clickedView: View) {
        L.v(TAG, "onGuideClicked")
        delegateView?.onGuideClicked(clickedView)
    }

    override fun setPresenter(presenter: MaskContract.Presenter) {
        L.v(TAG, "setPresenter")
        mPresenter = presenter
    }

    override fun activity(): Activity? = delegateView?.activity()

    override fun fragment(): Fragment? = delegateView?.fragment()

    override fun context(): Context? = delegateView?.context()

    companion object {
        private const val TAG = "Mask" + "ViewDecorator"
    }
}
