/*
 * Wraps a loaded list of homes in a HomesLoaded action and dispatches it.
 */
package com.tordeto.create.ui.devices.list

import com.tordeto.create.domain.homes.Home

internal fun DeviceListViewModel.dispatchHomesLoaded(homes: List<Home>) {
    dispatch(DeviceList.Action.HomesLoaded(homes))
}
