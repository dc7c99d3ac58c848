// Stand-in for the vendor scene bundle's use case: whether the scene tab's guide was shown.
package com.tuya.smart.scene.core.domain.home

import com.tuya.smart.scene.core.domain.UseCase
import com.tuya.smart.scene.repository.api.PreferenceStorage
import kotlinx.coroutines.CoroutineDispatcher

class LoadGuideShownConfig(
    private val preferenceStorage: PreferenceStorage,
    dispatcher: CoroutineDispatcher
) : UseCase<Unit, Boolean>(dispatcher) {
    override suspend fun execute(parameters: Unit): Boolean = preferenceStorage.guideShown
}
