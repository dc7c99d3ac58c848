package com.tuya.smart.scene.home.dashboard

import android.os.Handler
import android.os.Looper
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.tuya.smart.scene.model.RecommendScene
import kotlinx.coroutines.flow.FlowCollector

class RecommendListCollector(private val adapter: ListAdapter<RecommendScene, RecyclerView.ViewHolder>?, private val fragment: SceneDashboardFragment) : FlowCollector<List<RecommendScene>> {

    /**
     * A null adapter receives nothing, but the scroll is still scheduled.
     */
    override suspend fun emit(value: List<RecommendScene>) {
        adapter?.submitList(value)
        Handler(Looper.getMainLooper()).run {
            removeCallbacksAndMessages(null)
            // Scrolls to the top 1000 ms after the list is submitted.
            postDelayed(RecommendScrollToTopRunnable(fragment), 1000)
        }
    }

}
