/*
 * Declares the input events and the screen state for the main navigation screen. Action subclasses
 * carry home, device and configuration changes, Wi-Fi pairing requests and pairing outcomes.
 * ViewState is one immutable snapshot that starts from ViewState.initial.
 */
package com.tordeto.create.ui.main

import android.content.Context
import com.tordeto.create.domain.config.ConfigInfo
import com.tordeto.create.domain.devices.Device
import com.tordeto.create.domain.devices.DeviceModel
import com.tordeto.create.domain.devices.PairingMode
import com.tordeto.create.domain.devices.tuya.HomeDevices
import com.tordeto.create.domain.homes.Home
import com.tordeto.create.ui.devices.pairing.WiFiCredentials
import com.tordeto.create.ui.views.NavigationSection
import com.tordeto.create.utils.ConsumableError
import com.tordeto.create.utils.OneShotEvent

sealed class MainNavigation {

    sealed class Action {

        data class CurrentHomeChanged(val home: Home?) : Action()

        data class DevicesUpdated(val devices: HomeDevices) : Action()

        data class ConfigurationChanged(val configInfo: ConfigInfo) : Action()
        data class RefreshConfiguration(val isGuestLogin: Boolean, val guestCountryId: String?) : Action()

        object GetCurrentWifiConnectionInfo : Action()
        object IncrementPairingWizardCloseHits : Action()

        /**
         * As a data class, its generated equals, hashCode and toString include the Android Context
         * along with the token and Wi-Fi credentials.
         */
        data class PairWifiDevice(
            val deviceModel: DeviceModel,
            val context: Context,
            val token: String,
            val wiFiCredentials: WiFiCredentials,
            val pairingMode: PairingMode
        ) : Action()

        data class DevicePaired(val pairedDevice: Device) : Action()
        /**
         * Carries the failure as a Throwable, so the error's cause and stack trace stay available.
         */
        data class FailedToPairDevice(val error: Throwable) : Action()
    }

    data class ViewState(
        val canAccessWifiStatus: Boolean?,
        val isConnectionCompatibleWithTuya: Boolean,
        val ssid: String?,
        val password: String?,
        val currentHome: Home?,
        val devices: HomeDevices?,
        val showUpdateAlert: OneShotEvent<ConfigInfo.UpdateInfo>,
        val enabledSections: List<NavigationSection>,
        val isPairing: Boolean,
        val pairedDevice: OneShotEvent<Device>,
        val launchPairing: OneShotEvent<Boolean>,
        val pairingError: ConsumableError,
        val pairingWizardCloseHits: Int
    ) {
        companion object {
            /**
             * Starting snapshot with no home, devices or Wi-Fi details, pairing off, a close-hit
             * count of zero and only the RECIPES section enabled. It holds fresh empty
             * OneShotEvent and ConsumableError instances.
             */
            val initial =
                ViewState(
                    canAccessWifiStatus = null,
                    isConnectionCompatibleWithTuya = false,
                    ssid = null,
                    password = null,
                    currentHome = null,
                    devices = null,
                    showUpdateAlert = OneShotEvent(),
                    enabledSections = listOf(NavigationSection.RECIPES),
                    isPairing = false,
                    pairedDevice = OneShotEvent(),
                    launchPairing = OneShotEvent(),
                    pairingError = ConsumableError(),
                    pairingWizardCloseHits = 0
                )
        }
    }
}
