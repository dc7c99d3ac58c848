// Stand-in for the vendor scene bundle's use case: the scene tab's guide banners.
package com.tuya.smart.scene.core.domain.home

import com.tuya.smart.scene.core.domain.UseCase
import com.tuya.smart.scene.model.ext.BannerList
import com.tuya.smart.scene.repository.api.ExtRepository
import kotlinx.coroutines.CoroutineDispatcher

class LoadGuideBannerSceneUseCase(
    private val extRepository: ExtRepository,
    dispatcher: CoroutineDispatcher
) : UseCase<Unit, BannerList?>(dispatcher) {
    override suspend fun execute(parameters: Unit): BannerList? = extRepository.loadGuideBannerScene()
}
