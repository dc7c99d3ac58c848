/*
 * Callbacks for a failure row's action button and help text.
 */
package com.tuya.smart.activator.auto.scan.items

interface OnAutoScanFailureItemAction {
    fun onActionButtonClicked()
    fun onHelpTextClicked()
}
