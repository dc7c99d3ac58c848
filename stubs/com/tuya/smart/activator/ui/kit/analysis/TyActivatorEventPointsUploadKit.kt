// Stands in for the vendor pairing bundle's analytics: its event points go to the log (no analytics
// service here).
package com.tuya.smart.activator.ui.kit.analysis

import com.tuya.smart.android.common.utils.L

class TyActivatorEventPointsUploadKit private constructor() {
    companion object {
        private val instance = TyActivatorEventPointsUploadKit()

        @JvmStatic
        fun getInstance() = instance
    }

    private fun upload(event: String, value: Any?) = L.d("activator_event", "$event: $value")

    fun bleTemplateStartConfigUpload() = upload("ble_template_start", null)
    fun bleTemplateDevCountUpload(count: Int) = upload("ble_template_dev_count", count)
    fun uploadScanDevListCount(count: Int) = upload("scan_dev_count", count)
    fun eventEntryTypeUpload(type: String) = upload("entry_type", type)
    fun apHotSpotPageScanDeviceNumUpload(count: Int, connect: Boolean) = upload("ap_hotspot_scan_dev_count", "$count $connect")
}
