// Stands in for the panel OTA bundle's check service API (no bundle serves it here).
package com.tuya.smart.panel.ota.service

import android.content.Context
import com.tuya.smart.api.service.MicroService
import com.tuya.smart.panel.ota.api.IOTACheckResult

abstract class AbsOTACheckService : MicroService() {
    abstract fun check(context: Context, devId: String, callback: IOTACheckResult)
}
