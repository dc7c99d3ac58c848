// Stand-in for the vendor scene bundle's use case: records whether the scene tab's guide was shown.
package com.tuya.smart.scene.core.domain.home

import com.tuya.smart.scene.core.domain.UseCase
import com.tuya.smart.scene.repository.api.PreferenceStorage
import kotlinx.coroutines.CoroutineDispatcher

class WriteGuideShownConfig(
    private val preferenceStorage: PreferenceStorage,
    dispatcher: CoroutineDispatcher
) : UseCase<Boolean, Unit>(dispatcher) {
    override suspend fun execute(parameters: Boolean) {
        preferenceStorage.guideShown = parameters
    }
}
