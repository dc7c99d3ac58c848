// Stands in for the vendor family bundle's config: the app manages homes (and their locations).
package com.tuya.smart.commonbiz.api.family

object FamilyConfigUtil {
    @JvmStatic
    fun isSupportHomeManager(): Boolean = true
}
