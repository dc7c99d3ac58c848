/*
 * Thrown by a scan request when Bluetooth is turned off.
 */
package com.tordeto.create.utils.ble

object BleNotEnabledException : Exception()
