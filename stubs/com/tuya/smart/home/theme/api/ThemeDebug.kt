// Stands in for the vendor home theme kit's debug log (absent from the repo).
package com.tuya.smart.home.theme.api

import com.tuya.smart.android.common.utils.L

internal fun themeDebug(msg: String) {
    L.d("HomeTheme", msg)
}
