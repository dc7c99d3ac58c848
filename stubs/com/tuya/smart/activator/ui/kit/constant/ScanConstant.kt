// Stands in for the vendor pairing bundle's UI kit: the Bluetooth device kinds a scan looks for.
package com.tuya.smart.activator.ui.kit.constant

import com.tuya.smart.android.ble.api.ScanType

fun getBlueScanDefaultTypeList(): List<ScanType> = listOf(ScanType.SINGLE)
