// Stands in for the home bundle's "has this guide been shown" provider contract.
package com.tuya.smart.homepage.mask

interface IGuideShownProvider {
    fun provide(key: String): Boolean
}
