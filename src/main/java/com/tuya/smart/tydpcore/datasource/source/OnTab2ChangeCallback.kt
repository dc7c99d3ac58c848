/*
 * Listener for a tab selection; its default body does nothing, so implementers override it.
 */
package com.tuya.smart.tydpcore.datasource.source

interface OnTab2ChangeCallback {
    fun onTabSelected(position: Int) {}
}
