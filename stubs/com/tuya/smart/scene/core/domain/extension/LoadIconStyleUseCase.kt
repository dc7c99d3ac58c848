// Stand-in for the vendor scene bundle's use case: the scene styles fetched.
package com.tuya.smart.scene.core.domain.extension

import com.tuya.smart.scene.core.domain.UseCase
import com.tuya.smart.scene.model.edit.SceneStyle
import com.tuya.smart.scene.repository.api.ExtRepository
import kotlinx.coroutines.CoroutineDispatcher

class LoadIconStyleUseCase(
    private val extRepository: ExtRepository,
    dispatcher: CoroutineDispatcher
) : UseCase<Unit, SceneStyle?>(dispatcher) {
    override suspend fun execute(parameters: Unit): SceneStyle? = extRepository.loadIconStyle()
}
