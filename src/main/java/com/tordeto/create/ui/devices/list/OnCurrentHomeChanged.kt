/*
 * Dispatches the new home id, or null; only a non-null home triggers device and scene loading.
 */
package com.tordeto.create.ui.devices.list

import com.tordeto.create.domain.homes.Home

internal fun DeviceListViewModel.onCurrentHomeChanged(home: Home?) {
    dispatch(DeviceList.Action.CurrentHomeChanged(home?.id))
    home?.let {
        getDevicesForHome(it.id)
        getScenesForHome(it.id)
    }
}
