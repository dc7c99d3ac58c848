/*
 * Treats each manual list emission purely as a signal: the list itself is ignored and the view
 * model's refreshManualListTemp is called.
 */
package com.tuya.smart.scene.home.dashboard

import com.tuya.smart.scene.model.NormalScene
import kotlinx.coroutines.flow.FlowCollector

class ManualListRefreshCollector(private val fragment: SceneDashboardFragment) : FlowCollector<List<NormalScene>> {

    override suspend fun emit(value: List<NormalScene>) {
        with(fragment) {
            viewModel.refreshManualListTemp()
        }
    }

}
