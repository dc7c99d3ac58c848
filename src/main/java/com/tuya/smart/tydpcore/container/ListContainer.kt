/*
 * Builds the content as one vertical RecyclerView whose ConcatAdapter chains the adapters of all
 * content providers in list order, with padding supplied by PaddingItemDecoration. Each provider
 * maps to that single pair in mConcatMap. The list is attached hidden, and showContentView reveals
 * it.
 */
package com.tuya.smart.tydpcore.container

import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.tuya.smart.tydpcore.R
import com.tuya.smart.tydpcore.container.base.ViewDPCContainer
import com.tuya.smart.tydpcore.view.PaddingItemDecoration

class ListContainer: ViewDPCContainer() {

    private var mContentView: RecyclerView? = null
    private var mConcatAdapter: ConcatAdapter? = null

    override fun initContentLayout() {
        // If this returns early, both fields stay null and getContentConcatPair throws.
        if (mContentProvider.isEmpty() || mContext == null) {
            mEmptyView?.visibility = View.VISIBLE
            return
        }
        val rvContainer = mView?.findViewById<RelativeLayout>(R.id.swipe_target)
        mContentView = RecyclerView(mContext!!)
        //一级页面
        mContentProvider.forEach {
            providerMap[it] = it.adapter
        }
        val contentAdapters = mContentProvider.filter {
            providerMap[it] != null
        }.map {
            providerMap[it]!!
        }
        mContentView!!.itemAnimator = null
        mContentView!!.layoutManager = LinearLayoutManager(mContext!!)
        val concatAdapter = ConcatAdapter(contentAdapters)

        //设置RV的padding
        val dslContainer = mDSLTemplate?.container?.config
        val paddingItemDecoration = PaddingItemDecoration(dslContainer, concatAdapter, mContentProvider, providerConfigMap)
        mContentView!!.addItemDecoration(paddingItemDecoration)

        mContentView!!.adapter = concatAdapter
        rvContainer?.addView(mContentView, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))

        mContentProvider.forEach { mConcatMap[it] = Pair(concatAdapter, mContentView!!) }
        mContentView?.visibility = View.GONE
        mConcatAdapter = concatAdapter
    }

    override fun getContentConcatPair(): Pair<ConcatAdapter, RecyclerView> {
        return Pair(mConcatAdapter!!, mContentView!!)
    }

    override fun showContentView() {
        mContentView?.visibility = View.VISIBLE
    }

}
