// Stands in for the vendor home bundle's API: told when an entry's icon shows or hides (a View visibility).
package com.tuya.smart.homepage.api

interface VisibilityListener {
    fun onVisibilityChanged(visibility: Int)
}
