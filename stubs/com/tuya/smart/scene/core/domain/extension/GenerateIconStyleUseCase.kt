// Stand-in for the vendor scene bundle's use case: fetches the scene styles (once).
package com.tuya.smart.scene.core.domain.extension

import com.tuya.smart.scene.core.domain.UseCase
import com.tuya.smart.scene.repository.api.ExtRepository
import kotlinx.coroutines.CoroutineDispatcher

class GenerateIconStyleUseCase(
    private val extRepository: ExtRepository,
    dispatcher: CoroutineDispatcher
) : UseCase<Unit, Unit>(dispatcher) {
    override suspend fun execute(parameters: Unit) = extRepository.generateIconStyle()
}
