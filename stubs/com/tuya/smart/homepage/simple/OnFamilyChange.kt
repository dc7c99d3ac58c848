// Stands in for the vendor home bundle: told the current home's id.
package com.tuya.smart.homepage.simple

interface OnFamilyChange {
    fun onFamilyChange(id: Long)
}
