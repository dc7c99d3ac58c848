// Stand-in for the vendor scene bundle's recommendation repository: the cloud's scene templates
// (StandInStore.recommends) as the home sees them: those for its devices' products (or for any
// home), less the ones it unliked; its collected ones; and the products' shop links.
package com.tuya.smart.scene.repository.repository

import com.tuya.smart.scene.api.ISceneService
import com.tuya.smart.scene.model.RecommendScene
import com.tuya.smart.scene.model.ext.ProductUrl
import com.tuya.smart.scene.model.ext.PublicProductUrl
import com.tuya.smart.scene.repository.api.RecommendRepository
import com.tuya.smart.standin.StandInStore
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow

class DefaultRecommendRepository(private val sceneService: ISceneService) : RecommendRepository {

    private val store get() = StandInStore.get()

    private val _recommendListData = MutableStateFlow<MutableList<RecommendScene>>(mutableListOf())
    private val _collectListData = MutableStateFlow<MutableList<RecommendScene>>(mutableListOf())

    override val recommendListData: Flow<MutableList<RecommendScene>> = _recommendListData
    override val collectListData: Flow<MutableList<RecommendScene>> = _collectListData

    private fun homeOf(relationId: Long?): Long = relationId ?: store.sceneHomeId

    private fun toScene(r: StandInStore.Recommend, homeId: Long) = RecommendScene(
        id = r.id, name = r.name, coverIcon = r.coverIcon, automation = r.automation,
        productIds = r.productIds.toList(), collected = homeId in r.collectedIn
    )

    /** The home's devices' product ids. */
    private fun homeProducts(homeId: Long): Set<String> =
        store.devices.values.filter { it.homeId == homeId }.mapNotNull { it.productId }.toSet()

    private fun forHome(homeId: Long): List<RecommendScene> = synchronized(store) {
        val products = homeProducts(homeId)
        store.recommends.values
            .filter { homeId !in it.unlikedIn && (it.productIds.isEmpty() || it.productIds.any { p -> p in products }) }
            .map { toScene(it, homeId) }
    }

    override suspend fun getProductUrl(relationId: Long?, productId: String, countryCode: String): PublicProductUrl? =
        synchronized(store) { store.productShopUrls[productId] }?.let { PublicProductUrl(productId, it) }

    override suspend fun getOemProductUrl(relationId: Long?, productId: String, countryCode: String): ProductUrl? =
        synchronized(store) { store.productShopUrls[productId] }?.let { ProductUrl(productId, it) }

    override suspend fun requestRecommendDetail(relationId: Long?, sceneId: String): RecommendScene? =
        synchronized(store) { store.recommends[sceneId.toLongOrNull()]?.let { toScene(it, homeOf(relationId)) } }

    override suspend fun getRecommendsByDevice(relationId: Long?, deviceId: String, size: Int): List<RecommendScene>? {
        val homeId = homeOf(relationId)
        val product = synchronized(store) { store.devices[deviceId]?.takeIf { it.homeId == homeId }?.productId } ?: return null
        return synchronized(store) {
            store.recommends.values.filter { homeId !in it.unlikedIn && product in it.productIds }.map { toScene(it, homeId) }
        }.take(size)
    }

    override suspend fun getHomeRecommend(relationId: Long?): List<RecommendScene> = forHome(homeOf(relationId))

    override suspend fun getRecommendAll(relationId: Long?): List<RecommendScene> = forHome(homeOf(relationId))

    override suspend fun refreshRecommendAll(relationId: Long?) {
        _recommendListData.value = forHome(homeOf(relationId)).toMutableList()
    }

    override suspend fun refreshCollectAll(relationId: Long?) {
        val homeId = homeOf(relationId)
        _collectListData.value = synchronized(store) {
            store.recommends.values.filter { homeId in it.collectedIn }.map { toScene(it, homeId) }
        }.toMutableList()
    }

    /** Whether at least two recommendations suit the home's devices. */
    override suspend fun requireRecommendMatchTwo(relationId: Long?): Boolean? {
        val homeId = homeOf(relationId)
        val products = synchronized(store) { homeProducts(homeId) }
        return forHome(homeId).count { it.productIds?.any { p -> p in products } == true } >= 2
    }

    override suspend fun unlikeRecommend(relationId: Long?, recommendId: Long): Boolean? {
        val homeId = homeOf(relationId)
        val done = synchronized(store) { store.recommends[recommendId]?.unlikedIn?.add(homeId) } ?: return null
        if (done) refreshRecommendAll(homeId)
        return true
    }
}
