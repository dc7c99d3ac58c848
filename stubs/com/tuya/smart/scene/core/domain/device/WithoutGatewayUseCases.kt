// Stand-in for the vendor scene bundle's use cases of a scene kept on a device without gateway
// (absent from the repo): the device the scene's actions go to, and the check of the actions added
// and deleted (each device answers or not), through the device repository.
package com.tuya.smart.scene.core.domain.device

import com.tuya.smart.scene.core.domain.UseCase
import com.tuya.smart.scene.model.action.SceneAction
import com.tuya.smart.scene.model.constant.createSceneType.ValidateSceneActionEnum
import com.tuya.smart.scene.model.rn.WithoutGatewayParamBean
import com.tuya.smart.scene.repository.api.DeviceRepository
import kotlinx.coroutines.CoroutineDispatcher

class ValidateSceneWithoutGatewayParam(
    val addActions: List<SceneAction>?,
    val deleteActions: List<SceneAction>?,
    val localId: String,
    val id: Long,
    val actionType: ValidateSceneActionEnum
)

/** Device id -> what it answered, for the devices that took their actions and those that did not. */
class ValidateSceneWithoutGatewayResult(
    val sucDevIdMap: Map<String, String>?,
    val failDevIdMap: Map<String, String>?,
    val actionType: ValidateSceneActionEnum
)

class InitDevGroupBuilderUseCase(
    private val deviceRepository: DeviceRepository,
    dispatcher: CoroutineDispatcher
) : UseCase<WithoutGatewayParamBean, Unit>(dispatcher) {
    override suspend fun execute(parameters: WithoutGatewayParamBean) = deviceRepository.initDevGroupBuilder(parameters.devId)
}

class ValidateSceneWithoutGatewayUseCase(
    private val deviceRepository: DeviceRepository,
    dispatcher: CoroutineDispatcher
) : UseCase<ValidateSceneWithoutGatewayParam, ValidateSceneWithoutGatewayResult>(dispatcher) {
    override suspend fun execute(parameters: ValidateSceneWithoutGatewayParam): ValidateSceneWithoutGatewayResult {
        val actions = parameters.addActions.orEmpty() + parameters.deleteActions.orEmpty()
        val answers = deviceRepository.validateWithoutGateway(actions)
        return ValidateSceneWithoutGatewayResult(answers.filterValues { it }.mapValues { "success" },
            answers.filterValues { !it }.mapValues { "offline" }, parameters.actionType)
    }
}
