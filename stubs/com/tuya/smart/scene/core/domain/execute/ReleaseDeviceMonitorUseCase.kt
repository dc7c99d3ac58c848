// Stand-in for the vendor scene bundle's use case: stops listening to the scene SDK's pushes.
package com.tuya.smart.scene.core.domain.execute

import com.tuya.smart.scene.core.domain.UseCase
import com.tuya.smart.standin.SceneSdk
import kotlinx.coroutines.CoroutineDispatcher

class ReleaseDeviceMonitorUseCase(dispatcher: CoroutineDispatcher) : UseCase<Unit, Unit>(dispatcher) {
    override suspend fun execute(parameters: Unit) = SceneSdk().executeService().unRegisterDeviceMqttListener()
}
