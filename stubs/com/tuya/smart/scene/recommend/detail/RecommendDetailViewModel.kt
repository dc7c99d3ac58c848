// Stand-in for the vendor scene bundle's view model of a recommendation's detail (absent from the
// repo): the recommendation (by id, or the first for a device), made the scene being edited so its
// actions can be removed; saving it as a scene of the home, not wanting it, the shop link of a
// product it needs, and whether message push is available.
package com.tuya.smart.scene.recommend.detail

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.tuya.smart.scene.business.util.RelationUtil
import com.tuya.smart.scene.core.domain.action.LoadMobileStatusUseCase
import com.tuya.smart.scene.core.domain.action.LoadPushListUseCase
import com.tuya.smart.scene.core.domain.action.LoadSmsStatusUseCase
import com.tuya.smart.scene.core.domain.condition.LoadConditionAllUseCase
import com.tuya.smart.scene.core.domain.edit.ClearEditSceneUseCase
import com.tuya.smart.scene.core.domain.edit.LoadEditSceneUseCase
import com.tuya.smart.scene.core.domain.edit.RemoveActionUseCase
import com.tuya.smart.scene.core.domain.edit.UpdateEditActionUseCase
import com.tuya.smart.scene.core.domain.edit.UpdateEditSceneUseCase
import com.tuya.smart.scene.core.domain.home.RefreshNormalListUseCase
import com.tuya.smart.scene.core.domain.recommend.LoadDeviceRecommendDetailUseCase
import com.tuya.smart.scene.core.domain.recommend.LoadOemProductUrlUseCase
import com.tuya.smart.scene.core.domain.recommend.LoadProductUrlUseCase
import com.tuya.smart.scene.core.domain.recommend.LoadRecommendDetailUseCase
import com.tuya.smart.scene.core.domain.recommend.RefreshRecommendListUseCase
import com.tuya.smart.scene.core.domain.recommend.SaveRecommendUseCase
import com.tuya.smart.scene.core.domain.recommend.UnlikeDetailRecommendUseCase
import com.tuya.smart.scene.model.NormalScene
import com.tuya.smart.scene.model.RecommendScene
import com.tuya.smart.scene.model.action.SceneAction
import com.tuya.smart.scene.model.result.Result
import com.tuya.smart.scene.model.result.data
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking

@HiltViewModel
class RecommendDetailViewModel @Inject constructor(
    private val saveRecommendUseCase: SaveRecommendUseCase,
    private val unlikeDetailRecommendUseCase: UnlikeDetailRecommendUseCase,
    private val loadRecommendDetailUseCase: LoadRecommendDetailUseCase,
    private val loadDeviceRecommendDetailUseCase: LoadDeviceRecommendDetailUseCase,
    private val loadPushListUseCase: LoadPushListUseCase,
    private val refreshRecommendListUseCase: RefreshRecommendListUseCase,
    private val loadOemProductUrlUseCase: LoadOemProductUrlUseCase,
    private val loadProductUrlUseCase: LoadProductUrlUseCase,
    private val loadMobileStatusUseCase: LoadMobileStatusUseCase,
    private val loadSmsStatusUseCase: LoadSmsStatusUseCase,
    private val updateEditSceneUseCase: UpdateEditSceneUseCase,
    private val loadEditSceneUseCase: LoadEditSceneUseCase,
    private val loadConditionAllUseCase: LoadConditionAllUseCase,
    private val clearEditSceneUseCase: ClearEditSceneUseCase,
    private val updateEditActionUseCase: UpdateEditActionUseCase,
    private val removeActionUseCase: RemoveActionUseCase,
    @ApplicationContext private val context: Context,
    private val refreshNormalListUseCase: RefreshNormalListUseCase
) : ViewModel() {

    private val _recommend = MutableStateFlow<RecommendScene?>(null)
    val recommend: StateFlow<RecommendScene?> = _recommend

    /** The recommendation as the scene being edited. */
    val editScene: Flow<NormalScene?> = loadEditSceneUseCase(Unit).map { it.data }

    private val _saveResult = Channel<Result<Boolean>>(Channel.CONFLATED)
    val saveResult: Flow<Result<Boolean>> = _saveResult.receiveAsFlow()

    private val _unlikeResult = Channel<Result<Boolean?>>(Channel.CONFLATED)
    val unlikeResult: Flow<Result<Boolean?>> = _unlikeResult.receiveAsFlow()

    private val _pushAvailable = MutableStateFlow(false)
    /** Whether a message-push action can run (the phone's notifications or a bought SMS package). */
    val pushAvailable: StateFlow<Boolean> = _pushAvailable

    /** Loads the recommendation (given, by id, or the first for the device) and makes it the scene being edited. */
    fun loadRecommend(recommendId: Long?, devId: String?, preloaded: RecommendScene?) {
        viewModelScope.launch {
            val recommend = preloaded
                ?: recommendId?.takeIf { it != 0L }?.let { loadRecommendDetailUseCase(it).data }
                ?: devId?.let { loadDeviceRecommendDetailUseCase(it).data }
                ?: return@launch
            _recommend.value = recommend
            updateEditSceneUseCase(NormalScene(
                name = recommend.name, coverIcon = recommend.coverIcon, displayColor = recommend.displayColor,
                conditions = recommend.conditions, actions = recommend.actions, enabled = true
            ))
            _pushAvailable.value = loadMobileStatusUseCase(Unit).data == true || loadSmsStatusUseCase(Unit).data == true
        }
    }

    fun removeAction(action: SceneAction) {
        viewModelScope.launch { removeActionUseCase(action) }
    }

    /** Saves the edited recommendation as a scene of the home, then reloads the home's scenes and recommendations. */
    fun save(scene: NormalScene) {
        val recommend = _recommend.value ?: return
        viewModelScope.launch {
            val result = saveRecommendUseCase(recommend.id.toString() to scene)
            if (result.data == true) {
                refreshNormalListUseCase(RelationUtil.relationId_2)
                refreshRecommendListUseCase(RelationUtil.relationId_2)
            }
            _saveResult.send(result)
        }
    }

    fun unlike(scene: NormalScene) {
        val recommend = _recommend.value ?: return
        viewModelScope.launch {
            val result = unlikeDetailRecommendUseCase(recommend.id.toString() to scene)
            if (result.data == true) refreshRecommendListUseCase(RelationUtil.relationId_2)
            _unlikeResult.send(result)
        }
    }

    /** The brand's shop link of a product, else its public one. */
    suspend fun productUrl(productId: String): String? =
        loadOemProductUrlUseCase(productId).data?.url ?: loadProductUrlUseCase(productId).data?.url

    override fun onCleared() {
        runBlocking { clearEditSceneUseCase(Unit) }
        super.onCleared()
    }
}
