/*
 * Turns a DSL template into a set of providers, forwards the host's lifecycle to them, and
 * coordinates reloads so that adapters are bound only after every provider has reported back. init
 * looks up one provider for each fixed slot and one for each content entry, and records each with
 * its config in providerConfigMap; the insertion order of that map is the order of every later
 * fan-out. reloadContainer clears the shared data and the loaded set, then asks each provider to
 * reload. Each provider answers through refreshProvider, which counts reports on the main thread.
 * When all have reported, it binds each adapter in providerMap, clears the reloading flag and, on
 * the first pass, swaps the skeleton for the content view. init must run before onCreate, because
 * onCreate hands providers the context and proxy that init sets up.
 */
package com.tuya.smart.tydpcore.container.base

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Handler
import android.os.Looper
import android.view.View

import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView

import com.tuya.smart.android.common.utils.L
import com.tuya.smart.base.utils.TYBarUtils
import com.tuya.smart.tydpcore.bean.ConfigWrapper
import com.tuya.smart.tydpcore.bean.DSLNodeType
import com.tuya.smart.tydpcore.bean.DSLTemplate
import com.tuya.smart.tydpcore.bean.ExtParam
import com.tuya.smart.tydpcore.bean.ProviderWrapper
import com.tuya.smart.tydpcore.core.TYProviderManager
import com.tuya.smart.tydpcore.datasource.AbstractCleanShareDataSource
import com.tuya.smart.tydpcore.datasource.AbstractShareDataSource
import com.tuya.smart.tydpcore.datasource.DataSourceCache
import com.tuya.smart.tydpcore.datasource.DataSourceManager
import com.tuya.smart.tydpcore.datasource.IDataSourceManager
import com.tuya.smart.tydpcore.provider.DefaultEmptyProvider
import com.tuya.smart.tydpcore.provider.DefaultErrorProvider
import com.tuya.smart.tydpcore.provider.DefaultLoadingProvider
import com.tuya.smart.tydpcore.provider.DefaultRefreshHeaderProvider
import com.tuya.smart.tydpcore.provider.base.AbstractDPCProvider
import com.tuya.smart.tydpcore.provider.proxy.AbstractMultiProviderProxy
import com.tuya.smart.tydpcore.provider.proxy.MultiProviderProxyImpl
import com.tuya.smart.tydpcore.stat.DPCStateEvent
import com.tuya.smart.tydpcore.utils.Node

import java.util.HashMap
import java.util.HashSet
import java.util.LinkedList
import java.util.concurrent.atomic.AtomicBoolean

abstract class TYDPCContainer : IContainer, IContainerLifecycle {
    /**
     * Set in init; closeContainer and initSystemBarColor act only when this context is an
     * Activity.
     */
    var mContext: Context? = null
    protected var mDSLTemplate: DSLTemplate? = null
    protected var mFragment: Fragment? = null
    protected var mHeaderProvider: AbstractDPCProvider? = null
    protected var mSkeletonProvider: AbstractDPCProvider? = null
    protected var mBackgroundProvider: AbstractDPCProvider? = null
    protected var mEmptyProvider: AbstractDPCProvider? = null
    protected var mErrorProvider: AbstractDPCProvider? = null
    protected var mLoadingProvider: AbstractDPCProvider? = null
    protected var mPullAnimationProvider: AbstractDPCProvider? = null
    protected var mLoadMoreProvider: AbstractDPCProvider? = null
    /**
     * refreshProvider posts its work here, so providerLoaded and the binding pass are touched on
     * the main thread only; onDestroy drops any pending posts.
     */
    protected val mHandler = Handler(Looper.getMainLooper())
    /**
     * The shared data cache that providers reach through createShareDataSource; reloadContainer
     * empties it with cleanData before each full reload.
     */
    protected val mDatasource = DataSourceCache()
    protected val mDatasourceManager = DataSourceManager(mDatasource)
    /**
     * Content providers in template order, holding only those the manager found.
     */
    protected var mContentProvider = LinkedList<AbstractDPCProvider>()
    /**
     * Adapter per provider used by bindData; a provider with no entry here is skipped when
     * binding.
     */
    protected val providerMap = HashMap<AbstractDPCProvider, RecyclerView.Adapter<*>>()
    /**
     * Linked map, so iteration follows init's insertion order: header, background, empty, error,
     * loading, pull animation, load more, skeleton, then content. Keys are provider instances, so
     * a repeated instance keeps one entry, holding the later config. Its size is the count
     * refreshProvider waits for.
     */
    val providerConfigMap = linkedMapOf<AbstractDPCProvider, ConfigWrapper>()
    /**
     * Providers that have reported since the last reload, plus any the skip-list reload marked in
     * advance.
     */
    private val providerLoaded = HashSet<AbstractDPCProvider>()
    /**
     * Set when a reload starts and cleared only when every provider has reported, so reload
     * requests in between are ignored.
     */
    protected val reloading = AtomicBoolean(false)
    /**
     * True until the first complete pass; it decides whether the skeleton is shown, and it is
     * passed to each provider's reloadProvider.
     */
    private val firstLoad = AtomicBoolean(true)
    companion object{
        const val TAG: String = "TYDPCContainer"
    }
    private var containerProxy : ContainerProxy? = null

