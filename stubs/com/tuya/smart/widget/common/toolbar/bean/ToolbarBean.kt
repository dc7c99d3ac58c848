// Stands in for the vendor widget kit's toolbar action: its kind, text (a string resource), text
// style and what a tap does.
package com.tuya.smart.widget.common.toolbar.bean

enum class ToolbarActionType { Text, Icon }

enum class TextType { Normal, Bold }

class ToolbarBean(
    val type: ToolbarActionType,
    icTextRes: Int,
    val textType: TextType,
    val onClick: () -> Unit
) {
    val textRes = icTextRes

    /** An action in the normal text style. */
    constructor(type: ToolbarActionType, icTextRes: Int, onClick: () -> Unit) : this(type, icTextRes, TextType.Normal, onClick)
}
