/*
 * Switches pull-to-refresh and load-more on and off for a ViewPager2 whose pages hold
 * RecyclerViews under a collapsing AppBarLayout. The app bar offset listener keeps mAppBarStatus
 * current. setPageSelected finds each visible RecyclerView on the shown page and attaches scroll
 * listeners to it. Both paths share rvVerticalScrollOffsetTop and mAppBarStatus and report through
 * SwipeCallback: refresh needs the list at its top and the bar fully open, and load-more needs a
 * list that cannot scroll down and a fully collapsed bar.
 */
package com.tuya.smart.tydpcore.view

import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2

import com.google.android.material.appbar.AppBarLayout

class ViewPager2SlideEventManager(
    appBarLayout: AppBarLayout, viewPager2: ViewPager2, swipeCallback: SwipeCallback
) {


    /**
     * 页面驱动--->刷新
     */
    interface SwipeCallback {

        fun onRefreshEnable(enable: Boolean)

        fun onLoadMoreEnable(enable: Boolean)
    }

    private val appBarLayout: AppBarLayout
    private val viewPager2: ViewPager2
    private val swipeCallback: SwipeCallback

    //是否RecyclerView在顶部
    private var rvVerticalScrollOffsetTop = true

    private var mAppBarStatus = AppBarStatus.OPEN

    enum class AppBarStatus {
        OPEN,
        CLOSE,
        IN,
    }

    init {
        this.appBarLayout = appBarLayout
        this.viewPager2 = viewPager2
        this.swipeCallback = swipeCallback
        val parent = viewPager2.parent as View
        DistanceChecker(appBarLayout, parent)


        // Offsets run from 0 when expanded down to -totalScrollRange when collapsed, so the first
        // test is really offset >= 0; with a range of 300, 0 gives OPEN, -300 gives CLOSE and -120
        // gives IN.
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

            swipeCallback.onRefreshEnable(rvVerticalScrollOffsetTop && mAppBarStatus == AppBarStatus.OPEN)

            //未折叠
            if (mAppBarStatus != AppBarStatus.CLOSE) {
                // Load-more is only switched off here; the RecyclerView listeners switch it back
                // on.
                swipeCallback.onLoadMoreEnable(false)
            }

        })
    }

    fun setPageSelected(position: Int) {
        // ViewPager2 hosts its pages in an internal RecyclerView at child index 0; a page that is
        // not laid out yet yields null and the method returns without effect.
        val currentView = ((viewPager2.getChildAt(0) as RecyclerView).layoutManager as LinearLayoutManager).findViewByPosition(position)
            ?: return
        val views = ArrayList<RecyclerView>()
        getRvViews(currentView, views)
        for (rv in views) {
            // When a page has several RecyclerViews, the flag ends up holding the last one's
            // value.
            rvVerticalScrollOffsetTop = rv.computeVerticalScrollOffset() <= 0
                this.swipeCallback.onRefreshEnable(rvVerticalScrollOffsetTop && mAppBarStatus == AppBarStatus.OPEN)
                this.swipeCallback.onLoadMoreEnable(!rv.canScrollVertically(1) && mAppBarStatus == AppBarStatus.CLOSE)
            rv.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                    super.onScrollStateChanged(recyclerView, newState)
                    //newState 停止滚动
                    if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                        rvVerticalScrollOffsetTop =
                            rv.computeVerticalScrollOffset() <= 0
                        this@ViewPager2SlideEventManager.swipeCallback.onRefreshEnable(rvVerticalScrollOffsetTop && mAppBarStatus == AppBarStatus.OPEN)
                    }

                    if (!recyclerView.canScrollVertically(1)) {
                        this@ViewPager2SlideEventManager.swipeCallback.onLoadMoreEnable(
                            mAppBarStatus == AppBarStatus.CLOSE
                        )
                        //AppBarLayout全部折叠

                    }
                }

                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    super.onScrolled(recyclerView, dx, dy)
                    // Any movement disables both actions; they are re-evaluated on scroll state
                    // changes, and refresh only once the list is idle.
                    this@ViewPager2SlideEventManager.swipeCallback.onRefreshEnable(false)
                    this@ViewPager2SlideEventManager.swipeCallback.onLoadMoreEnable(false)
                }

            })
        }

    }

    /**
     * 获取当前布局 所有的RecyclerView
     * @param itemView
     * @param views
     */
    private fun getRvViews(itemView: View, views: ArrayList<RecyclerView>) {
        // Depth-first search that stops at a visible RecyclerView; a hidden one is still searched
        // through its children, and a view that is not a group ends the branch.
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
