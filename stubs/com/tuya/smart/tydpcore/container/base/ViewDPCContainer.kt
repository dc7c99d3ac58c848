// Stands in for the vendor page-container kit's view container (absent from the repo): the page's
// view (a pull-to-refresh layout around the content, which the container fills, and a state list
// for the empty page and the skeleton), the providers' blocks shown and hidden in their lists, and
// the content providers a page gets or sets (set while a reload runs: when it ends).
package com.tuya.smart.tydpcore.container.base

import android.view.LayoutInflater
import android.view.View
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.tuya.smart.tydpcore.R
import com.tuya.smart.tydpcore.bean.ConfigWrapper
import com.tuya.smart.tydpcore.bean.ProviderWrapper
import com.tuya.smart.tydpcore.provider.base.AbstractDPCProvider
import com.tuya.smart.tydpcore.utils.Node
import com.tuya.smart.uispecs.component.SwipeToLoadLayout

abstract class ViewDPCContainer : TYDPCContainer() {
    protected var mView: View? = null
    protected var mEmptyView: View? = null
    protected var mSwipeToLoadLayout: SwipeToLoadLayout? = null
    protected var mDisableLoadMore = false
    protected val mConcatMap = HashMap<AbstractDPCProvider, Pair<ConcatAdapter, RecyclerView>>()
    private var mStateList: RecyclerView? = null
    private val hiddenProviders = HashSet<AbstractDPCProvider>()
    private var pendingProviders: Pair<List<ProviderWrapper>, List<ProviderWrapper>>? = null

    /** Builds the content into R.id.swipe_target of mView. */
    abstract fun initContentLayout()

    abstract fun getContentConcatPair(): Pair<ConcatAdapter, RecyclerView>

    override val view: View
        get() = mView ?: LayoutInflater.from(mContext).inflate(R.layout.layout_dpc_container, null, false).also { root ->
            mView = root
            mSwipeToLoadLayout = root.findViewById(R.id.swipe_layout)
            mSwipeToLoadLayout?.setOnRefreshListener { reloadContainer() }
            val stateList = root.findViewById<RecyclerView>(R.id.dpc_state_list)
            stateList.layoutManager = LinearLayoutManager(mContext)
            mEmptyProvider?.let { stateList.adapter = it.adapter }
            mStateList = stateList
            mEmptyView = stateList
            initContentLayout()
        }

    override fun hideRefreshLoading() {
        mSwipeToLoadLayout?.setRefreshing(false)
    }

    override fun showSkeletonContainer(provider: AbstractDPCProvider) {
        mStateList?.adapter = provider.adapter
        mStateList?.visibility = View.VISIBLE
    }

    override fun hideSkeletonContainer(provider: AbstractDPCProvider) {
        mStateList?.visibility = View.GONE
        mEmptyProvider?.let { mStateList?.adapter = it.adapter }
    }

    override fun isProviderVisible(provider: AbstractDPCProvider): Boolean =
        mConcatMap.containsKey(provider) && !hiddenProviders.contains(provider)

    override fun hideProvider(provider: AbstractDPCProvider) {
        val adapter = providerMap[provider] ?: return
        if (hiddenProviders.add(provider)) mConcatMap[provider]?.first?.removeAdapter(adapter)
    }

    /** Puts the block back in its list, after the shown blocks that come before it. */
    override fun showProvider(provider: AbstractDPCProvider) {
        val adapter = providerMap[provider] ?: return
        val concat = mConcatMap[provider]?.first ?: return
        if (!hiddenProviders.remove(provider)) return
        val before = mContentProvider.takeWhile { it != provider }
            .count { mConcatMap[it]?.first === concat && !hiddenProviders.contains(it) && providerMap[it] != null }
        concat.addAdapter(before, adapter)
    }

    override fun getProviders(node: Node): List<ProviderWrapper> =
        mContentProvider.map { ProviderWrapper(providerConfigMap[it]?.name, it, providerConfigMap[it]?.extParam) }

    override fun setProviders(node: Node, providers: List<ProviderWrapper>) {
        setProviders(node, providers, emptyList())
    }

    override fun setProviders(node: Node, providers: List<ProviderWrapper>, skipList: List<ProviderWrapper>) {
        pendingProviders = Pair(providers, skipList)
        if (!reloading.get()) checkSetProviders()
    }

    /** Puts in the content providers last set, if any: the new ones are created, the page's list refilled and reloaded. */
    override fun checkSetProviders() {
        val (providers, skipList) = pendingProviders ?: return
        pendingProviders = null
        val (concat, list) = mContentProvider.firstOrNull()?.let { mConcatMap[it] } ?: getContentConcatPair()
        mContentProvider.forEach { old ->
            providerMap[old]?.let { concat.removeAdapter(it) }
            if (providers.none { it.provider == old }) {
                providerConfigMap.remove(old)
                providerMap.remove(old)
                mConcatMap.remove(old)
                hiddenProviders.remove(old)
                old.onDestroy()
            }
        }
        mContentProvider.clear()
        providers.forEach { wrapper ->
            val provider = wrapper.provider
            if (!providerConfigMap.containsKey(provider)) {
                providerConfigMap[provider] = ConfigWrapper(wrapper.name, wrapper.extParam, null)
                provider.onCreate(mContext, ContainerProxy(this), wrapper.extParam ?: com.tuya.smart.tydpcore.bean.ExtParam())
                providerMap[provider] = provider.adapter
            }
            mContentProvider.add(provider)
            mConcatMap[provider] = Pair(concat, list)
            if (!hiddenProviders.contains(provider)) providerMap[provider]?.let { concat.addAdapter(it) }
        }
        reloadContainer(skipList.map { it.provider })
    }
}
