/*
 * Drives the Wi-Fi pairing screen through a redux-style store. Callers send actions through
 * `dispatch`, and `reduce` turns each action and the current ViewState into a new state. Some
 * actions also start side effects that emit follow-up actions, such as a loaded token, a scan
 * result, a paired device or an error, which return to `reduce`. A subscription set up in init
 * copies each state the store publishes into the LiveData the UI observes. The current Wi-Fi
 * connection, cached passwords and the scanner's last results fill the SSID, password and
 * compatibility fields.
 */
package com.tordeto.create.ui.devices.pairing.device_model_selection

import android.net.wifi.SupplicantState

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.freeletics.coredux.Store
import com.tordeto.create.data.storage.SecureKeyStore
import com.tordeto.create.domain.devices.Device
import com.tordeto.create.redux.CancelMode
import com.tordeto.create.redux.Result
import com.tordeto.create.redux.createSideEffectStore
import com.tordeto.create.redux.withEffect
import com.tordeto.create.redux.withNoEffect
import com.tordeto.create.ui.base.BaseViewModel
import com.tordeto.create.ui.devices.pairing.device_model_selection.DeviceModelSelectionWifiCredentials.Action
import com.tordeto.create.ui.devices.pairing.device_model_selection.DeviceModelSelectionWifiCredentials.ViewState
import com.tordeto.create.ui.devices.pairing.wifi_credentials.canBeUsedToPair
import com.tordeto.create.ui.devices.pairing.wifi_credentials.WifiConnection
import com.tordeto.create.usecases.config.GetCurrentWifiConnectionInteractor
import com.tordeto.create.usecases.devices.GetPairingTokenInteractor
import com.tordeto.create.usecases.devices.PairWithWifiDeviceInteractor
import com.tordeto.create.utils.ConsumableError
import com.tordeto.create.utils.OneShotEvent
import com.tordeto.create.utils.WifiAPScanner

