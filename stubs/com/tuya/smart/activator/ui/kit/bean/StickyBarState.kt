// Stands in for the vendor pairing bundle's UI kit: the pairing entrance's sticky scan bar, folded or open.
package com.tuya.smart.activator.ui.kit.bean

enum class StickyBarState {
    Collapsed, Expanded
}
