// Stands in for the vendor UI kit's config helper (absent from the repo): a component's feature
// config, from the UI config the app was given (StandInStore.uiFeatureConfigs: component name ->
// JSON), read as the caller's bean; none when the app gives none for that component.
package com.tuya.smart.uibizcomponents.utils

import com.alibaba.fastjson.JSON
import com.tuya.smart.standin.StandInStore

object UIConfigUtil {
    fun <T> getFeatureBean(componentName: String, clazz: Class<T>): T? {
        val store = StandInStore.get()
        val json = synchronized(store) { store.uiFeatureConfigs[componentName] } ?: return null
        return JSON.parseObject(json, clazz)
    }
}
