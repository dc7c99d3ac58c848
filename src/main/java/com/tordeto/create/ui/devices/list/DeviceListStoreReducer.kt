/*
 * Adapts DeviceListViewModel.reduce into the reducer function shape the store expects, passing the
 * previous state and action straight through and returning its Result unchanged.
 */
package com.tordeto.create.ui.devices.list

import com.tordeto.create.redux.Result

internal class DeviceListStoreReducer(
    private val viewModel: DeviceListViewModel
) : (DeviceList.ViewState, DeviceList.Action) -> Result<DeviceList.ViewState, DeviceList.Action> {
    override fun invoke(
        previous: DeviceList.ViewState,
        act: DeviceList.Action
    ): Result<DeviceList.ViewState, DeviceList.Action> {
        return viewModel.reduce(previous, act)
    }
}
