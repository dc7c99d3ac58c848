/*
 * Reads the is_health_support flag from the pack config on every access, using the app's boolean
 * resource of the same name as the default value.
 */
package com.tuya.smart.homepage.health

import com.tuya.smart.api.MicroContext
import com.tuya.smart.home.service.R
import com.tuya.smart.tuyapackconfig.PackConfig

val isSupportSportsHealth: Boolean
    get() = PackConfig.getBoolean("is_health_support",
            MicroContext.getApplication().applicationContext.resources.getBoolean(R.bool.is_health_support))
