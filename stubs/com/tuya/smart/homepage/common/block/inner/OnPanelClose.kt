// Stands in for the vendor home bundle: told when a device panel opened after pairing closes.
package com.tuya.smart.homepage.common.block.inner

interface OnPanelClose {
    fun onPanelClose()
}