    override fun getFragment(): Fragment? {
        return mFragment
    }

    fun getProviderConfigMap_2() {
    }

    /**
     * 获取类型对应的Provider
     */
    abstract fun getProviders(node: Node): List<ProviderWrapper>
    abstract val view : View

    open fun init(mContext: Context, mDSLTemplate: DSLTemplate) {
        containerProxy = ContainerProxy(this)
        this.mContext = mContext
        this.mDSLTemplate = mDSLTemplate
        DPCStateEvent.trackInitContainer()
        // search provider
        mHeaderProvider = TYProviderManager.getInstance().findProviderByName(mDSLTemplate.header?.name)
        if (mHeaderProvider != null) {
            providerConfigMap[mHeaderProvider!!] =
                ConfigWrapper(mDSLTemplate.header?.name, ExtParam(mDSLTemplate.header?.config), mDSLTemplate.header)
        }

        mBackgroundProvider = TYProviderManager.getInstance().findProviderByName(mDSLTemplate.background?.name)
        if (mBackgroundProvider != null) {
            providerConfigMap[mBackgroundProvider!!] =
                ConfigWrapper(mDSLTemplate.background?.name, ExtParam(mDSLTemplate.background?.config), mDSLTemplate.background)
        }

        // For the empty, error, loading and load-more slots a default provider replaces a failed
        // lookup, so these four slots always get an entry and their null checks always pass.
        mEmptyProvider = TYProviderManager.getInstance().findProviderByName(mDSLTemplate.emptyPage?.name) ?: DefaultEmptyProvider()
        if (mEmptyProvider != null) {
            providerConfigMap[mEmptyProvider!!] =
                ConfigWrapper(mDSLTemplate.emptyPage?.name, ExtParam(mDSLTemplate.emptyPage?.config), mDSLTemplate.emptyPage)
        }

        mErrorProvider = TYProviderManager.getInstance().findProviderByName(mDSLTemplate.errorPage?.name) ?: DefaultErrorProvider()
        if (mErrorProvider != null) {
            providerConfigMap[mErrorProvider!!] =
                ConfigWrapper(mDSLTemplate.errorPage?.name, ExtParam(mDSLTemplate.errorPage?.config), mDSLTemplate.errorPage)
        }

        mLoadingProvider = TYProviderManager.getInstance().findProviderByName(mDSLTemplate.loadingPage?.name) ?: DefaultLoadingProvider()
        if (mLoadingProvider != null) {
            providerConfigMap[mLoadingProvider!!] =
                ConfigWrapper(mDSLTemplate.loadingPage?.name, ExtParam(mDSLTemplate.loadingPage?.config), mDSLTemplate.loadingPage)
        }

        mPullAnimationProvider = TYProviderManager.getInstance().findProviderByName(mDSLTemplate.pullAnimation?.name)
        if (mPullAnimationProvider != null) {
            providerConfigMap[mPullAnimationProvider!!] =
                ConfigWrapper(mDSLTemplate.pullAnimation?.name, ExtParam(mDSLTemplate.pullAnimation?.config), mDSLTemplate.pullAnimation)
        }

        mLoadMoreProvider = TYProviderManager.getInstance().findProviderByName(mDSLTemplate.loadMore?.name) ?: DefaultRefreshHeaderProvider()
        if (mLoadMoreProvider != null) {
            providerConfigMap[mLoadMoreProvider!!] =
                ConfigWrapper(mDSLTemplate.loadMore?.name, ExtParam(mDSLTemplate.loadMore?.config), mDSLTemplate.loadMore)
        }

        mSkeletonProvider = TYProviderManager.getInstance().findProviderByName(mDSLTemplate.skeleton?.name)
        if (mSkeletonProvider != null) {
            providerConfigMap[mSkeletonProvider!!] =
                ConfigWrapper(mDSLTemplate.skeleton?.name, ExtParam(mDSLTemplate.skeleton?.config), mDSLTemplate.skeleton)
        }

        // search content provider
        mDSLTemplate.content?.forEach {
            // A content entry with no matching provider is logged and dropped, so it takes no part
            // in lifecycle calls or completion counting.
            val provider = TYProviderManager.getInstance().findProviderByName(it.name)
            if (provider != null) {
                mContentProvider.add(provider)
                providerConfigMap[provider] = ConfigWrapper(it.name, ExtParam(it.config), it)
            } else {
                L.w(TAG, "not found provider by name : ${it.name}")
            }
        }

        L.i(TAG, "======== loaded provider ======== ")
        providerConfigMap.forEach {
            L.i(TAG, "load providerName=${it.value.name} provider=${it.key}")
        }
        L.i(TAG, "================================")
    }

