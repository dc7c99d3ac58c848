/*
 * Suspends while the refresh interactor reloads devices for the home, returning its result.
 */
package com.tordeto.create.ui.devices.list

internal suspend fun DeviceListViewModel.refreshDevicesForHome(homeId: Long) =
    refreshDevicesInteractor.execute(homeId)
