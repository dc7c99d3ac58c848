// Stand-in for the vendor scene bundle's use cases of the stored flag whether the dashboard card
// shows recommended scenes: read it, and write it.
package com.tuya.smart.scene.core.domain.recommend

import com.tuya.smart.scene.core.domain.UseCase
import com.tuya.smart.scene.repository.api.PreferenceStorage
import kotlinx.coroutines.CoroutineDispatcher

class LoadDashboardRecommendConfig(
    private val preferenceStorage: PreferenceStorage,
    dispatcher: CoroutineDispatcher
) : UseCase<Unit, Boolean>(dispatcher) {
    override suspend fun execute(parameters: Unit): Boolean = preferenceStorage.dashboardRecommend
}

class WriteDashboardRecommendConfig(
    private val preferenceStorage: PreferenceStorage,
    dispatcher: CoroutineDispatcher
) : UseCase<Boolean, Unit>(dispatcher) {
    override suspend fun execute(parameters: Boolean) {
        preferenceStorage.dashboardRecommend = parameters
    }
}
