// Stands in for the scene bundle's callback (absent from the repo) of a request for the
// recommendations that use given devices: keeps the answer in the preferences and hands it to the
// caller's result callback.
package com.tuya.smart.scene.recommend.service

import com.alibaba.fastjson.JSON
import com.tuya.smart.scene.business.interfaces.IRecommendWithDevicesResult
import com.tuya.smart.scene.business.util.SharePreferenceUtil
import com.tuya.smart.scene.lib.service.recommend.RecommendService
import com.tuya.smart.scene.model.recommend.RecommendPlainScene

class RequestRecommendSceneWithDeviceIdsCallback(private val callback: IRecommendWithDevicesResult?) : RecommendService.Callback {
    override fun onResult(list: List<RecommendPlainScene>) {
        SharePreferenceUtil.saveDeviceRecommendScene(JSON.toJSONString(list))
        callback?.onResult(list)
    }
}
