/*
 * Pushes each emitted manual scene list into the manual adapter, then schedules a scroll of the
 * dashboard back to its first row.
 */
package com.tuya.smart.scene.home.dashboard

import androidx.lifecycle.lifecycleScope
import com.tuya.smart.scene.model.NormalScene
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch

class ManualListCollector(private val adapter: DashboardManualAdapter, private val fragment: SceneDashboardFragment) : FlowCollector<List<NormalScene>> {

    private var scrollJob: Job? = null

    override suspend fun emit(value: List<NormalScene>) {
        adapter.submitList(value)
        // Cancelling the pending job means a burst of lists scrolls only once, one second after
        // the last list arrives.
        scrollJob?.cancel()
        scrollJob = fragment.viewLifecycleOwner.lifecycleScope.launch {
            delay(1000)
            ManualScrollToTopRunnable(fragment).run()
        }
    }

}
