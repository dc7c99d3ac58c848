/*
 * Builds the home page content by splitting the container's providers using the template config.
 * The provider named by "sticky" goes into a pinned list, the one named by "pages" backs a
 * ViewPager2, and all others share one ConcatAdapter in a vertical list. onCreate must run before
 * initContentLayout so the shared pager data source exists when the pager is wired. Without a
 * config, every provider goes into one plain RecyclerView. The content is added hidden and
 * revealed by showContentView, and getContentConcatPair returns the list and adapter set by
 * initCollapsed.
 */
package com.tuya.smart.tydpcore.container

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.appbar.AppBarLayout
import com.tuya.smart.tydpcore.R
import com.tuya.smart.tydpcore.container.base.ViewDPCContainer
import com.tuya.smart.tydpcore.datasource.AbstractShareDataSource
import com.tuya.smart.tydpcore.datasource.source.OnTab2ChangeCallback
import com.tuya.smart.tydpcore.datasource.source.Page2ChangeCallback
import com.tuya.smart.tydpcore.datasource.source.ViewPager2DataSource
import com.tuya.smart.tydpcore.provider.base.AbstractDPCProvider
import com.tuya.smart.tydpcore.view.PaddingItemDecoration
import com.tuya.smart.tydpcore.view.ViewPager2SlideEventManager

/**
 * Home 多tab容器
 */
class HomeViewPage2Container : ViewDPCContainer() {
    /**
     * Root of the content added to swipe_target; kept so showContentView can make it visible after
     * initContentLayout leaves it GONE.
     */
    private var mContentView: View? = null
    /**
     * Set only by an initCollapsed overload. getContentConcatPair force-unwraps this and
     * mContentRV, so it needs initContentLayout to have passed its empty-provider and null-context
     * check.
     */
    private var mContentConcatAdapter: ConcatAdapter? = null
    private var mContentRV: RecyclerView? = null
    /**
     * Its inner data source receives the ViewPager2 and relays tab selection and page events
     * between the pager and whatever registered viewPageCallback.
     */
    private var viewPagerDataSource: AbstractShareDataSource<Page2ChangeCallback, String>? = null

    /**
     * Config keys whose string values are compared with each provider config's name.
     */
    companion object {
        const val HOMEPAGE_STICKY = "sticky"
        const val HOMEPAGE_PAGES = "pages"
    }

    override fun onCreate(fragment: Fragment) {
        super.onCreate(fragment)
        // If this has not run, initViewPager2 sees a null source: the pager is never handed over
        // and tab selection is not linked to it.
        viewPagerDataSource = dataSourceManager.createShareDataSourceToWhiteList(
            ViewPager2DataSource::class.java
        )
    }

    override fun initContentLayout() {
        val context = mContext
        // This early return leaves mContentView, mContentRV and mContentConcatAdapter null.
        if (mContentProvider.isEmpty() || context == null) {
            mEmptyView?.visibility = View.VISIBLE
            return
        }
        val contentLayout = mView?.findViewById<RelativeLayout>(R.id.swipe_target)
        val config = mDSLTemplate?.container?.config
        var contentView: View = if (config != null) {
            // A missing key becomes "", which the isNotEmpty checks below then never match.
            val sticky = config.getString(HOMEPAGE_STICKY) ?: ""
            val pages = config.getString(HOMEPAGE_PAGES) ?: ""
            //对管理的子卡片中处理关系
            var stickyP: AbstractDPCProvider? = null
            var pagesP: AbstractDPCProvider? = null
            // If several providers carry a matching name, the last one visited is kept.
            providerConfigMap.forEach { (provider, config) ->
                if (sticky.isNotEmpty() && config.name.equals(sticky)) {
                    stickyP = provider
                }
                if (pages.isNotEmpty() && config.name.equals(pages)) {
                    pagesP = provider
                }
            }
            // Removing the sticky and pages providers from mContentProvider also keeps them out of
            // the provider list passed to PaddingItemDecoration.
            stickyP?.apply {
                mContentProvider.remove(this)
            }
            pagesP?.apply {
                mContentProvider.remove(this)
            }
            // Example: providers A, S, P and B with sticky "S" and pages "P" leave [A, B] for the
            // collapsed list.
            val collapsedList = mContentProvider.filter {
                it != stickyP && it != pagesP
            }.toList()
            val contentView = LayoutInflater.from(context)
                .inflate(R.layout.layout_homepage_container, null, false)
            initCollapsed(contentView.findViewById(R.id.rvCollapsed), collapsedList)
            initSticky(contentView, stickyP)
            initViewPager2(contentView, pagesP)
            contentView
        } else {//默认的原始方式
            val rv = RecyclerView(context)
            initCollapsed(rv)
            rv
        }
        // -1 is MATCH_PARENT for both width and height. The layout was inflated without a parent,
        // so these params are the ones it gets.
        contentLayout?.addView(contentView, ViewGroup.LayoutParams(-1, -1))
        mContentView = contentView
        contentView.visibility = View.GONE
    }

