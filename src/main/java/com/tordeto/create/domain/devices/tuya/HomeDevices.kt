/*
 * Holds two device lists, devices and sharedDevices, and answers emptiness and total size across
 * both.
 */
package com.tordeto.create.domain.devices.tuya

import com.tordeto.create.domain.devices.Device

data class HomeDevices(val devices: List<Device>, val sharedDevices: List<Device>) {
    companion object {
        fun empty() = HomeDevices(emptyList(), emptyList())
    }

    val isEmpty get() = devices.isEmpty() && sharedDevices.isEmpty()

    /**
     * Adds both list sizes without removing duplicates.
     */
    fun count() = devices.size + sharedDevices.size
}
