/*
 * Lists the three pairing modes, EZ, AP and BLE, as a fixed enum.
 */
package com.tordeto.create.domain.devices

enum class PairingMode { EZ, AP, BLE }
