// Stand-in for the scene bundle's use cases (absent from the repo): whether the geofence
// explanation was shown (at once, on the live data), and recording that it was.
package com.tuya.smart.scene.core.domain.condition

import com.tuya.smart.scene.core.domain.MediatorUseCase
import com.tuya.smart.scene.core.domain.UseCase
import com.tuya.smart.scene.model.result.Result
import com.tuya.smart.scene.repository.api.PreferenceStorage
import kotlinx.coroutines.CoroutineDispatcher

class LoadGeofenceExplainShownConfig(
    private val sharedPreferenceStorage: PreferenceStorage
) : MediatorUseCase<Unit, Boolean>() {
    override fun execute(parameters: Unit) {
        result.value = Result.Success(sharedPreferenceStorage.geofenceExplainShown)
    }
}

class WriteGeofenceExplainShownConfig(
    private val sharedPreferenceStorage: PreferenceStorage,
    dispatcher: CoroutineDispatcher
) : UseCase<Boolean, Unit>(dispatcher) {
    override suspend fun execute(parameters: Boolean) {
        sharedPreferenceStorage.geofenceExplainShown = parameters
    }
}
