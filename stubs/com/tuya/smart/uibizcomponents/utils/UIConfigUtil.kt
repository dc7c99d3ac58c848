// Stands in for the vendor UI kit's config helper: a component's feature settings, by name, as the
// app configures them (StandInStore.uiFeatureBeans); null when none of that type is set.
package com.tuya.smart.uibizcomponents.utils

import com.tuya.smart.standin.StandInStore

object UIConfigUtil {
    @JvmStatic
    fun <T> getFeatureBean(componentName: String?, clazz: Class<T>): T? =
        StandInStore.get().uiFeatureBeans[componentName]?.takeIf { clazz.isInstance(it) }?.let { clazz.cast(it) }
}
