/*
 * Declares suspend calls that fetch product URLs, a recommended scene's detail, and recommendation
 * lists by device, for the home and in full, plus a call to unlike a recommendation. Two Flow
 * properties expose recommendation and collected lists. refreshRecommendAll and refreshCollectAll
 * return Unit, unlike getRecommendAll, which returns its list directly.
 */
package com.tuya.smart.scene.repository.api

import com.tuya.smart.scene.model.RecommendScene
import com.tuya.smart.scene.model.ext.ProductUrl
import com.tuya.smart.scene.model.ext.PublicProductUrl
import kotlinx.coroutines.flow.Flow

interface RecommendRepository {

    /**
     * getOemProductUrl below takes the same arguments but returns a ProductUrl instead.
     */
    suspend fun getProductUrl(relationId: Long?=null, productId: String, countryCode: String): PublicProductUrl?

    suspend fun getOemProductUrl(relationId: Long?=null, productId: String, countryCode: String): ProductUrl?

    suspend fun requestRecommendDetail(relationId: Long?=null, sceneId: String): RecommendScene?

    suspend fun getRecommendsByDevice(relationId: Long?=null, deviceId: String, size: Int): List<RecommendScene>?

    suspend fun getHomeRecommend(relationId: Long?=null): List<RecommendScene>

    suspend fun getRecommendAll(relationId: Long?=null): List<RecommendScene>

    val recommendListData: Flow<MutableList<RecommendScene>>

    val collectListData: Flow<MutableList<RecommendScene>>

    suspend fun refreshRecommendAll(relationId: Long?=null)

    suspend fun refreshCollectAll(relationId: Long?=null)

    /**
     * The nullable Boolean lets an implementation return null as a third outcome, apart from true
     * or false.
     */
    suspend fun requireRecommendMatchTwo(relationId: Long?=null): Boolean?

    suspend fun unlikeRecommend(relationId: Long?=null, recommendId: Long): Boolean?



}
