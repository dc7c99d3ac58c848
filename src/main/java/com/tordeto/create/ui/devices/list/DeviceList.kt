/*
 * Defines the messages and the screen state for a device list covering homes, devices, scenes, a
 * token and Wi-Fi device pairing. Action subtypes fall into two groups: some carry the inputs for
 * work, such as a home and address or pairing parameters, and others carry results or failures,
 * such as loaded homes, updated devices or a paired device. ViewState is one immutable snapshot of
 * everything shown, and initial gives its starting values.
 */
package com.tordeto.create.ui.devices.list

import android.content.Context
import com.tordeto.create.domain.devices.Device
import com.tordeto.create.domain.devices.DeviceModel
import com.tordeto.create.domain.devices.PairingMode
import com.tordeto.create.domain.devices.tuya.HomeDevices
import com.tordeto.create.domain.homes.Home
import com.tordeto.create.domain.homes.HomeAddress
import com.tordeto.create.domain.scenes.TuyaScene
import com.tordeto.create.ui.devices.pairing.WiFiCredentials
import com.tordeto.create.utils.ConsumableError
import com.tordeto.create.utils.OneShotEvent

/**
 * Has no members of its own and only groups Action and ViewState under one name.
 */
sealed class DeviceList {
    /**
     * Being sealed lets a when over Action cover every subtype without an else branch.
     */
    sealed class Action {
        object RefreshHomes : Action()
        object HomesRefreshed : Action()
        object DevicesRefreshed : Action()
        object RefreshTuyaLogin : Action()
        object TuyaLoginRefreshed : Action()
        object ScanWiFiAPs : Action()

        data class RefreshLocation(
            val home: Home,
            val address: HomeAddress
        ) : Action()

        data class LocationRequested(val home: Home) : Action()
        data class HomesLoaded(val homes: List<Home>) : Action()
        data class DevicesUpdated(val devices: HomeDevices) : Action()
        data class ScenesUpdated(val scenes: List<TuyaScene>) : Action()
        /**
         * homeId is nullable so that no home can be selected. Omitting forceDeviceRefresh gives
         * false.
         */
        data class CurrentHomeChanged(
            val homeId: Long?,
            val forceDeviceRefresh: Boolean = false
        ): Action()
        data class TogglePower(val device: Device) : Action()
        data class ExecuteScene(val sceneId: String) : Action()
        data class GetToken(val homeId: Long) : Action()
        data class OnTokenLoaded(val token: String): Action()
        data class OnWiFiAPsScanResult(val isAPAvailable: Boolean): Action()
        /**
         * Because this is a data class, the Context is part of its equals, hashCode and toString
         * along with the pairing parameters.
         */
        data class PairWifiDevice(
            val deviceModel: DeviceModel,
            val context: Context,
            val token: String,
            val wiFiCredentials: WiFiCredentials,
            val pairingMode: PairingMode
        ) : Action()
        data class DevicePaired(val pairedDevice: Device) : Action()
        data class FailedToPairDevice(val error: Throwable): Action()
        data class Error(val error: Throwable) : Action()
    }

    /**
     * As a data class it is changed by copy. Unchanged fields carry over, and the old instance is
     * left as it was.
     */
    data class ViewState(
        val isLoading: Boolean,
        val isTuyaRefreshing: Boolean,
        val isTuyaLoggedIn: Boolean,
        val homes: List<Home>,
        val currentHome: Home?,
        val devices: HomeDevices,
        val devicesLoaded: Boolean,
        val isTokenLoading: Boolean,
        val token: OneShotEvent<String>,
        val requestLocation: OneShotEvent<Home>,
        val scenes: List<TuyaScene>,
        val isAPAvailable: OneShotEvent<Boolean>,
        val isPairing: Boolean,
        val pairedDevice: Device?,
        val pairingError: ConsumableError,
        val error: ConsumableError
    ) {
        companion object {
            /**
             * Starts with every flag false, empty lists, no current home or paired device, and new
             * empty event and error holders. devicesLoaded begins false next to
             * HomeDevices.empty(), so an empty device set alone does not show whether a load has
             * happened.
             */
            val initial = ViewState(
                isLoading = false,
                isTuyaRefreshing = false,
                isTuyaLoggedIn = false,
                homes = emptyList(),
                isTokenLoading = false,
                currentHome = null,
                devices = HomeDevices.empty(),
                devicesLoaded = false,
                token = OneShotEvent(),
                requestLocation = OneShotEvent(),
                scenes = emptyList(),
                isAPAvailable = OneShotEvent(),
                isPairing = false,
                pairedDevice = null,
                pairingError = ConsumableError(),
                error = ConsumableError()
            )
        }
    }
}
