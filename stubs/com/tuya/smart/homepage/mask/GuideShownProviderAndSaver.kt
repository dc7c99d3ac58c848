// Stands in for the home bundle's registry of guide-shown providers and savers, by anchor view id
// (the host registers one per anchor; none is registered in this app, so every guide counts as not shown).
package com.tuya.smart.homepage.mask

object GuideShownProviderAndSaver {

    private val byId = mutableMapOf<Int, Any>()

    fun register(viewId: Int, providerOrSaver: Any) {
        byId[viewId] = providerOrSaver
    }

    fun getById(viewId: Int): Any? = byId[viewId]
}
