// Stand-in for the vendor scene bundle's action use cases (absent from the repo): light scenes to
// link to, and the message push kinds and packages, through the action repository.
package com.tuya.smart.scene.core.domain.action

import com.tuya.smart.scene.core.domain.UseCase
import com.tuya.smart.scene.model.NormalScene
import com.tuya.smart.scene.model.action.PushItem
import com.tuya.smart.scene.repository.api.ActionRepository
import kotlinx.coroutines.CoroutineDispatcher

/** Parameter: the home id. */
class LoadLinkLightSceneUseCase(
    private val actionRepository: ActionRepository,
    dispatcher: CoroutineDispatcher
) : UseCase<Long, List<NormalScene>>(dispatcher) {
    override suspend fun execute(parameters: Long) = actionRepository.loadLinkLightScene(parameters)
}

class LoadPushListUseCase(
    private val actionRepository: ActionRepository,
    dispatcher: CoroutineDispatcher
) : UseCase<Unit, List<PushItem>>(dispatcher) {
    override suspend fun execute(parameters: Unit) = actionRepository.loadPushList()
}

class LoadMobilePushUseCase(
    private val actionRepository: ActionRepository,
    dispatcher: CoroutineDispatcher
) : UseCase<Unit, Int>(dispatcher) {
    override suspend fun execute(parameters: Unit) = actionRepository.loadMobilePush()
}

class LoadSmsPushUseCase(
    private val actionRepository: ActionRepository,
    dispatcher: CoroutineDispatcher
) : UseCase<Unit, Int>(dispatcher) {
    override suspend fun execute(parameters: Unit) = actionRepository.loadSmsPush()
}

class LoadMobileStatusUseCase(
    private val actionRepository: ActionRepository,
    dispatcher: CoroutineDispatcher
) : UseCase<Unit, Boolean>(dispatcher) {
    override suspend fun execute(parameters: Unit) = actionRepository.loadMobileStatus()
}

class LoadSmsStatusUseCase(
    private val actionRepository: ActionRepository,
    dispatcher: CoroutineDispatcher
) : UseCase<Unit, Boolean>(dispatcher) {
    override suspend fun execute(parameters: Unit) = actionRepository.loadSmsStatus()
}
