// Stand-in for the vendor scene bundle's use case: the brand's shop link of a device product (product id).
package com.tuya.smart.scene.core.domain.recommend

import com.tuya.smart.scene.core.domain.UseCase
import com.tuya.smart.scene.model.ext.ProductUrl
import com.tuya.smart.scene.business.util.RelationUtil
import com.tuya.smart.scene.repository.api.RecommendRepository
import kotlinx.coroutines.CoroutineDispatcher

class LoadOemProductUrlUseCase(
    private val recommendRepository: RecommendRepository,
    dispatcher: CoroutineDispatcher
) : UseCase<String, ProductUrl?>(dispatcher) {
    override suspend fun execute(parameters: String): ProductUrl? =
        recommendRepository.getOemProductUrl(RelationUtil.relationId_2, parameters, java.util.Locale.getDefault().country)
}
