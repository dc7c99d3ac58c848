// Stand-in for the vendor scene bundle's view models of the home screen's scene card (absent from
// the repo; the plain and the page-container forms take the same parts): the home's tap-to-run
// scenes (the local database as it changes, and the cloud's list on refresh), the home's
// recommendations unless the user turned them off, not wanting one, and the scene operations.
package com.tuya.smart.scene.home.dashboard

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.tuya.smart.scene.business.util.RelationUtil
import com.tuya.smart.scene.core.domain.home.LoadNormalManualListUseCase
import com.tuya.smart.scene.core.domain.home.LoadNormalManualListUseCaseFromRemote
import com.tuya.smart.scene.core.domain.recommend.LoadDashboardRecommendConfig
import com.tuya.smart.scene.core.domain.recommend.LoadDashboardRecommendUseCase
import com.tuya.smart.scene.core.domain.recommend.RefreshRecommendListUseCase
import com.tuya.smart.scene.core.domain.recommend.UnlikeRecommendResult
import com.tuya.smart.scene.core.domain.recommend.UnlikeRecommendUseCase
import com.tuya.smart.scene.core.domain.recommend.WriteDashboardRecommendConfig
import com.tuya.smart.scene.home.SceneOperateViewModelDelegate
import com.tuya.smart.scene.model.NormalScene
import com.tuya.smart.scene.model.RecommendScene
import com.tuya.smart.scene.model.result.Result
import com.tuya.smart.scene.model.result.data
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch

open class SceneDashboardBaseViewModel(
    loadNormalManualListUseCase: LoadNormalManualListUseCase,
    private val loadNormalManualListUseCaseFromRemote: LoadNormalManualListUseCaseFromRemote,
    private val loadDashboardRecommendUseCase: LoadDashboardRecommendUseCase,
    private val unlikeRecommendUseCase: UnlikeRecommendUseCase,
    private val loadDashboardRecommendConfig: LoadDashboardRecommendConfig,
    private val refreshRecommendListUseCase: RefreshRecommendListUseCase,
    sceneOperateViewModelDelegate: SceneOperateViewModelDelegate,
    private val writeDashboardRecommendConfig: WriteDashboardRecommendConfig
) : ViewModel(), SceneOperateViewModelDelegate by sceneOperateViewModelDelegate {

    val dashboardManualList: Flow<List<NormalScene>> = loadNormalManualListUseCase(Unit).map { it.data }.filterNotNull()

    private val _dashboardManualListFromRemote = MutableStateFlow<List<NormalScene>>(emptyList())
    val dashboardManualListFromRemote: StateFlow<List<NormalScene>> = _dashboardManualListFromRemote

    private val _dashboardRecommendList = MutableStateFlow<List<RecommendScene>>(emptyList())
    val dashboardRecommendList: StateFlow<List<RecommendScene>> = _dashboardRecommendList

    private val _unlikeRecommendResult = Channel<Result<UnlikeRecommendResult>>(Channel.CONFLATED)
    val unlikeRecommendResult: Flow<Result<UnlikeRecommendResult>> = _unlikeRecommendResult.receiveAsFlow()

    fun refreshManualList() {
        viewModelScope.launch {
            loadNormalManualListUseCaseFromRemote(RelationUtil.relationId_2).data?.let { _dashboardManualListFromRemote.value = it }
        }
    }

    /** The home's recommendations, unless the user asked not to see them again (then none). */
    fun loadDashboardRecommendList() {
        viewModelScope.launch {
            val show = loadDashboardRecommendConfig(Unit).data ?: true
            _dashboardRecommendList.value = if (show) loadDashboardRecommendUseCase(RelationUtil.relationId_2).data.orEmpty() else emptyList()
        }
    }

    fun emptyDashboardRecommendList() {
        _dashboardRecommendList.value = emptyList()
    }

    fun unlikeRecommendScene(recommendId: Long) {
        viewModelScope.launch {
            unlikeRecommendUseCase(recommendId).collect { result ->
                if (result is Result.Success) {
                    _dashboardRecommendList.value = _dashboardRecommendList.value.filter { it.id != recommendId }
                    refreshRecommendListUseCase(RelationUtil.relationId_2)
                }
                _unlikeRecommendResult.send(result)
            }
        }
    }

    /** A change of the local tap-to-run scenes: the cloud's list again. */
    fun refreshManualListTemp() = refreshManualList()

    /** The card shows no recommendation any more. */
    fun neverShowScene() {
        viewModelScope.launch {
            writeDashboardRecommendConfig(false)
            emptyDashboardRecommendList()
        }
    }
}

@HiltViewModel
class SceneDashboardViewModel @Inject constructor(
    loadNormalManualListUseCase: LoadNormalManualListUseCase,
    loadNormalManualListUseCaseFromRemote: LoadNormalManualListUseCaseFromRemote,
    loadDashboardRecommendUseCase: LoadDashboardRecommendUseCase,
    unlikeRecommendUseCase: UnlikeRecommendUseCase,
    loadDashboardRecommendConfig: LoadDashboardRecommendConfig,
    refreshRecommendListUseCase: RefreshRecommendListUseCase,
    sceneOperateViewModelDelegate: SceneOperateViewModelDelegate,
    writeDashboardRecommendConfig: WriteDashboardRecommendConfig
) : SceneDashboardBaseViewModel(
    loadNormalManualListUseCase, loadNormalManualListUseCaseFromRemote, loadDashboardRecommendUseCase, unlikeRecommendUseCase,
    loadDashboardRecommendConfig, refreshRecommendListUseCase, sceneOperateViewModelDelegate, writeDashboardRecommendConfig
)

@HiltViewModel
class SceneDashboardDPCViewModel @Inject constructor(
    loadNormalManualListUseCase: LoadNormalManualListUseCase,
    loadNormalManualListUseCaseFromRemote: LoadNormalManualListUseCaseFromRemote,
    loadDashboardRecommendUseCase: LoadDashboardRecommendUseCase,
    unlikeRecommendUseCase: UnlikeRecommendUseCase,
    loadDashboardRecommendConfig: LoadDashboardRecommendConfig,
    refreshRecommendListUseCase: RefreshRecommendListUseCase,
    sceneOperateViewModelDelegate: SceneOperateViewModelDelegate,
    writeDashboardRecommendConfig: WriteDashboardRecommendConfig
) : SceneDashboardBaseViewModel(
    loadNormalManualListUseCase, loadNormalManualListUseCaseFromRemote, loadDashboardRecommendUseCase, unlikeRecommendUseCase,
    loadDashboardRecommendConfig, refreshRecommendListUseCase, sceneOperateViewModelDelegate, writeDashboardRecommendConfig
)
