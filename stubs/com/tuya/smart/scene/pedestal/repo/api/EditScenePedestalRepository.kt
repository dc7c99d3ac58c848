// Stand-in for the vendor scene SDK's contract of the scene being edited, as its in-memory
// implementation (repository/DefaultEditScenePedestalRepository) fills it.
package com.tuya.smart.scene.pedestal.repo.api

import com.tuya.smart.scene.model.result.Result
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

interface EditScenePedestalRepository<C, A, S> {
    val internalEditScene: MutableStateFlow<S?>
    val editScene: StateFlow<S?>
    val nameEvent: Flow<Result<S>>
    var hasChange: Boolean
    fun updateAction(sceneActions: List<A>, index: Int?)
    fun updateCondition(sceneConditions: C, index: Int?)
    fun removeAction(action: A)
    fun sortAction(sortActions: List<A>)
    fun removeCondition(condition: C)
    fun updateActionList(sceneActions: List<A>)
    fun setEditScene(normalScene: S?)
}
