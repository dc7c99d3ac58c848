// Stand-in for the vendor UI kit's config helper (absent from the repo): a component's feature
// config, the JSON the app configures for it (StandInStore.uiFeatureConfigs), read into the given
// bean; null when none is configured.
package com.tuya.smart.uibizcomponents.utils

import com.alibaba.fastjson.JSON
import com.tuya.smart.standin.StandInStore

object UIConfigUtil {
    fun <T> getFeatureBean(componentName: String?, clazz: Class<T>): T? {
        val json = synchronized(StandInStore.get()) { StandInStore.get().uiFeatureConfigs[componentName] } ?: return null
        return JSON.parseObject(json, clazz)
    }
}
