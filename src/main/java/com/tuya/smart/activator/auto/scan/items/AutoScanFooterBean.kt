/*
 * A footer text bean with a flag, on by default, that shows or hides the footer divider.
 */
package com.tuya.smart.activator.auto.scan.items

import com.tuya.smart.uispec.list.plug.text.TextBean

class AutoScanFooterBean: TextBean() {
    var showDivider: Boolean = true
}
