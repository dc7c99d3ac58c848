package com.tuya.smart.scene.home.dashboard

import android.os.Handler
import android.os.Looper
import com.tuya.smart.scene.model.NormalScene
import kotlinx.coroutines.flow.FlowCollector

class ManualListCollector(private val adapter: DashboardManualAdapter, private val fragment: SceneDashboardFragment) : FlowCollector<List<NormalScene>> {

    override suspend fun emit(value: List<NormalScene>) {
        // Scrolls to the top 1000 ms after the new manual list is submitted.
        adapter.submitList(value)
        Handler(Looper.getMainLooper()).run {
            removeCallbacksAndMessages(null)
            postDelayed(ManualScrollToTopRunnable(fragment), 1000)
        }
    }

}
