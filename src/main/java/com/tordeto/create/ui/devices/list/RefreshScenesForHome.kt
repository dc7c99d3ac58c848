/*
 * Refreshes scenes for a home, swallowing any failure the interactor throws.
 */
package com.tordeto.create.ui.devices.list

internal suspend fun DeviceListViewModel.refreshScenesForHome(
    homeId: Long
) {
    runCatching { refreshScenesForHomeInteractor.execute(homeId) }
}