    override fun getContentConcatPair(): Pair<ConcatAdapter, RecyclerView> {
        return Pair(mContentConcatAdapter!!, mContentRV!!)
    }

    override fun showContentView() {
        mContentView?.visibility = View.VISIBLE
    }

    /**
     *
     * 管理控件 和卡片的关系
     */
    private fun initCollapsed(
        rvCollapsed: RecyclerView,
        collapsedProviders: List<AbstractDPCProvider>
    ) {
        // Safe to unwrap only because initContentLayout returned early on a null context.
        val context = mContext!!
        val layoutManager = LinearLayoutManager(context)
        rvCollapsed.layoutManager = layoutManager
        // A null item animator turns off change and move animations for the list.
        rvCollapsed.itemAnimator = null
        collapsedProviders.forEach {
            // mapNotNull drops providers whose adapter is null. The ConcatAdapter keeps the order
            // of the remaining providers in collapsedProviders.
            providerMap[it] = it.adapter
        }
        val adapterList = collapsedProviders.mapNotNull {
            providerMap[it]
        }
        val concatAdapter = ConcatAdapter(adapterList)
        //可定制的分割线配置
        val config = mDSLTemplate?.container?.config
        val decoration =
            PaddingItemDecoration(config, concatAdapter, mContentProvider, providerConfigMap)

        rvCollapsed.addItemDecoration(decoration)

        rvCollapsed.adapter = concatAdapter
        // Every provider in the list, even one with a null adapter, is mapped to this shared
        // adapter and RecyclerView in mConcatMap.
        collapsedProviders.forEach {
            mConcatMap[it] = Pair(concatAdapter, rvCollapsed)
        }
        mContentRV = rvCollapsed
        mContentConcatAdapter = concatAdapter
    }

    /**
     * Fallback used when the template has no container config: same setup, but over all of
     * mContentProvider.
     */
    private fun initCollapsed(rvCollapsed: RecyclerView) {
        val context = mContext!!
        val layoutManager = LinearLayoutManager(context)
        rvCollapsed.layoutManager = layoutManager
        rvCollapsed.itemAnimator = null
        mContentProvider.forEach { provider ->
            providerMap[provider] = provider.adapter
        }
        val adapterList = mContentProvider.mapNotNull {
            providerMap[it]
        }
        val concatAdapter = ConcatAdapter(adapterList)
        //可定制的分割线配置
        val config = mDSLTemplate?.container?.config
        val decoration =
            PaddingItemDecoration(config, concatAdapter, mContentProvider, providerConfigMap)

        rvCollapsed.addItemDecoration(decoration)

        rvCollapsed.adapter = concatAdapter
        mContentProvider.forEach { provider ->
            mConcatMap[provider] = Pair(concatAdapter, rvCollapsed)
        }
        mContentRV = rvCollapsed
        mContentConcatAdapter = concatAdapter
    }

