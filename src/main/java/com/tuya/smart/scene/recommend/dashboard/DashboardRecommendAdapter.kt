/*
 * Shows RecommendScene tiles through a ListAdapter, which diffs each submitted list against the
 * current one using DIFF. Each holder receives both callbacks when it is created, and binding
 * passes it the scene at its position.
 */
package com.tuya.smart.scene.recommend.dashboard

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.tuya.smart.scene.model.RecommendScene
import com.tuya.smart.scene.recommend.databinding.DashboardRecommendItemBinding

/**
 * The home page card's recommendations, one tile each: a tap opens its detail, its delete button
 * passes its id to unlikeRecommend.
 */
class DashboardRecommendAdapter(
    private val unlikeRecommend: (Long) -> Unit,
    private val launchRecommendDetail: (RecommendScene) -> Unit
) : ListAdapter<RecommendScene, RecyclerView.ViewHolder>(DIFF) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        DashboardRecommendViewHolder(
            DashboardRecommendItemBinding.inflate(LayoutInflater.from(parent.context), parent, false),
            unlikeRecommend,
            launchRecommendDetail
        )

    /**
     * The cast is unchecked, but every holder comes from onCreateViewHolder, which builds only
     * DashboardRecommendViewHolder.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as DashboardRecommendViewHolder).binding(getItem(position))
    }

    companion object {
        private val DIFF = object : DiffUtil.ItemCallback<RecommendScene>() {
            // Scenes with the same id count as the same tile, so a changed scene is rebound in
            // place and not removed and reinserted.
            override fun areItemsTheSame(oldItem: RecommendScene, newItem: RecommendScene) = oldItem.id == newItem.id

            // Uses equals, so a tile is rebound only when equals reports that the scene differs.
            override fun areContentsTheSame(oldItem: RecommendScene, newItem: RecommendScene) = oldItem == newItem
        }
    }
}
