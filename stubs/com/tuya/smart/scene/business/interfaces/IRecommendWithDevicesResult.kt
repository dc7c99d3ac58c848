// Stand-in for the vendor scene bundle's callback contract (absent from the repo) of a request for
// the recommendations that use given devices: the recommendations found.
package com.tuya.smart.scene.business.interfaces

import com.tuya.smart.scene.model.recommend.RecommendPlainScene

interface IRecommendWithDevicesResult {
    fun onResult(list: List<RecommendPlainScene>)
}