    /**
     * Passes a fresh ExtParam when the wrapper holds none, so providers never receive null here.
     */
    override fun onCreate(fragment: Fragment) {
        mFragment = fragment
        providerConfigMap.forEach {
            it.key.onCreate(mContext, containerProxy, it.value.extParam ?: ExtParam())
        }
    }

    override fun onViewCreated() {
        providerConfigMap.forEach {
            it.key.onViewCreated()
        }
    }

    /**
     * The skeleton is shown before the flag is set, and only on the first load. The loaded set is
     * cleared before any provider is asked to reload, so only reports from this round count. Each
     * provider then gets the overload that takes the first-load flag, followed by the no-argument
     * one.
     */
    override fun reloadContainer() {
        if (reloading.get()) {
            return
        }
        if (firstLoad.get()) {
            mSkeletonProvider?.let { showSkeletonContainer(it) }
        }
        reloading.set(true)
        mDatasource.cleanData()
        providerLoaded.clear()
        providerConfigMap.forEach {
            it.key.reloadProvider(firstLoad.get())
            it.key.reloadProvider()
        }
    }

    /**
     * Skipped providers are marked as loaded in advance, so completion waits only for the rest.
     * For example, with 9 entries and 2 skipped, the set starts at 2 and the bind pass runs after
     * 7 reports. This path never shows the skeleton, yet it still clears all shared data.
     */
    protected fun reloadContainer(skipList: List<AbstractDPCProvider>) {
        if (reloading.get()) {
            return
        }
        reloading.set(true)
        mDatasource.cleanData()
        providerLoaded.clear()
        providerLoaded.addAll(skipList)
        providerConfigMap.forEach {
            if (!skipList.contains(it.key)) {
                it.key.reloadProvider(firstLoad.get())
                it.key.reloadProvider()
            }
        }
    }

    /**
     * Reloads the first entry whose configured name equals name. It changes neither reloading nor
     * providerLoaded, so if all providers are already counted, the report that follows takes
     * refreshProvider's single-bind path.
     */
    fun reloadProviderByName(name : String) {
        providerConfigMap.filter {
            name.equals(it.value.name)
        }.map { it.key }.firstOrNull()?.let {
            it.reloadProvider(firstLoad.get())
            it.reloadProvider()
        }
    }

