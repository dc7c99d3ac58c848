// Stands in for the scene SDK's recommendation service (absent from the repo): the recommendations
// of a home (StandInStore.recommends, less those the home turned down) that use a product of one of
// the given devices (ids separated by commas), told to the callback.
package com.tuya.smart.scene.lib.service.recommend

import com.tuya.smart.scene.model.recommend.RecommendPlainScene
import com.tuya.smart.standin.StandInStore

object RecommendService {
    interface Callback {
        fun onResult(list: List<RecommendPlainScene>)
    }

    @Suppress("UNUSED_PARAMETER")
    fun requestRecommendSceneWithDeviceIds(relationId: Long, devIds: String, source: Int, callback: Callback) {
        val store = StandInStore.get()
        val list = synchronized(store) {
            val products = devIds.split(",").mapNotNull { store.devices[it.trim()]?.productId }.toSet()
            store.recommends.values
                .filter { relationId !in it.unlikedIn && it.productIds.any { p -> p in products } }
                .map { RecommendPlainScene().apply { id = it.id; name = it.name } }
        }
        callback.onResult(list)
    }
}
