/*
 * Provides helpers for the hub service: a predicate-based contains, used to reject duplicate
 * uniqueIds, and a conversion of a hub item into a popover option built from its icon drawable,
 * tint color and name.
 */
@file:JvmName("HomeHubServiceKt")

package com.tuya.smart.homepage.service

import android.content.Context
import androidx.core.content.ContextCompat
import com.tuya.smart.homepage.IHomeHubItem
import com.tuya.smart.widget.common.popover.option.TYCommonPopoverOption
import com.tuya.smart.widget.common.popover.option.icon.TYCommonPopoverSimpleOptionIcon

/**
 * Stops at the first match and returns false for an empty list.
 */
internal fun <T> List<T>.contains(condition: (T) -> Boolean): Boolean {
    for (element in this) {
        if (condition.invoke(element)) {
            return true
        }
    }
    return false
}

internal fun IHomeHubItem.toOption(context: Context): TYCommonPopoverOption {
    return TYCommonPopoverOption(
        TYCommonPopoverSimpleOptionIcon(
            ContextCompat.getDrawable(context, this.icon),
            this.getTintColor(context)
        ),
        this.name
    )
}
