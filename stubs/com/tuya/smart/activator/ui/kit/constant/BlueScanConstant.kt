// Stands in for the vendor pairing bundle's UI kit: the Bluetooth device kinds a scan looks for, as a property.
package com.tuya.smart.activator.ui.kit.constant

import com.tuya.smart.android.ble.api.ScanType

val blueScanDefaultTypeList: List<ScanType>
    get() = getBlueScanDefaultTypeList()
