// Stand-ins for the vendor scene bundle's collectors of the device scenes screen (absent from the
// repo): the lists go to their adapters; a scene operation's destination opens over the screen.
package com.tuya.smart.scene.home.device

import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.ListAdapter
import com.tuya.smart.scene.home.NavigationAction
import com.tuya.smart.scene.model.NormalScene
import kotlinx.coroutines.flow.FlowCollector

class ManualListCollector(
    @Suppress("UNUSED_PARAMETER") activity: FragmentActivity,
    private val adapter: ListAdapter<NormalScene, *>
) : FlowCollector<List<NormalScene>> {
    override suspend fun emit(value: List<NormalScene>) = adapter.submitList(value)
}

class AutomationListCollector(
    @Suppress("UNUSED_PARAMETER") activity: FragmentActivity,
    private val adapter: ListAdapter<NormalScene, *>
) : FlowCollector<List<NormalScene>> {
    override suspend fun emit(value: List<NormalScene>) = adapter.submitList(value)
}

class NavigationActionCollector(private val activity: FragmentActivity) : FlowCollector<NavigationAction> {
    override suspend fun emit(value: NavigationAction) = value.navigation(activity, activity.supportFragmentManager)
}
