// Stands in for the panel OTA bundle's check callback.
package com.tuya.smart.panel.ota.api

import com.tuya.smart.panel.ota.enums.OTACheckStatusEnum

interface IOTACheckResult {
    fun onSuccess(status: OTACheckStatusEnum?)
    fun onError(code: String?, error: String?)
}
