// Stand-in for the vendor scene bundle's view model of the automation list (absent from the repo):
// the home's working automations (the local database as it changes), the invalid ones, the
// automation recommendations and collected ones, and the scene operations (turning one on or
// off); it records whether the list is empty.
package com.tuya.smart.scene.home.automation

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.tuya.smart.scene.business.util.RelationUtil
import com.tuya.smart.scene.core.domain.home.LoadInvalidAutomationListUseCase
import com.tuya.smart.scene.core.domain.home.LoadNormalAutomationListUseCase
import com.tuya.smart.scene.core.domain.home.LoadNormalAutomationListUseCaseFromRemote
import com.tuya.smart.scene.core.domain.home.WriteSceneListIsEmpty
import com.tuya.smart.scene.core.domain.recommend.LoadCollectListUseCase
import com.tuya.smart.scene.core.domain.recommend.LoadRecommendListUseCase
import com.tuya.smart.scene.home.SceneOperateViewModelDelegate
import com.tuya.smart.scene.model.NormalScene
import com.tuya.smart.scene.model.RecommendScene
import com.tuya.smart.scene.model.constant.SceneType
import com.tuya.smart.scene.model.result.Result
import com.tuya.smart.scene.model.result.data
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch

@HiltViewModel
class AutomationListViewModel @Inject constructor(
    private val loadNormalAutomationListUseCase: LoadNormalAutomationListUseCase,
    private val loadNormalAutomationListUseCaseFromRemote: LoadNormalAutomationListUseCaseFromRemote,
    private val loadInvalidAutomationListUseCase: LoadInvalidAutomationListUseCase,
    private val loadRecommendListUseCase: LoadRecommendListUseCase,
    private val loadCollectListUseCase: LoadCollectListUseCase,
    sceneOperateViewModelDelegate: SceneOperateViewModelDelegate,
    private val writeSceneListIsEmpty: WriteSceneListIsEmpty
) : ViewModel(), SceneOperateViewModelDelegate by sceneOperateViewModelDelegate {

    private val _normalAutomationList = MutableStateFlow<List<NormalScene>>(emptyList())
    val normalAutomationList: StateFlow<List<NormalScene>> = _normalAutomationList

    val refreshInvalidAutomationCount: Flow<List<NormalScene>> = loadInvalidAutomationListUseCase(Unit).map { it.data ?: emptyList() }

    val recommendAutomationList: Flow<List<RecommendScene>> =
        loadRecommendListUseCase(Unit).map { result -> result.data.orEmpty().filter { it.automation } }

    val collectAutomationList: Flow<List<RecommendScene>> =
        loadCollectListUseCase(Unit).map { result -> result.data.orEmpty().filter { it.automation } }

    init {
        viewModelScope.launch {
            loadNormalAutomationListUseCase(Unit).collect { result ->
                result.data?.let {
                    _normalAutomationList.value = it
                    writeSceneListIsEmpty(SceneType.SCENE_TYPE_AUTOMATION to it.isEmpty())
                }
            }
        }
    }

    /** The automations as the cloud has them now. */
    suspend fun loadAutomationList(): Result<List<NormalScene>> = loadNormalAutomationListUseCaseFromRemote(RelationUtil.relationId_2)
}
