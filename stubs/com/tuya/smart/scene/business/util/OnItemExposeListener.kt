// Stands in for the vendor scene bundle's listener (absent from the repo) of a list item coming
// into or going out of view.
package com.tuya.smart.scene.business.util

interface OnItemExposeListener {
    fun onItemViewVisible(isVisible: Boolean, position: Int)
}