    /**
     * Returns a fresh lookup that is not added to providerConfigMap, so the container neither
     * forwards lifecycle calls to it nor counts it.
     */
    fun createProvider(name: String) : AbstractDPCProvider? {
        return TYProviderManager.getInstance().findProviderByName(name)
    }

    /**
     * Has two modes. When every provider is already counted, this is a lone refresh that binds
     * only this provider's adapter. Otherwise the provider is added to the set, where a repeat
     * report adds nothing. With 9 entries, the ninth distinct report triggers the full pass.
     */
    override fun refreshProvider(provider: AbstractDPCProvider) {
        mHandler.post {
            if (providerLoaded.size == providerConfigMap.size) {
                L.i(TAG, "单刷 refreshed Provider=$provider")
                L.i(TAG, "绑定 bindData adapter Provider=$provider")
                providerMap[provider]?.let {
                    provider.bindData(it)
                }
                return@post
            } else {
                if (!providerLoaded.contains(provider)) {
                    providerLoaded.add(provider)
                    L.i(TAG, "全刷 refreshed Provider=$provider")
                }
            }
            // Names of providers still pending, computed only for the log line.
            val unRefresh = providerConfigMap.filter {
                !providerLoaded.contains(it.key)
            }.map { it.key.javaClass.simpleName }.toList()
            L.i(TAG, "providerLoaded.size= ${providerLoaded.size} providerConfigMap.size=${providerConfigMap.size} unRefresh=$unRefresh")
            // Full pass: hide the refresh loading, bind every adapter in map order, allow reloads
            // again, and on the first pass show content before hiding the skeleton;
            // checkSetProviders runs last on each complete pass.
            if (providerLoaded.size == providerConfigMap.size) {
                hideRefreshLoading()

                L.i(TAG, "=========== Provider bindData ==============")
                providerConfigMap.forEach {
                    L.i(TAG, "绑定 bindData providerMap[${it.key}] = ${providerMap[it.key].toString()}")
                    providerMap[it.key]?.let { adapter ->
                        L.i(TAG, "绑定 bindData adapter Provider=${it.key}")
                        it.key.bindData(adapter)
                    }
                }
                L.i(TAG, "================================")
                reloading.set(false)
                if (firstLoad.get()) {
                    firstLoad.set(false)
                    showContentView()
                    mSkeletonProvider?.let { hideSkeletonContainer(it) }
                }
                checkSetProviders()
            }
        }
    }

    override fun createMultiProviderProxy(
        originalProvider: AbstractDPCProvider,
        originalContainer: IContainer,
        providers: List<AbstractDPCProvider>
    ): AbstractMultiProviderProxy {
        return MultiProviderProxyImpl(originalProvider, originalContainer, providers)
    }

    /**
     * Keyed and unkeyed creation both go to the same cache that reloadContainer cleans; being
     * final, subclasses cannot route them elsewhere.
     */
    final override fun <S : Any, F> createShareDataSource(
        key: String,
        iShareDataSource: AbstractShareDataSource<S, F>
    ): AbstractCleanShareDataSource<S, F> {
        return mDatasource.createShareDataSource(key, iShareDataSource)
    }

    final override fun <S : Any, F> createShareDataSource(
        iShareDataSource: AbstractShareDataSource<S, F>
    ): AbstractCleanShareDataSource<S, F> {
        return mDatasource.createShareDataSource(iShareDataSource)
    }

    /**
     * These go through the cache's white-list entry points; how such sources are treated on
     * cleanData is decided by DataSourceCache.
     */
    override fun <S : Any, F> createShareDataSourceToWhiteList(
        iShareDataSource: AbstractShareDataSource<S, F>
    ): AbstractCleanShareDataSource<S, F> {
        return mDatasource.createShareDataSourceToWhiteList(iShareDataSource)
    }

