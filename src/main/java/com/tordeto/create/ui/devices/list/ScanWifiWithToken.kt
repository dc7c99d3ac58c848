/*
 * Extension function that passes the token straight to the controller's startWifiScan.
 */
package com.tordeto.create.ui.devices.list

private fun DeviceListController.scanWifiWithToken(token: String) {
  startWifiScan(token)
}
