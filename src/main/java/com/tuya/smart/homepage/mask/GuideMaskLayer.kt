/*
 * Shows a set of guide views one at a time, in priority order. The Builder collects unique
 * (priority, view) pairs, registers the layer's click callback on each view and sorts them. start
 * resets the cursor and calls next, which shows the first entry that Helper.hasShown reports as
 * unshown and skips past the shown ones. Each positive click moves the cursor forward and calls
 * next again, and join appends entries to a layer that is already running. The stopped flag is
 * shared by the click callback, next and stop, so once it is set nothing more is shown until start
 * runs again.
 */
package com.tuya.smart.homepage.mask

import android.app.Activity
import android.content.Context
import android.view.View
import android.widget.FrameLayout
import com.tuya.smart.android.common.utils.L

/**
 * 显示引导蒙层
 */
class GuideMaskLayer :
    GuideMaskController {

    /**
     * 引导蒙层正在显示的View的数组
     */
    private var list = mutableListOf<PriorityGuideView>()

    /**
     * 当前正在显示的索引
     */
    private var index: Int = 0

    /**
     * 多个GuideView, 每个点击后都会切下一个GuideView
     */
    private val onMaskDismissListener = object : GuideView.OnPositiveClickCallback {
        // Does nothing once the layer is stopped. On the last entry hasNextPage is false, so the
        // click leaves index unchanged and shows nothing more.
        override fun onGuideViewClicked(clickedView: View) {
            L.d(TAG, "onMaskDismissListener#onGuideViewClicked")
            if (stopped) return
            /**
             * 展示下一个索引
             */
            if (hasNextPage()) {
                // The index is incremented before next runs, so next reads the entry that follows
                // the clicked one.
                index++
                next()
            }
        }
    }

    /**
     * Collects entries in a set, so an entry that equals one already added (same priority hash
     * plus target view hash, see PriorityGuideView) is dropped with a warning.
     */
    class Builder {

        private val priorityGuideViewSet = mutableSetOf<PriorityGuideView>()

        fun addGuideView(priority: Priority, maskView: GuideView): Builder {
            val pgv = PriorityGuideView(priority, maskView)
            if (!priorityGuideViewSet.contains(pgv)) {
                priorityGuideViewSet.add(pgv)
            } else {
                L.w(TAG, "$pgv is already in set.")
            }
            return this
        }

        fun build(): GuideMaskLayer {
            val guideMaskLayer = GuideMaskLayer()
            priorityGuideViewSet.forEach {
                // Each view gets the new layer's own listener, so a click on any of them advances
                // that layer.
                it.maskView.addOnPositiveClickCallback(guideMaskLayer.onMaskDismissListener)
            }
            // Sorting uses compareTo, which compares only priority.order(). For example, orders 2,
            // 0, 1 become 0, 1, 2, and entries with equal order keep the set's insertion order.
            guideMaskLayer.list = priorityGuideViewSet.sorted().toMutableList()
            return guideMaskLayer
        }

    }

    /**
     * [stop]
     * 和
     * [next]
     * 循环开始的标记
     *
     * 意味着循环停止，不要再出发显示
     */
    var stopped = false

    /**
     * Read from list on every access, so entries added through join are counted immediately.
     */
    private val count: Int
        get() = list.size

    /**
     * 当前的索引之后还有元素
     */
    private fun hasNextPage() = list.isNotEmpty() && index + 1 < count

    /**
     * Must be called before anything shows. With an empty list it marks the layer stopped and
     * shows nothing.
     */
    override fun start() {
        /**
         * 开始游标为0
         */
        index = 0
        /**
         * 如果一个元素都没有，那么动作立即停止
         */
        if (count == 0) {
            stopped = true
            return
        }
        /**
         * 否则开始循环
         */
        stopped = false
        next()
    }

    /**
     * Sets stopped before hiding, so later clicks and next calls return early. Only the view at
     * the current index is hidden, and only when that index is in range.
     */
    override fun stop() {
        L.v(
            TAG,
            "Stop, current index: $index, count: $count, list: $list, ${GuideMaskLayer::class.java.simpleName}: ${this@GuideMaskLayer}"
        )

        stopped = true

        /**
         * 如果当前索引有效，则隐藏
         */
        if (list.isNotEmpty() && index < count) {
            list[index].maskView.hide()
        }
    }

    /**
     * Duplicates are found with PriorityGuideView.equals. New entries are appended at the end
     * without re-sorting, so they show after the existing ones whatever their priority. Returns
     * this so calls can be chained.
     */
    override fun join(priority: Priority, maskView: GuideView): GuideMaskLayer {
        L.v(TAG, "Method:{join} is invoke.")
        val pgv = PriorityGuideView(priority, maskView)
        if (list.contains(pgv)) {
            L.w(
                TAG,
                "$pgv is already in list: $list, which anchor id is ${pgv.maskView.targetView.id}"
            )
        } else {
            pgv.maskView.addOnPositiveClickCallback(onMaskDismissListener)
            list.add(pgv)
            L.d(
                TAG,
                "Transfer $pgv into showing mask layer{ ${this@GuideMaskLayer} }'s list."
            )
        }
        return this@GuideMaskLayer
    }

    /**
     * 该方法可以递归调用
     */
    private fun next() {
        /**
         * 一切停止的标志 [stop]
         */
        if (stopped) return
        // Recursion goes at most one level per entry. For example, with three entries where the
        // first two are already shown, index goes 0 → 1 → 2 and the third view is shown.
        L.v(
            TAG,
            "Next, current index: $index, count: $count, list: $list, ${GuideMaskLayer::class.java.simpleName}: ${this@GuideMaskLayer}"
        )

        /**
         * 如果索引都不正确，直接关闭引导
         */
        if (list.isNotEmpty() && index < count) {
            val maskView = list[index].maskView
            val ctx = maskView.context
            /**
             * 如果未显示过，展示出来
             */
            if (!Helper.hasShown(ctx, maskView.targetView)) {
                // Returns without setting stopped, so the next positive click can advance the
                // sequence.
                maskView.show(this@GuideMaskLayer)
                return
            } else {
                L.d(
                    TAG,
                    "${maskView.targetView.tag}'s guideView already shown, automatically switch to show the next mask page."
                )
                /**
                 * 否则，如果[hasNextPage]，则索引加1
                 */
                if (hasNextPage()) {
                    index++
                    /**
                     * 然后切到下一页
                     */
                    next()
                    return
                }
            }
        }
        /**
         * 否则，引导动作就此结束了
         */
        stopped = true
        // Reached when index is out of range, or when the current view was already shown and no
        // later entry exists. The sequence is then marked stopped.
        L.w(TAG, "No corresponding guideView to show with latest index:{$index}, loop end.")
    }

    companion object {

        private const val TAG = "GuideMaskLayer"

        /**
         * 在DecorView的子View中查找正在显示的蒙层
         */
        fun isShowingGuideMaskLayer(ctx: Context): GuideMaskLayer? {
            var dst: GuideMaskLayer? = null
            // ctx must be an Activity, otherwise the cast throws ClassCastException.
            val vg = (ctx as Activity).window.decorView
            if (vg is FrameLayout) {
                val group = vg
                var v: View
                // All children are scanned. If more than one GuideView carries a GuideMaskLayer
                // tag, the last one found is returned.
                for (i in 0 until group.childCount) {
                    v = group.getChildAt(i)
                    if (v is GuideView && v.tag is GuideMaskLayer) {
                        val maskLayer = v.tag as GuideMaskLayer
                        dst = maskLayer
                        L.i(TAG, "Find showing guide mask layer: $maskLayer in index: $i .")
                    }
                }
            }
            return dst
        }

    }

    /**
     * Hashing and equality ignore the GuideView instance and use only the priority and the target
     * view. Two GuideViews on the same target with the same priority therefore count as one entry.
     */
    data class PriorityGuideView(val priority: Priority, val maskView: GuideView) :
        Comparable<PriorityGuideView> {

        override fun hashCode(): Int {
            L.d(TAG, "PriorityGuideView hashCode invoke.")
            /**
             * 优先级与目标View
             */
            return priority.hashCode() + maskView.targetView.hashCode()
        }

        override fun equals(other: Any?): Boolean {
            L.d(TAG, "PriorityGuideView equals invoke.")
            // Only hash codes are compared, so any object whose hashCode equals
            // priority.hashCode() + targetView.hashCode() is treated as equal.
            return other != null && hashCode() == other.hashCode()
        }

        override fun compareTo(other: PriorityGuideView): Int {
            L.d(TAG, "PriorityGuideView compareTo invoke.")
            return priority.order().compareTo(other.priority.order())
        }

    }

}