    override fun <S : Any, F> createShareDataSourceToWhiteList(
        key: String,
        iShareDataSource: AbstractShareDataSource<S, F>
    ): AbstractCleanShareDataSource<S, F> {
        return mDatasource.createShareDataSourceToWhiteList(key, iShareDataSource)
    }

    override fun getDataSourceManager(): IDataSourceManager {
        return mDatasourceManager
    }

    /**
     * Does nothing when the context is not an Activity.
     */
    override fun closeContainer() {
        (mContext as? Activity)?.finish()
    }

    /**
     * Applies the color only when the context is an Activity; otherwise the call is ignored.
     */
    override fun initSystemBarColor(statusBarColor: Int) {
        (mContext as? Activity)?.let {
            TYBarUtils.setStatusBarColor(it, statusBarColor, true)
        }
    }

    /**
     * Start, resume, pause and stop are forwarded to each provider in map order.
     */
    override fun onStart() {
        providerConfigMap.forEach {
            it.key.onStart()
        }
    }

    override fun onResume() {
        providerConfigMap.forEach {
            it.key.onResume()
        }
    }

    override fun onPause() {
        providerConfigMap.forEach {
            it.key.onPause()
        }
    }

    override fun onStop() {
        providerConfigMap.forEach {
            it.key.onStop()
        }
    }

    /**
     * Providers are notified while the maps are still filled. Then the data is cleaned, the maps
     * are cleared, and queued refreshProvider blocks are removed so they cannot run against the
     * emptied state.
     */
    override fun onDestroy() {
        providerConfigMap.forEach {
            it.key.onDestroy()
        }
        mDatasource.clean()
        providerMap.clear()
        providerConfigMap.clear()
        mHandler.removeCallbacksAndMessages(null)
    }

    /**
     * Every provider receives every result and decides for itself whether the request code is its
     * own.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        providerConfigMap.forEach {
            it.key.onActivityResult(requestCode, resultCode, data)
        }
    }

    /**
     * Returns clone() of the node rather than the stored instance. Only CONTENT depends on the
     * provider, through the node saved with it in init; other types come from the template
     * whichever provider asks.
     */
    override fun getDSLNode(type: DSLNodeType, provider: AbstractDPCProvider): DSLTemplate.Config? {
        return when(type) {
            DSLNodeType.HEADER -> { mDSLTemplate?.header?.clone() }
            DSLNodeType.CONTENT -> { providerConfigMap[provider]?.node?.clone() }
            DSLNodeType.CONTAINER -> { mDSLTemplate?.container?.clone() }
            DSLNodeType.BACKGROUND -> { mDSLTemplate?.background?.clone() }
            DSLNodeType.EMPTY_PAGE -> { mDSLTemplate?.emptyPage?.clone() }
            DSLNodeType.ERROR_PAGE -> { mDSLTemplate?.errorPage?.clone() }
            DSLNodeType.LOADING_PAGE -> { mDSLTemplate?.loadingPage?.clone() }
            DSLNodeType.PULL_ANIMATION -> { mDSLTemplate?.pullAnimation?.clone() }
            DSLNodeType.LOAD_MORE -> {
                mDSLTemplate?.loadMore?.clone()
            }
            DSLNodeType.SKELETON -> {
                mDSLTemplate?.skeleton?.clone()
            }
        }
    }

    /**
     * 判断是否加载完毕，通知业务层
     */
    abstract fun checkSetProviders()
    /**
     * Called once, when the first full pass completes, just before the skeleton is hidden.
     */
    abstract fun showContentView()
    protected open fun showRefreshLoading() {}
    protected open fun showLoadMoreLoading() {}
    override fun hideLoadMoreLoading() {}
    /**
     * Called at the start of every completed full pass in refreshProvider.
     */
    protected open fun hideRefreshLoading() {}
    /**
     * 使用List方式设置
     */
    abstract fun setProviders(node: Node, providers: List<ProviderWrapper>)
    abstract fun setProviders(node: Node, providers: List<ProviderWrapper>, skipList: List<ProviderWrapper>)
}