class DeviceModelSelectionViewModel(
    private val wifiAPScanner: WifiAPScanner,
    private val getPairingTokenInteractor: GetPairingTokenInteractor,
    private val getCurrentWifiConnectionInteractor: GetCurrentWifiConnectionInteractor,
    private val secureKeyStore: SecureKeyStore,
    private val pairWithWifiDeviceInteractor: PairWithWifiDeviceInteractor
) : BaseViewModel() {
    /**
     * Written only by the store subscription in init; the UI reads it through the read-only
     * `state` below.
     */
    private val mutableState = MutableLiveData<ViewState>()
    val state: LiveData<ViewState> = mutableState

    /**
     * The store starts from ViewState.initial and uses this class's `reduce`, so every action sent
     * through `dispatch` ends up there.
     */
    private val deviceModelSelectionWifiCredentialsStore: Store<ViewState, Action> =
        createSideEffectStore(
            name = "DeviceModelSelectionWifiCredentials",
            initialState = ViewState.initial,
            reducer = ::reduce
        )

    /**
     * Returns the next state and, for actions built with withEffect, a block that emits further
     * actions. GetCurrentWifiConnectionInfo does its work inline and has no effect.
     */
    fun reduce(state: ViewState, action: Action): Result<ViewState, Action> =
        when (action) {
            is Action.GetCurrentWifiConnectionInfo -> {
                // Any throwable in this branch, from the interactor or later, is caught below and
                // only clears canAccessWifiStatus.
                try {
                    val connectionInfo = getCurrentWifiConnectionInteractor.execute()

                    // The SSID is read only once the supplicant state is COMPLETED. Surrounding
                    // quotes are stripped, so "\"Home\"" becomes Home.
                    val currentWifiConnection = if (connectionInfo.wifiInfo?.supplicantState == SupplicantState.COMPLETED) {
                        WifiConnection(
                            connectionInfo.wifiInfo.ssid.removeSurrounding("\""),
                            connectionInfo.wifiInfo.canBeUsedToPair()
                        )
                    } else {
                        null
                    }
                    // A null SSID looks up null in the saved-password map and yields a null
                    // password.
                    val password = getCachedPassword(currentWifiConnection?.ssid)
                    // Only 2.4 GHz access points with the current SSID count
                    val currentWifiConnectionIsInAPList =
                        wifiAPScanner.lastScanResults?.firstOrNull {
                            (it.SSID == currentWifiConnection?.ssid) && it.frequency < 2500
                        } != null
                    // True if the connection itself qualifies, or if a scan result has the same
                    // SSID below 2500 MHz. For example, 2437 MHz counts and 5180 MHz does not.
                    val canBeUsedToPair =
                        currentWifiConnection?.canBeUsedToPair == true || currentWifiConnectionIsInAPList

                    // There are three outcomes: a new network was detected, the same or no network
                    // was found, or Wi-Fi is off or its info can't be read.
                    withNoEffect(
                        if (connectionInfo.wifiEnabled && connectionInfo.canCheckWifiInfo) {
                            // Fill in the SSID and cached password when connected to a different network
                            if (currentWifiConnection != null && currentWifiConnection.ssid != state.ssid) {
                                // The SSID and password are overwritten only when the SSID
                                // changes, so values already held for the same network are kept.
                                state.copy(
                                    canAccessWifiStatus = connectionInfo.canCheckWifiInfo,
                                    ssid = currentWifiConnection.ssid,
                                    password = password,
                                    isConnectionCompatibleWithTuya = canBeUsedToPair
                                )
                            } else {
                                // The SSID and password are left as they are; status access
                                // reflects whether a completed connection was found.
                                state.copy(
                                    canAccessWifiStatus = currentWifiConnection != null,
                                    isConnectionCompatibleWithTuya = canBeUsedToPair
                                )
                            }
                        } else {
                            // WiFi is disabled or its info can't be read
                            state.copy(
                                canAccessWifiStatus = false,
                                ssid = null,
                                password = "",
                                isConnectionCompatibleWithTuya = canBeUsedToPair
                            )
                        }
                    )
                } catch (_: Throwable) {
                    // The other fields stay unchanged, including the SSID and password.
                    withNoEffect(state.copy(canAccessWifiStatus = false))
                }
            }

            is Action.GetToken ->
                state.copy(isLoading = true).withEffect {
                    // runCatching turns a failure into a value, so the effect emits OnError
                    // instead of throwing.
                    val async = runCatching { getPairingTokenInteractor.execute(action.homeId) }
                    // OnTokenLoaded keeps isLoading true when waitForAPScan is set, which leaves
                    // loading on until the scan result clears it.
                    if (async.isSuccess) emit(
                        Action.OnTokenLoaded(
                            async.getOrThrow(),
                            action.waitForAPScan
                        )
                    )
                    // Only one of the two emits runs, because a result either succeeds or holds an
                    // exception.
                    async.exceptionOrNull()?.also { emit(Action.OnError(it)) }
                }

            is Action.OnTokenLoaded -> withNoEffect(
                state.copy(
                    token = OneShotEvent(action.token),
                    isLoading = action.waitForAPScan
                )
            )

            is Action.ScanWiFiAPs ->
                state.copy(isLoading = true).withEffect {
                    // A failed scan is reported as no access point found, not as an error.
                    val async = runCatching { wifiAPScanner.scan("Smartlife") }
                    if (async.isSuccess) {
                        // Any result at all counts as an available access point.
                        emit(Action.OnWiFiAPsScanResult(async.getOrThrow().isNotEmpty()))
                    } else {
                        emit(Action.OnWiFiAPsScanResult(false))
                    }
                }

            is Action.OnWiFiAPsScanResult -> withNoEffect(
                state.copy(
                    isAPAvailable = OneShotEvent(action.isAPAvailable),
                    isLoading = false
                )
            )

            is Action.PairWifiDevice ->
                state.copy(isPairing = true).withEffect(cancelMode = CancelMode.Explicit("Pairing")) {
                    try {
                        // isPairing was set before this effect runs, and DevicePaired or
                        // FailedToPairDevice clears it again.
                        val device =
                            pairWithWifiDeviceInteractor.execute(
                                context = action.context,
                                token = action.token,
                                wiFiCredentials = action.wiFiCredentials,
                                pairingMode = action.pairingMode
                            )
                        // The paired device is passed through Device.adjustDeviceModel with
                        // action.deviceModel before DevicePaired stores it.
                        emit(
                            Action.DevicePaired(
                                Device.adjustDeviceModel(device, action.deviceModel)
                            )
                        )
                    } catch (e: Throwable) {
                        // Any throwable becomes FailedToPairDevice, which wraps it in a
                        // ConsumableError.
                        emit(Action.FailedToPairDevice(e))
                    }
                }

            is Action.DevicePaired -> withNoEffect(state.copy(isPairing = false, pairedDevice = action.pairedDevice))

            is Action.FailedToPairDevice -> withNoEffect(state.copy(isPairing = false, error = ConsumableError(action.error)))

            is Action.OnError -> withNoEffect(state.copy(isPairing = false, isLoading = false, error = ConsumableError(action.error)))

            is Action.Reset -> withNoEffect(ViewState.initial)
        }

    /**
     * Kotlin runs initializers in declaration order, so the store above already exists here.
     * Moving this block above the store would subscribe to an uninitialized property.
     */
    init {
        deviceModelSelectionWifiCredentialsStore.subscribe {
            mutableState.value = it
        }
    }

    /**
     * Returns null when the SSID is null or has no saved password.
     */
    private fun getCachedPassword(ssid: String?): String? =
        secureKeyStore.getSavedWifiPasswords().getOrDefault(ssid, null)

    /**
     * A bound reference, so callers send actions straight to the store without seeing it.
     */
    val dispatch: (Action) -> Unit = deviceModelSelectionWifiCredentialsStore::dispatch
}
