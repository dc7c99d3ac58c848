/*
 * Binds one recommended scene to a dashboard list card, filling its icon, fixed title and scene
 * name. It wires the card's tap to open the detail and its delete control to report the scene id,
 * through callbacks that come from whoever creates the holder.
 */
package com.tuya.smart.scene.recommend.dashboard

import android.net.Uri
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.tuya.smart.scene.business.util.HomeThemeUtil
import com.tuya.smart.scene.model.RecommendScene
import com.tuya.smart.scene.recommend.R
import com.tuya.smart.scene.recommend.databinding.DashboardRecommendItemBinding

class DashboardRecommendViewHolder(
    private val binding: DashboardRecommendItemBinding,
    private val unlikeRecommend: (Long) -> Unit,
    private val launchRecommendDetail: (RecommendScene) -> Unit
) : RecyclerView.ViewHolder(binding.root) {

    /**
     * A null cover or name resets those view fields, so a reused holder shows no stale values.
     */
    fun binding(recommendScene: RecommendScene) {
        binding.root.run {
            // The theme is applied on every bind, and the step is skipped when there is no style
            // service.
            HomeThemeUtil.getStyleService()?.applyTheme(
                binding.root,
                "home_recommend_tab"
            )

            sceneIconImageURI = recommendScene.coverIcon?.let { Uri.parse(it) }
            sceneTitle = itemView.resources.getString(R.string.ty_home_Intelligent_recommendation)
            sceneContent = recommendScene.name ?: ""
            // Listeners are replaced on each bind, so each click reports the scene last bound to
            // this holder.
            setOnClickListener {
                launchRecommendDetail(recommendScene)
            }
            scenceDeleteOnClickListener = View.OnClickListener { v: View? ->
                unlikeRecommend(recommendScene.id)
            }
        }
    }
}
