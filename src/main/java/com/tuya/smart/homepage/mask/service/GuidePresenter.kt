/*
 * Picks which anchor views get a guide and starts or extends a guide sequence for them.
 * requestShowGuideMaskLayer first checks that the screen is not a tablet and that the activity and
 * fragment can show UI. It then keeps anchors that are visible and not yet shown, and styles each
 * GuideView.Builder by its priority. Each resulting view is either joined to a layer already on
 * screen or collected into a new layer, which is handed to the view decorator.
 */
package com.tuya.smart.homepage.mask.service

import android.content.res.Resources
import android.view.View
import com.tuya.smart.android.common.utils.L
import com.tuya.smart.arch.clean.UseCaseHandler
import com.tuya.smart.home.service.R
import com.tuya.smart.homepage.mask.GuideMaskLayer
import com.tuya.smart.homepage.mask.GuideView
import com.tuya.smart.homepage.mask.Helper
import com.tuya.smart.homepage.mask.Priority
import com.tuya.smart.homepage.mask.api.MaskContract
import com.tuya.smart.utils.DensityUtil

/**
 * 外界请求显示蒙层,具体的找前展示者判断.
 */
class GuidePresenter(
    val useCaseHandler: UseCaseHandler,
    private val viewDecorator: MaskContract.View<MaskContract.Presenter>
) : MaskContract.Presenter {

    /**
     * Computed once per presenter from the system configuration. A smallest width of 600dp or more
     * counts as a tablet, for example 800 → true and 411 → false.
     */
    private val pad: Boolean by lazy { Resources.getSystem().configuration.smallestScreenWidthDp >= 600 }

    init {
        // Registers itself with the view decorator at construction.
        viewDecorator.setPresenter(this@GuidePresenter)
    }

    override fun start() {
        L.v(TAG, "start")
    }

    override fun requestShowGuideMaskLayer() {

        /**
         * Pad
         */
        if (pad) {
            // On tablets no guide is ever requested.
            return
        }

        L.v(TAG, "requestShowGuideMaskLayer")
        val acty = viewDecorator.activity()
        val fragment = viewDecorator.fragment()
        // Requires a context, a live activity and a resumed, visible fragment. Otherwise the
        // request is dropped with a warning.
        if (viewDecorator.context() == null || acty == null || acty.isFinishing || acty.isDestroyed || fragment == null || !fragment.isResumed || !fragment.isVisible) {
            L.w(TAG, "Sorry, can't show guide Mask layer, because V-Layer does not meet the conditions!!!")
            return
        }
        // context() was checked for null above, but it is called again here, so the code assumes
        // it returns the same non-null value.
        val ctx = viewDecorator.context()!!
        /**
         * 过滤符合条件的View
         */
        val cond = mutableMapOf<GuideView.Builder, Priority>()
        val map = viewDecorator.anchorViewMap()
        // Each key is a GuideView.Builder and each value is its priority. Only anchors that are
        // VISIBLE and not recorded by Helper as shown are kept.
        for (entry in map) {
            /**
             * 未显示过，且可见的View
             */
            if (!Helper.hasShown(ctx, entry.key.anchorView) && entry.key.anchorView.visibility == View.VISIBLE) {
                cond[entry.key] = entry.value
            }
        }

        // Looked up once before the loop. It decides whether every qualifying view is joined to
        // that layer or collected into a new one.
        val showingGuideMaskLayer = GuideMaskLayer.isShowingGuideMaskLayer(ctx)
        var maskLayer: GuideMaskLayer.Builder? = null
        for ((guideViewBuilder, priority) in cond) {

            // None of the four when expressions has an else branch, so any new Priority value has
            // to be added to each of them.
            val arrowSrc = when (priority) {
                Priority.IOT_PREVIEW -> R.drawable.ty_guide_arrow
                Priority.ADD_DEVICE_OR_SCENE -> R.drawable.scene_guide_point
                Priority.IPC -> R.drawable.homepage_classic_guide_line
                Priority.SECURITY -> R.drawable.homepage_classic_guide_line
                Priority.ENERGY -> R.drawable.homepage_classic_guide_line
            }

            // The dp value converted by DensityUtil.dip2px is negated. IOT_PREVIEW and
            // ADD_DEVICE_OR_SCENE get the negative of 90dp, and the other priorities get the
            // negative of 6dp.
            val xOffset = -when (priority) {
                Priority.IOT_PREVIEW -> DensityUtil.dip2px(ctx, 90f)
                Priority.ADD_DEVICE_OR_SCENE -> DensityUtil.dip2px(ctx, 90f)
                Priority.IPC -> DensityUtil.dip2px(ctx, 6f)
                Priority.SECURITY -> DensityUtil.dip2px(ctx, 6f)
                Priority.ENERGY -> DensityUtil.dip2px(ctx, 6f)
            }

            val direction = when (priority) {
                Priority.IOT_PREVIEW -> GuideView.Direction.TOP
                Priority.ADD_DEVICE_OR_SCENE -> GuideView.Direction.BOTTOM
                Priority.IPC -> GuideView.Direction.BOTTOM
                Priority.SECURITY -> GuideView.Direction.BOTTOM
                Priority.ENERGY -> GuideView.Direction.BOTTOM
            }

            val yOffset = when (priority) {
                // Direction for IOT_PREVIEW is set to TOP above, so it gets the negative 65dp
                // offset.
                Priority.IOT_PREVIEW -> if (direction == GuideView.Direction.TOP) {
                    -DensityUtil.dip2px(ctx, 65f)
                } else {
                    DensityUtil.dip2px(ctx, 6f)
                }

                Priority.ADD_DEVICE_OR_SCENE -> DensityUtil.dip2px(ctx, 6f)
                Priority.IPC -> DensityUtil.dip2px(ctx, 6f)
                Priority.SECURITY -> DensityUtil.dip2px(ctx, 6f)
                Priority.ENERGY -> DensityUtil.dip2px(ctx, 6f)
            }

            // The builder's original listener is read before it is replaced. The wrapper calls it
            // first, logs any exception it throws, and then still notifies
            // viewDecorator.onGuideClicked.
            val builderPriorityClickListener = guideViewBuilder.onPositiveClickListener
            val guideView = guideViewBuilder.setArrowSrc(arrowSrc)
                .setOffset(xOffset, yOffset)
                .setOnPositiveClickListener(object : GuideView.OnPositiveClickCallback {
                    override fun onGuideViewClicked(clickedView: View) {
                        L.d(TAG, "onGuideViewClicked")

                        try {
                            builderPriorityClickListener?.onGuideViewClicked(clickedView)
                        } catch (e: Exception) {
                            L.e(TAG, e.message, e)
                        }

                        viewDecorator.onGuideClicked(clickedView)
                    }
                })
                .setDirection(direction)
                .build()
            // A layer already on screen receives each view through join, which appends it after
            // the entries that layer already has.
            if (showingGuideMaskLayer != null) {
                L.e(TAG, "GuideMaskLayer is showing, now let's join the GuideView: $guideView with priority: $priority")
                showingGuideMaskLayer.join(priority, guideView)
            } else {
                // The builder is created lazily, so it stays null when no view qualifies.
                if (maskLayer == null) {
                    maskLayer = GuideMaskLayer.Builder()
                }
                maskLayer.addGuideView(priority, guideView)
            }
        }
        /**
         * 未显示引导页
         */
        if (showingGuideMaskLayer == null && maskLayer != null) {
            /**
             * 开始引导
             */
            val layer = maskLayer.build()
            // A new layer is built only when none is showing and at least one view qualified.
            // Starting it is left to onShowGuideMaskLayer, since start is not called here.
            viewDecorator.onShowGuideMaskLayer(layer)
        }
    }

    companion object {
        internal const val TAG = "GuidePresenter"
    }

}
