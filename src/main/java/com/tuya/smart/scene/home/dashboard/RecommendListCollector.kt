/*
 * Submits each recommended scene list to the optional recommend adapter, then scrolls the
 * dashboard to the top one second later, restarting that wait on every new list.
 */
package com.tuya.smart.scene.home.dashboard

import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.tuya.smart.scene.model.RecommendScene
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch

class RecommendListCollector(private val adapter: ListAdapter<RecommendScene, RecyclerView.ViewHolder>?, private val fragment: SceneDashboardFragment) : FlowCollector<List<RecommendScene>> {

    private var scrollJob: Job? = null

    override suspend fun emit(value: List<RecommendScene>) {
        // With no adapter the submit is skipped, but the delayed scroll is still scheduled.
        adapter?.submitList(value)
        scrollJob?.cancel()
        scrollJob = fragment.viewLifecycleOwner.lifecycleScope.launch {
            delay(1000)
            RecommendScrollToTopRunnable(fragment).run()
        }
    }

}
