package com.tuya.smart.home.theme.api

import com.tuya.smart.theme.TyTheme
import com.tuya.smart.theme.util.NightModeUtil

fun isDarkMode(): Boolean {
    // 1: dark, 2: light, 3: follow the system night mode
    return when (TyTheme.getAppUiMode()) {
        1 -> true
        2 -> false
        3 -> NightModeUtil.isSystemNightYesMode()
        else -> false
    }
}
