/*
 * Builds the BluetoothHelper by handing it the BLE operator taken from the Tuya home SDK each time
 * this definition runs.
 */
package com.tordeto.create

import com.tordeto.create.utils.ble.BluetoothHelper
import com.tuya.smart.home.sdk.TuyaHomeSdk
import org.koin.core.definition.Definition

internal val BluetoothHelperDefinition: Definition<BluetoothHelper> = {
    BluetoothHelper(bleOperator = TuyaHomeSdk.getBleOperator())
}
