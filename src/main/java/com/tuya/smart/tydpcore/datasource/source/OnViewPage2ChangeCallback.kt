/*
 * Listener for page selection, scroll and scroll-state events. Each method has an empty default
 * body, so implementers override only the events they need.
 */
package com.tuya.smart.tydpcore.datasource.source

interface OnViewPage2ChangeCallback {
    fun onPageSelected(position: Int) {}
    fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}
    fun onPageScrollStateChanged(state: Int) {}
}
