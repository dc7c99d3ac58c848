// Stand-in for the vendor scene bundle's view model of the scene sort/manage screen (absent from
// the repo): the home's tap-to-run scenes or automations from the cloud, in their order, saving a
// new order and deleting a scene.
package com.tuya.smart.scene.home.sort

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.tuya.smart.scene.business.util.RelationUtil
import com.tuya.smart.scene.core.domain.DeleteSceneParam
import com.tuya.smart.scene.core.domain.DeleteSceneUseCase
import com.tuya.smart.scene.core.domain.home.LoadNormalAutomationListUseCaseFromRemote
import com.tuya.smart.scene.core.domain.home.LoadNormalManualListUseCaseFromRemote
import com.tuya.smart.scene.core.domain.home.SortSceneListUseCase
import com.tuya.smart.scene.model.NormalScene
import com.tuya.smart.scene.model.constant.SceneType
import com.tuya.smart.scene.model.result.Result
import com.tuya.smart.scene.model.result.data
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch

@HiltViewModel
class SceneSortViewModel @Inject constructor(
    private val loadNormalManualListUseCaseFromRemote: LoadNormalManualListUseCaseFromRemote,
    private val loadNormalAutomationListUseCaseFromRemote: LoadNormalAutomationListUseCaseFromRemote,
    private val sortSceneListUseCase: SortSceneListUseCase,
    private val deleteSceneUseCase: DeleteSceneUseCase
) : ViewModel() {

    private val _normalList = MutableStateFlow<MutableList<NormalScene>>(mutableListOf())
    val normalList: StateFlow<MutableList<NormalScene>> = _normalList

    private val _sortResult = Channel<Result<Boolean?>>(Channel.CONFLATED)
    val sortResult: Flow<Result<Boolean?>> = _sortResult.receiveAsFlow()

    private val _deleteResult = Channel<Result<Boolean>>(Channel.CONFLATED)
    val deleteResult: Flow<Result<Boolean>> = _deleteResult.receiveAsFlow()

    fun loadNormalList(sceneType: SceneType) {
        viewModelScope.launch {
            val result = if (sceneType == SceneType.SCENE_TYPE_MANUAL) loadNormalManualListUseCaseFromRemote(RelationUtil.relationId_2)
            else loadNormalAutomationListUseCaseFromRemote(RelationUtil.relationId_2)
            result.data?.let { _normalList.value = it.toMutableList() }
        }
    }

    /** Saves the order of the scenes as given (the others of the home keep theirs after them). */
    fun sortNormalList(list: MutableList<NormalScene>) {
        viewModelScope.launch {
            _sortResult.send(sortSceneListUseCase(list.mapNotNull { it.id }))
        }
    }

    fun deleteScene(scene: NormalScene) {
        val sceneId = scene.id ?: return
        viewModelScope.launch {
            deleteSceneUseCase(DeleteSceneParam(RelationUtil.relationId_2, sceneId)).collect { _deleteResult.send(it) }
        }
    }
}
