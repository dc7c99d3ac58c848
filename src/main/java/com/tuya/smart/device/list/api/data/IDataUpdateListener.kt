/*
 * Delivers a device UI data container; fromRequest tells whether the update came from a request.
 */
package com.tuya.smart.device.list.api.data

interface IDataUpdateListener {
    fun onDataUpdate(dataContainer: IDeviceUIDataContainer, fromRequest: Boolean)
}
