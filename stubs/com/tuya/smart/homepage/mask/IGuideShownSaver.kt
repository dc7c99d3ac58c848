// Stands in for the home bundle's "guide shown" saver contract.
package com.tuya.smart.homepage.mask

interface IGuideShownSaver {
    fun save(key: String, shown: Boolean)
}
