// Stand-in for the vendor scene bundle's use case: the result of running a scene: the devices of
// its actions that did not take part (offline or gone), by id.
package com.tuya.smart.scene.core.domain.execute

import com.tuya.smart.scene.core.domain.UseCase
import com.tuya.smart.standin.StandInStore
import kotlinx.coroutines.CoroutineDispatcher

class LoadExecuteResultUseCase(dispatcher: CoroutineDispatcher) : UseCase<String, List<String>>(dispatcher) {
    override suspend fun execute(parameters: String): List<String> {
        val s = StandInStore.get()
        return synchronized(s) {
            s.scenes[parameters]?.actions.orEmpty().mapNotNull { it.devId }
                .filter { s.devices[it]?.online != true }
        }
    }
}
