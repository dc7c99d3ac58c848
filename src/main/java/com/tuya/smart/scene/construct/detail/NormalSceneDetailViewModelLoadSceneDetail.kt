/*
 * Loads a scene into the shared edit state: with a null or empty id it collects the current edit
 * scene; otherwise it fetches the detail for the relation id, seeds the edit scene with it, then
 * collects.
 */
package com.tuya.smart.scene.construct.detail

import com.tuya.smart.scene.business.util.RelationUtil
import com.tuya.smart.scene.core.domain.edit.LoadSceneDetailParam
import com.tuya.smart.scene.model.result.data
import kotlinx.coroutines.flow.collectLatest

internal suspend fun NormalSceneDetailViewModel.loadSceneDetail(sceneId: String?) {
    if (sceneId.isNullOrEmpty()) {
        loadEditSceneUseCase.invoke(Unit).collectLatest(editSceneCollector(this))
    } else {
        LoadSceneDetailParam(homeId = RelationUtil.getRelationId(), id = sceneId).let {
            loadSceneDetailUseCase.invoke(it).data
        }?.also {
            initEditNormalScene(it)
            updateEditSceneUseCase.invoke(it)
        }
        loadEditSceneUseCase.invoke(Unit).collectLatest(editSceneCollectorAfterLoad(this))
    }
}
