// Stands in for the vendor widget kit's popover option: an icon and a title.
package com.tuya.smart.widget.common.popover.option

import com.tuya.smart.widget.common.popover.option.icon.TYCommonPopoverSimpleOptionIcon

class TYCommonPopoverOption(val icon: TYCommonPopoverSimpleOptionIcon?, val title: String)
