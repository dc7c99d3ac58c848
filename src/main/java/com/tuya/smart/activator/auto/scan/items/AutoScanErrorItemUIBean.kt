/*
 * Data for the failure row: the retry label, the help text, and an icon glyph drawn with the font
 * asset named in iconFont.
 */
package com.tuya.smart.activator.auto.scan.items

open class AutoScanErrorItemUIBean: StatusTextBean() {
    var actionText: String? = null

    var helpText: String? = null
    var iconFont: String? = null
    var warningIcUnicode: String? = null
}
