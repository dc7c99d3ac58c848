/*
 * Function object that forwards each device list action to the coredux store's dispatch.
 */
package com.tordeto.create.ui.devices.list

import com.freeletics.coredux.Store

internal class DeviceListStoreDispatcher(
    private val store: Store<DeviceList.ViewState, DeviceList.Action>
) : (DeviceList.Action) -> Unit {
    override fun invoke(action: DeviceList.Action) {
        store.dispatch(action)
    }
}
