// The scene bundle's collector of the scenes' home (absent from the repo, written from its caller):
// each home (id, name) goes to the tab's toolbar.
package com.tuya.smart.scene.home.tab

import kotlinx.coroutines.flow.FlowCollector

class RelationPairCollector(private val fragment: SceneViewPagerFragment) : FlowCollector<Pair<Long, String?>> {
    override suspend fun emit(value: Pair<Long, String?>) = fragment.updateFamilyInfo(value)
}