    private fun initSticky(rootView: View, stickProvider: AbstractDPCProvider?) {
        val rvSticky = rootView.findViewById<RecyclerView>(R.id.stickyGroup)

        val context = mContext!!
        val layoutManager = LinearLayoutManager(context)
        rvSticky.layoutManager = layoutManager
        rvSticky.itemAnimator = null
        // With no sticky provider, the pinned list is hidden and nothing is added to mConcatMap
        // for it.
        if (stickProvider != null) {
            providerMap[stickProvider] = stickProvider.adapter
            //粘性只放一个Provider
            val adapterList = providerMap[stickProvider]
            val singleConcatAdapter = ConcatAdapter(adapterList)
            rvSticky.adapter = singleConcatAdapter
            mConcatMap[stickProvider] = Pair(singleConcatAdapter, rvSticky)
        } else {
            rvSticky.visibility = View.GONE
        }
    }

    private fun initViewPager2(rootView: View, pagesProvider: AbstractDPCProvider?) {
        val appBar = rootView.findViewById<AppBarLayout>(R.id.appBar)
        val viewPager2 = rootView.findViewById<ViewPager2>(R.id.viewpager2)
        val dataSource = viewPagerDataSource?.getDataSource()
        // Hands the pager to the shared data source so other holders of that source can reach it.
        dataSource?.viewPager2 = viewPager2
        // Keeps one page on each side of the current page attached.
        viewPager2.offscreenPageLimit = 1
        val callback: ViewPager2SlideEventManager.SwipeCallback = object :
            ViewPager2SlideEventManager.SwipeCallback {
            // The slide manager calls these as the app bar and pager move. Load-more is never
            // re-enabled here while mDisableLoadMore is set.
            override fun onRefreshEnable(isEnable: Boolean) {
                if (mSwipeToLoadLayout != null) {
                    mSwipeToLoadLayout?.setRefreshEnabled(isEnable)
                }
            }

            override fun onLoadMoreEnable(isEnable: Boolean) {
                if (mSwipeToLoadLayout != null && !mDisableLoadMore) {
                    mSwipeToLoadLayout?.setLoadMoreEnabled(isEnable)
                }
            }
        }
        val manager = ViewPager2SlideEventManager(appBar, viewPager2, callback)
        // Without a pages provider, the pager gets no adapter and no callbacks, although the slide
        // manager is still created above.
        if (pagesProvider != null) {
            providerMap[pagesProvider] = pagesProvider.adapter
            viewPager2.adapter = providerMap[pagesProvider]
            // Selecting a tab through the data source moves the pager to that position.
            viewPagerDataSource?.getDataSource()?.setTabCallback(object : OnTab2ChangeCallback {
                override fun onTabSelected(position: Int) {
                    viewPager2.currentItem = position
                }
            })

            viewPager2.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
                override fun onPageSelected(position: Int) {
                    // Each pager event is posted to run on a later turn of the main thread's
                    // message loop. The data source is looked up again at that time, so whichever
                    // viewPageCallback is current then receives the event.
                    viewPager2.post {
                        viewPagerDataSource?.getDataSource()?.viewPageCallback
                            ?.onPageSelected(position)
                        manager.setPageSelected(position)
                    }
                }

                override fun onPageScrollStateChanged(state: Int) {
                    viewPager2.post {
                        viewPagerDataSource?.getDataSource()?.viewPageCallback
                            ?.onPageScrollStateChanged(state)
                    }
                }

                override fun onPageScrolled(
                    position: Int,
                    positionOffset: Float,
                    positionOffsetPixels: Int
                ) {
                    viewPager2.post {
                        viewPagerDataSource?.getDataSource()?.viewPageCallback
                            ?.onPageScrolled(position, positionOffset, positionOffsetPixels)
                    }
                }
            })

        }
    }
}
