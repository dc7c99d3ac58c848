/*
 * Status text plus an optional highlighted phrase and a drawable icon.
 */
package com.tuya.smart.activator.auto.scan.items

import androidx.annotation.DrawableRes

class SearchingTitleBean : StatusTextBean() {
    var highlightText: String? = null
    @DrawableRes
    var iconRes: Int? = null
}
