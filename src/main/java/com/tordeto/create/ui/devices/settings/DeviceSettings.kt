/*
 * Declares the state, input and navigation types for a device settings view, nested under one
 * sealed class so they share a namespace. ViewState is an immutable snapshot of the loaded device,
 * firmware modules, shared users, current home and status flags, plus error and navigation
 * holders. Action subtypes carry either a target Device or loaded results, and Navigation lists
 * the destinations. No logic lives here; other code builds and reads these types.
 */
package com.tordeto.create.ui.devices.settings

import com.tordeto.create.domain.devices.Device
import com.tordeto.create.domain.devices.TuyaFirmwareUpgradeModule
import com.tordeto.create.domain.devices.tuya.SharedUser
import com.tordeto.create.domain.homes.Home
import com.tordeto.create.utils.ConsumableError
import com.tordeto.create.utils.OneShotEvent

sealed class DeviceSettings {

    data class ViewState(
        val isLoading: Boolean,
        val device: Device?,
        val firmwareInfo: List<TuyaFirmwareUpgradeModule>?,
        val sharedWithUsers: List<SharedUser>,
        val currentHome: Home?,
        val deviceRemoved: Boolean,
        val error: ConsumableError,
        val navigation: OneShotEvent<Navigation>
    ) {

        companion object {

            /**
             * Starting snapshot: not loading, nothing loaded, an empty shared-user list rather
             * than null, and fresh error and navigation holders.
             */
            val initial: ViewState = ViewState(
                isLoading = false,
                device = null,
                firmwareInfo = null,
                sharedWithUsers = listOf(),
                currentHome = null,
                deviceRemoved = false,
                error = ConsumableError(),
                navigation = OneShotEvent()
            )
        }
    }

    sealed class Action {

        /**
         * The device is nullable here, so a lookup that finds nothing can still be reported.
         */
        data class DeviceLoaded(
            val device: Device?
        ) : Action()

        data class RenameDevice(
            val device: Device,
            val name: String
        ) : Action()

        object DeviceRenamed : Action()

        data class CurrentHomeLoaded(
            val home: Home?
        ) : Action()

        data class GetFirmwareInfo(
            val device: Device
        ) : Action()

        data class FirmwareInfoLoaded(
            val firmwareInfo: List<TuyaFirmwareUpgradeModule>
        ) : Action()

        data class RemoveDevice(
            val device: Device
        ) : Action()

        data class FactoryReset(
            val device: Device
        ) : Action()

        object DeviceRemoved : Action()

        data class GetSharedWithUsers(
            val device: Device
        ) : Action()

        data class LoadedSharedWithUsers(
            val users: List<SharedUser>
        ) : Action()

        /**
         * Wraps any Throwable so failures travel through the same channel as other actions.
         */
        data class Error(
            val error: Throwable
        ) : Action()
    }

    sealed class Navigation {

        /**
         * Carries the device together with its firmware module list, so the destination gets both.
         */
        data class FWUpgrade(
            val device: Device,
            val firmwareInfo: List<TuyaFirmwareUpgradeModule>
        ) : Navigation()
    }
}
