/*
 * Builds the home page content from the container's providers. If the DSL template has a container
 * config, it inflates a layout holding the rvCollapsed list, a sticky list and a ViewPager, and
 * splits the configured "sticky" and "pages" providers out of mContentProvider. Without a config,
 * every provider goes into one plain RecyclerView. Each provider's adapter is stored in
 * providerMap, and its ConcatAdapter/RecyclerView pair in mConcatMap; the rvCollapsed pair is what
 * getContentConcatPair returns. onCreate must run before initContentLayout so that the shared
 * pager data source exists, and the content stays hidden until showContentView.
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
import androidx.viewpager.widget.ViewPager
import com.google.android.material.appbar.AppBarLayout
import com.tuya.smart.tydpcore.R
import com.tuya.smart.tydpcore.container.base.ViewDPCContainer
import com.tuya.smart.tydpcore.datasource.AbstractShareDataSource
import com.tuya.smart.tydpcore.datasource.source.PagerWrapper
import com.tuya.smart.tydpcore.datasource.source.ViewPagerDataSource
import com.tuya.smart.tydpcore.provider.base.AbstractDPCProvider
import com.tuya.smart.tydpcore.view.PaddingItemDecoration
import com.tuya.smart.tydpcore.view.ViewPagerSlideEventManager

class HomeViewPageContainer: ViewDPCContainer() {

    /**
     * These are the config keys whose values name, by provider config name, the provider shown in
     * the sticky list and the one that drives the ViewPager.
     */
    companion object {
        const val HOMEPAGE_STICKY = "sticky"
        const val HOMEPAGE_PAGES = "pages"
    }

    private var mContentRV: RecyclerView? = null
    private var mContentConcatAdapter: ConcatAdapter? = null
    private var mContentView: View? = null
    private var viewPagerDataSource: AbstractShareDataSource<PagerWrapper, String>? = null

    override fun onCreate(fragment: Fragment) {
        super.onCreate(fragment)
        // initViewPager hands the ViewPager to this shared data source, so if onCreate has not run
        // the pager is never published.
        viewPagerDataSource = dataSourceManager.createShareDataSourceToWhiteList(ViewPagerDataSource::class.java)
    }

    override fun initContentLayout() {
        // With no providers or no context, only the empty view is shown and mContentRV stays null,
        // so getContentConcatPair would throw.
        if (mContentProvider.isEmpty() || mContext == null) {
            mEmptyView?.visibility = View.VISIBLE
            return
        }
        val rvContainer = mView?.findViewById<RelativeLayout>(R.id.swipe_target)
        val contentView = mDSLTemplate?.container?.config?.let { config ->
            val layoutView = LayoutInflater.from(mContext!!).inflate(R.layout.layout_homepage_container2, null, false)
            val sticky = config.getString(HOMEPAGE_STICKY)
            val pages = config.getString(HOMEPAGE_PAGES)
            var stickyDPCProvider: AbstractDPCProvider? = null
            var pagesDPCProvider: AbstractDPCProvider? = null
            // Names are compared case-sensitively and an empty config value matches nothing. If
            // several providers share a name, the last one iterated wins.
            providerConfigMap.entries.forEach {
                if (sticky.isNotEmpty() && it.value.name.equals(sticky, false)) {
                    stickyDPCProvider = it.key
                }
                if (pages.isNotEmpty() && it.value.name.equals(pages, false)) {
                    pagesDPCProvider = it.key
                }
            }
            //1. 移除所有的sticky、pages
            stickyDPCProvider?.run { mContentProvider.remove(this) }
            // Removing the matched providers changes mContentProvider itself, so the
            // PaddingItemDecoration built in initCollapsed sees only the remaining providers.
            pagesDPCProvider?.run { mContentProvider.remove(this) }
            //2. 设置合理的模块
            val collapsedDPCProvider = mContentProvider.filter { it != stickyDPCProvider && it != pagesDPCProvider }
            initCollapsed(layoutView, collapsedDPCProvider)
            initSticky(layoutView, stickyDPCProvider)
            initViewPager(layoutView, pagesDPCProvider)
            layoutView
        } ?: kotlin.run {
            val rvCollapsed = RecyclerView(mContext!!)
            initCollapsed(rvCollapsed)
            rvCollapsed
        }
        rvContainer?.addView(contentView, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
        mContentView = contentView
        // The view is attached hidden, and showContentView later makes it visible.
        mContentView?.visibility = View.GONE
    }

    override fun getContentConcatPair(): Pair<ConcatAdapter, RecyclerView> {
        // Both values are set only by initCollapsed, so this throws if initContentLayout returned
        // early or has not run.
        return Pair(mContentConcatAdapter!!, mContentRV!!)
    }

    override fun showContentView() {
        mContentView?.visibility = View.VISIBLE
    }

    /**
     * Only providers with a non-null adapter add to the ConcatAdapter, in list order, yet every
     * provider is mapped to the shared pair. Example: for providers A, B, C where B's adapter is
     * null, the list shows A then C, while mConcatMap holds entries for all three.
     */
    private fun initCollapsed(rootView: View, collapsedProviders: List<AbstractDPCProvider>) {
        val rvCollapsed = rootView.findViewById<RecyclerView>(R.id.rvCollapsed)
        rvCollapsed.layoutManager = LinearLayoutManager(mContext!!)
        rvCollapsed.itemAnimator = null
        collapsedProviders.forEach {
            providerMap[it] = it.adapter
        }
        val contentAdapters = collapsedProviders.filter {
            providerMap[it] != null
        }.map {
            providerMap[it]!!
        }
        val concatAdapter = ConcatAdapter(contentAdapters)

        //设置RV的padding
        val dslContainer = mDSLTemplate?.container?.config
        val paddingItemDecoration =
            PaddingItemDecoration(dslContainer, concatAdapter, mContentProvider, providerConfigMap)
        rvCollapsed.addItemDecoration(paddingItemDecoration)

        rvCollapsed.adapter = concatAdapter
        collapsedProviders.forEach { mConcatMap[it] = Pair(concatAdapter, rvCollapsed) }
        mContentRV = rvCollapsed
        mContentConcatAdapter = concatAdapter
    }

    private fun initCollapsed(rvCollapsed: RecyclerView) {
        //一级页面
        rvCollapsed.layoutManager = LinearLayoutManager(mContext!!)
        rvCollapsed.itemAnimator = null
        mContentProvider.forEach {
            providerMap[it] = it.adapter
        }
        val contentAdapters = mContentProvider.filter {
            providerMap[it] != null
        }.map {
            providerMap[it]!!
        }
        val concatAdapter = ConcatAdapter(contentAdapters)

        //设置RV的padding
        val dslContainer = mDSLTemplate?.container?.config
        val paddingItemDecoration =
            PaddingItemDecoration(dslContainer, concatAdapter, mContentProvider, providerConfigMap)
        rvCollapsed.addItemDecoration(paddingItemDecoration)

        rvCollapsed.adapter = concatAdapter
        mContentProvider.forEach { mConcatMap[it] = Pair(concatAdapter, rvCollapsed) }
        mContentRV = rvCollapsed
        mContentConcatAdapter = concatAdapter
    }

    /**
     * With no sticky provider the list is hidden and nothing is registered. Otherwise that
     * provider's adapter alone fills a separate ConcatAdapter, and the provider is mapped to that
     * pair.
     */
    private fun initSticky(rootView: View, stickProvider: AbstractDPCProvider?) {
        //吸顶
        val rvSticky = rootView.findViewById<RecyclerView>(R.id.stickyGroup)
        rvSticky.layoutManager = LinearLayoutManager(mContext!!)
        rvSticky.itemAnimator = null
        if (stickProvider == null) {
            rvSticky.visibility = View.GONE
        } else {
            providerMap[stickProvider] = stickProvider.adapter
            // This throws if the sticky provider's adapter is null.
            val concatAdapter = ConcatAdapter(providerMap[stickProvider]!!)
            rvSticky.adapter = concatAdapter
            mConcatMap[stickProvider] = Pair(concatAdapter, rvSticky)
        }
    }

    /**
     * ViewPagerSlideEventManager links the app bar, rvCollapsed and the pager, and reports through
     * the callback whether pull-to-refresh and load-more should be on. Load-more is never
     * re-enabled while mDisableLoadMore is set.
     */
    private fun initViewPager(rootView: View, pagesProvider: AbstractDPCProvider?) {
        //页面联动
        val rvCollapsed = rootView.findViewById<View>(R.id.rvCollapsed)
        val appBarLayout = rootView.findViewById<AppBarLayout>(R.id.appBar)
        val viewPager = rootView.findViewById<ViewPager>(R.id.viewpager)
        viewPagerDataSource?.getDataSource()?.viewPager = viewPager
        val viewPagerSlideEventManager = ViewPagerSlideEventManager(appBarLayout, rvCollapsed, viewPager, object : ViewPagerSlideEventManager.SwipeCallback {
            override fun onRefreshEnable(enable: Boolean) {
                mSwipeToLoadLayout?.setRefreshEnabled(enable)
            }

            override fun onLoadMoreEnable(enable: Boolean) {
                if (!mDisableLoadMore) {
                    mSwipeToLoadLayout?.setLoadMoreEnabled(enable)
                }
            }
        })
        // The pages provider's adapter is only stored in providerMap here; it gets no mConcatMap
        // entry and is not set on the ViewPager in this method.
        pagesProvider?.run {
            providerMap[this] = this.adapter
            var isInit = false
            viewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
                override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
                    // The first scroll callback passes the current position to the manager once,
                    // so it has a page before any onPageSelected call arrives.
                    if (!isInit) {
                        viewPagerSlideEventManager.setPageSelected(position)
                        isInit = true
                    }
                }

                override fun onPageSelected(position: Int) {
                    viewPagerSlideEventManager.setPageSelected(position)
                }

                override fun onPageScrollStateChanged(state: Int) {}
            })
        }
    }

}
