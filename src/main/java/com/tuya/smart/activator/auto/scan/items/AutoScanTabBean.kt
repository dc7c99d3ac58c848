/*
 * Status text plus a warning flag, two icon glyphs, an icon font and an optional title colour.
 */
package com.tuya.smart.activator.auto.scan.items

class AutoScanTabBean: StatusTextBean() {
    var warningDisplay: Boolean  = false
    var firstIcUnicode: String? = null
    var secondIcUnicode: String? = null
    var iconFont: String? = null
    var titleColor: Int? = null
}
