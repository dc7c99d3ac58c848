// Stand-in for the vendor scene bundle's view model of the recommendation list (absent from the
// repo): the home's recommendations of one kind and the collected ones, and reloading them.
package com.tuya.smart.scene.recommend.list

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.tuya.smart.scene.business.util.RelationUtil
import com.tuya.smart.scene.core.domain.recommend.LoadCollectListUseCase
import com.tuya.smart.scene.core.domain.recommend.LoadRecommendListUseCase
import com.tuya.smart.scene.core.domain.recommend.RefreshRecommendListUseCase
import com.tuya.smart.scene.model.RecommendScene
import com.tuya.smart.scene.model.constant.SceneType
import com.tuya.smart.scene.model.result.data
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch

@HiltViewModel
class RecommendListViewModel @Inject constructor(
    private val loadRecommendListUseCase: LoadRecommendListUseCase,
    private val loadCollectListUseCase: LoadCollectListUseCase,
    private val refreshRecommendListUseCase: RefreshRecommendListUseCase
) : ViewModel() {

    fun recommendList(sceneType: SceneType): Flow<List<RecommendScene>> =
        loadRecommendListUseCase(Unit).map { result ->
            result.data.orEmpty().filter { it.automation == (sceneType == SceneType.SCENE_TYPE_AUTOMATION) }
        }

    fun collectList(sceneType: SceneType): Flow<List<RecommendScene>> =
        loadCollectListUseCase(Unit).map { result ->
            result.data.orEmpty().filter { it.automation == (sceneType == SceneType.SCENE_TYPE_AUTOMATION) }
        }

    fun refreshRecommendList() {
        viewModelScope.launch { refreshRecommendListUseCase(RelationUtil.relationId_2) }
    }
}
