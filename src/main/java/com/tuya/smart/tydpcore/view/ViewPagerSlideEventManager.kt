/*
 * Switches pull-to-refresh and load-more on and off for a classic ViewPager whose pages are
 * RecyclerViews under a collapsing AppBarLayout. The app bar offset listener tracks mAppBarStatus.
 * setPageSelected uses reflection to read ViewPager's item records, finds the page object at a
 * position, reports its current state and attaches one shared scroll listener to it. Refresh
 * follows an open bar plus a list at its top, and load-more follows a collapsed bar plus a list
 * that cannot scroll down.
 */
package com.tuya.smart.tydpcore.view

import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager

import com.google.android.material.appbar.AppBarLayout
import com.tuya.smart.android.common.utils.L

import java.lang.reflect.Field

class ViewPagerSlideEventManager(
    appBarLayout: AppBarLayout, rvCollapsed: View, viewPager: ViewPager, swipeCallback: SwipeCallback
) {


    /**
     * 页面驱动--->刷新
     */
    interface SwipeCallback {

        fun onRefreshEnable(enable: Boolean)

        fun onLoadMoreEnable(enable: Boolean)
    }

    private val appBarLayout: AppBarLayout
    private val rvCollapsed: View
    private val viewPager: ViewPager
    private val swipeCallback: SwipeCallback

    private var mAppBarStatus = AppBarStatus.OPEN

    enum class AppBarStatus {
        OPEN,
        CLOSE,
        IN,
    }

    init {
        this.appBarLayout = appBarLayout
        this.rvCollapsed = rvCollapsed
        this.viewPager = viewPager
        this.swipeCallback = swipeCallback
        // Built with the app bar and the pager; no reference to it is kept here.
        DistanceChecker(appBarLayout, viewPager)


        // Offsets go from 0 when expanded to -totalScrollRange when collapsed: with a range of
        // 300, 0 is OPEN, -300 is CLOSE and -150 is IN.
        appBarLayout.addOnOffsetChangedListener(AppBarLayout.OnOffsetChangedListener { appBarLayout, verticalOffset ->
            if (verticalOffset + appBarLayout!!.totalScrollRange >= appBarLayout.totalScrollRange) {
                //偏移量到顶部  appBarLayout全部展开
                mAppBarStatus = AppBarStatus.OPEN

            } else if (verticalOffset + appBarLayout.totalScrollRange == 0) {
                //appBarLayout全部折叠
                mAppBarStatus = AppBarStatus.CLOSE
            } else {
                //中间状态
                mAppBarStatus = AppBarStatus.IN
            }

            // Refresh follows the app bar only while rvCollapsed has a nonzero laid-out height;
            // otherwise the previous refresh state stays.
            if(rvCollapsed.height > 0) {
                swipeCallback.onRefreshEnable(mAppBarStatus == AppBarStatus.OPEN)
            }
            // Logs the app bar height at error level on every offset change.
            L.e("TAG","height--->" + appBarLayout.height)

            //未折叠
            if (mAppBarStatus != AppBarStatus.CLOSE) {
                swipeCallback.onLoadMoreEnable(false)
            }

        })
    }

    /**
     * Every page's RecyclerView shares this one listener instance, so the remove-then-add in
     * addOnScrollListener keeps it attached at most once per list.
     */
    private val listener = object : RecyclerView.OnScrollListener() {
        override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
            super.onScrollStateChanged(recyclerView, newState)
            //newState 停止滚动
            if (newState == RecyclerView.SCROLL_STATE_IDLE && recyclerView.computeVerticalScrollOffset() <= 0) {
                this@ViewPagerSlideEventManager.swipeCallback.onRefreshEnable(mAppBarStatus == AppBarStatus.OPEN)
            }

            if (!recyclerView.canScrollVertically(1)) {
                this@ViewPagerSlideEventManager.swipeCallback.onLoadMoreEnable(
                    mAppBarStatus == AppBarStatus.CLOSE
                )
                //AppBarLayout全部折叠

            }
        }

        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            super.onScrolled(recyclerView, dx, dy)
            this@ViewPagerSlideEventManager.swipeCallback.onRefreshEnable(false)
            this@ViewPagerSlideEventManager.swipeCallback.onLoadMoreEnable(false)
        }

    }

    fun setPageSelected(position: Int) {
        addOnScrollListener(position)

    }

    private fun addOnScrollListener(position: Int) {
        // The field is looked up on ViewPager itself, whatever the runtime class of the instance.
        val mItemsFiled: Field = ViewPager::class.java.getDeclaredField("mItems")
        mItemsFiled.isAccessible = true
        val mItems = mItemsFiled.get(viewPager) as List<*>
        // Keeps the item records whose position field equals the requested index, compared with
        // boxed equality.
        val mItem = mItems.filter { item ->
            val positionFiled: Field = item!!.javaClass.getDeclaredField("position")
            positionFiled.isAccessible = true
            positionFiled.get(item) == position
        }
        mItem.forEach { it1 ->
            val objectFiled: Field = it1!!.javaClass.getDeclaredField("object")
            objectFiled.isAccessible = true
            val objectFieldObj = objectFiled.get(it1)
            // The object is whatever the adapter created for the page; a page that is not itself a
            // RecyclerView, such as a layout wrapping one, is skipped.
            if (objectFieldObj !is RecyclerView) {
                return@forEach
            }
            this@ViewPagerSlideEventManager.swipeCallback.onRefreshEnable(objectFieldObj.computeVerticalScrollOffset() <= 0 && mAppBarStatus == AppBarStatus.OPEN)
            this@ViewPagerSlideEventManager.swipeCallback.onLoadMoreEnable(!objectFieldObj.canScrollVertically(1) && mAppBarStatus == AppBarStatus.CLOSE)

            objectFieldObj.removeOnScrollListener(listener)
            objectFieldObj.addOnScrollListener(listener)
        }
    }

    /**
     * 获取当前布局 所有的RecyclerView
     * @param itemView
     * @param views
     */
    private fun getRvViews(itemView: View, views: ArrayList<RecyclerView>) {
        // Depth-first collection of visible RecyclerViews that stops at the first visible one on
        // each branch; hidden ones are searched through their children.
        if (itemView !is ViewGroup) {
            return
        }
        val isVisibility = itemView.visibility == View.VISIBLE
        if (itemView is RecyclerView && isVisibility) {
            views.add(itemView)
        } else {
            val childSize = itemView.childCount
            if (childSize > 0) {
                for (i in 0 until childSize) {
                    getRvViews(itemView.getChildAt(i), views)
                }
            }
        }
    }
}
