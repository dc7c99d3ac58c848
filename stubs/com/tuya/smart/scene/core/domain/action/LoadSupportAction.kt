// Stand-in for the scene bundle's use case (absent from the repo): the action executors that the
// bundle's own editors handle (SceneUtil's edit dispatch); a scene with another asks for an update.
package com.tuya.smart.scene.core.domain.action

import com.tuya.smart.scene.core.domain.UseCase
import com.tuya.smart.scene.model.constant.automationTypeArray
import com.tuya.smart.scene.model.constant.pushTypeArray
import kotlinx.coroutines.CoroutineDispatcher

class LoadSupportAction(dispatcher: CoroutineDispatcher) : UseCase<Unit, List<String>>(dispatcher) {
    override suspend fun execute(parameters: Unit): List<String> =
        listOf("ruleTrigger", "ruleLightTrigger", "delay", "irIssueVii", "dpStep", "toggle",
            "deviceGroupDpIssue", "dpIssue", "irIssue") + automationTypeArray + pushTypeArray
}
