// Stand-in for the vendor scene bundle's view model of the tap-to-run list (absent from the repo):
// the home's working tap-to-run scenes (the local database as it changes, after a first read), the
// count of invalid ones, the tap-to-run recommendations and collected ones, running a scene and
// the scene operations; it records whether the list is empty.
package com.tuya.smart.scene.home.manual

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.tuya.smart.scene.core.domain.execute.ExecuteManualUseCase
import com.tuya.smart.scene.core.domain.home.LoadInvalidManualListUseCase
import com.tuya.smart.scene.core.domain.home.LoadNormalManualListUseCase
import com.tuya.smart.scene.core.domain.home.LoadNormalManualListUseCaseFromRemote
import com.tuya.smart.scene.core.domain.home.LoadSceneListByTypeUseCase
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
class ManualListViewModel @Inject constructor(
    private val loadNormalManualListUseCase: LoadNormalManualListUseCase,
    private val loadNormalManualListUseCaseFromRemote: LoadNormalManualListUseCaseFromRemote,
    private val loadInvalidManualListUseCase: LoadInvalidManualListUseCase,
    sceneOperateViewModelDelegate: SceneOperateViewModelDelegate,
    private val executeManualUseCase: ExecuteManualUseCase,
    private val loadSceneListByTypeUseCase: LoadSceneListByTypeUseCase,
    private val loadRecommendListUseCase: LoadRecommendListUseCase,
    private val loadCollectListUseCase: LoadCollectListUseCase,
    private val writeSceneListIsEmpty: WriteSceneListIsEmpty
) : ViewModel(), SceneOperateViewModelDelegate by sceneOperateViewModelDelegate {

    private val _normalManualList = MutableStateFlow<List<NormalScene>>(emptyList())
    val normalManualList: StateFlow<List<NormalScene>> = _normalManualList

    val refreshInvalidManualCount: Flow<List<NormalScene>> = loadInvalidManualListUseCase(Unit).map { it.data ?: emptyList() }

    val recommendManualList: Flow<List<RecommendScene>> =
        loadRecommendListUseCase(Unit).map { result -> result.data.orEmpty().filter { !it.automation } }

    val collectManualList: Flow<List<RecommendScene>> =
        loadCollectListUseCase(Unit).map { result -> result.data.orEmpty().filter { !it.automation } }

    private var bleIotDataListening = false

    init {
        viewModelScope.launch {
            loadNormalManualListUseCase(Unit).collect { result ->
                result.data?.let {
                    _normalManualList.value = it
                    writeSceneListIsEmpty(SceneType.SCENE_TYPE_MANUAL to it.isEmpty())
                }
            }
        }
    }

    /** The first read of the list, from the local database. */
    suspend fun loadManualList(): Result<List<NormalScene>> = loadSceneListByTypeUseCase(SceneType.SCENE_TYPE_MANUAL)

    /** A tap on a tap-to-run scene runs it (asking first when one of its devices is offline). */
    fun clickScene(sceneId: String, source: String) {
        validateExecuteData(sceneId, source)
    }

    /** Scenes run over Bluetooth report their data to this list while it is shown (no such scene in the SDK stand-in). */
    fun registerBleIotDataListener() {
        bleIotDataListening = true
    }

    fun unregisterBleIotDataListener() {
        bleIotDataListening = false
    }
}
