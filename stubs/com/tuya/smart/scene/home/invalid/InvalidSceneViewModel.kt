// Stand-in for the vendor scene bundle's view model of the invalid-scene dialog (absent from the
// repo): the home's invalid tap-to-run scenes or automations, and deleting them all.
package com.tuya.smart.scene.home.invalid

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.tuya.smart.scene.business.util.RelationUtil
import com.tuya.smart.scene.core.domain.DeleteBatchSceneParam
import com.tuya.smart.scene.core.domain.DeleteBatchSceneUseCase
import com.tuya.smart.scene.core.domain.home.LoadInvalidAutomationListUseCase
import com.tuya.smart.scene.core.domain.home.LoadInvalidManualListUseCase
import com.tuya.smart.scene.model.NormalScene
import com.tuya.smart.scene.model.result.Result
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch

@HiltViewModel
class InvalidSceneViewModel @Inject constructor(
    private val loadInvalidAutomationListUseCase: LoadInvalidAutomationListUseCase,
    private val loadInvalidManualListUseCase: LoadInvalidManualListUseCase,
    private val deleteBatchSceneUseCase: DeleteBatchSceneUseCase
) : ViewModel() {

    /** The invalid scenes of the kind asked for (tap-to-run when [manual]), as the local database changes. */
    fun invalidList(manual: Boolean): Flow<Result<List<NormalScene>>> =
        if (manual) loadInvalidManualListUseCase(Unit) else loadInvalidAutomationListUseCase(Unit)

    private val _deleteResult = Channel<Result<Boolean>>(Channel.CONFLATED)
    val deleteResult: Flow<Result<Boolean>> = _deleteResult.receiveAsFlow()

    fun deleteScenes(scenes: List<NormalScene>) {
        viewModelScope.launch {
            deleteBatchSceneUseCase(DeleteBatchSceneParam(RelationUtil.relationId_2, scenes.mapNotNull { it.id }))
                .collect { _deleteResult.send(it) }
        }
    }
}
