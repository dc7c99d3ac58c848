/*
 * A view model for the pairing Wi-Fi form that works like a reducer. Each dispatched action goes
 * to a store, and the store's reducer builds a new ViewState from the old one. A subscription then
 * copies each state into LiveData for the UI. Reading the current connection fills in the SSID and
 * a password cached in secure storage. Editing credentials recomputes whether Continue is enabled,
 * and saving stores the password under its SSID.
 */
package com.tordeto.create.ui.devices.pairing.wifi_credentials

import android.annotation.SuppressLint
import android.net.wifi.SupplicantState
import android.net.wifi.WifiInfo
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.tordeto.create.data.storage.SecureKeyStore
import com.tordeto.create.redux.Result
import com.tordeto.create.redux.createSideEffectStore
import com.tordeto.create.redux.withNoEffect
import com.tordeto.create.ui.base.BaseViewModel
import com.tordeto.create.ui.devices.pairing.wifi_credentials.PairingWifiCredentials.Action
import com.tordeto.create.ui.devices.pairing.wifi_credentials.PairingWifiCredentials.Action.CredentialsChanged
import com.tordeto.create.ui.devices.pairing.wifi_credentials.PairingWifiCredentials.Action.GetCurrentWifiConnectionInfo
import com.tordeto.create.ui.devices.pairing.wifi_credentials.PairingWifiCredentials.Action.SaveWifiCredentials
import com.tordeto.create.ui.devices.pairing.wifi_credentials.PairingWifiCredentials.ViewState
import com.tordeto.create.usecases.config.GetCurrentWifiConnectionInteractor
import com.tordeto.create.utils.WifiAPScanner

class PairingWifiCredentialsViewModel(
    private val wifiAPScanner: WifiAPScanner,
    private val getCurrentWifiConnectionInteractor: GetCurrentWifiConnectionInteractor,
    private val secureKeyStore: SecureKeyStore
) : BaseViewModel() {

    private val mutableState = MutableLiveData<ViewState>()
    val state: LiveData<ViewState> = mutableState

    private val pairingWifiCredentialsStore = createSideEffectStore(
        initialState = ViewState.initial,
        reducer = ::reduce,
        name = "PairingWifiCredentials"
    )

    val dispatch: (Action) -> Unit = pairingWifiCredentialsStore::dispatch

    init {
        // The value is assigned directly instead of with postValue, so store emissions must arrive
        // on the main thread.
        pairingWifiCredentialsStore.subscribe {
            mutableState.value = it
        }
    }

    @SuppressLint("MissingPermission")
    private fun reduce(state: ViewState, action: Action): Result<ViewState, Action> = when (action) {
        is GetCurrentWifiConnectionInfo -> try {
            val wifiConnection = getCurrentWifiConnectionInteractor.execute()
            // A network counts as connected only when the supplicant state is COMPLETED. The
            // platform's surrounding quotes are stripped, so "\"Home\"" becomes Home.
            val wifiConnected = if (wifiConnection.wifiInfo?.supplicantState == SupplicantState.COMPLETED) {
                WifiConnection(
                    wifiConnection.wifiInfo!!.ssid.removeSurrounding("\""),
                    wifiConnection.wifiInfo!!.canBeUsedToPair()
                )
            } else {
                null
            }

            val savedPassword = getCachedPassword(wifiConnected?.ssid)
            // A non-blank typed password is kept when there is no stored one for a new SSID. For a
            // connected network, Continue is judged on the password that will be shown.
            val passwordSelected = if (!state.password.isNullOrBlank()) state.password else null

            // Worked example: the state holds Home/abc and the device joins Office, whose stored
            // password is xyz. Continue is then judged on xyz, or on abc if nothing is stored. If
            // the SSID stays Home, the current state password is used.
            val canEnableContinue = if (wifiConnected != null) {
                checkCanEnableContinue(
                    wifiConnected.ssid,
                    if (wifiConnected.ssid != state.ssid) (savedPassword ?: passwordSelected) else state.password
                )
            } else {
                // With no connected network, a typed password takes priority over the stored one.
                checkCanEnableContinue(state.ssid, passwordSelected ?: savedPassword)
            }

            // Frequencies below 2500 MHz are in the 2.4 GHz band. A scan hit for the same SSID on
            // that band marks a dual-band network as pairable even while it is connected over 5
            // GHz.
            val scanResultsFor24Ghz = wifiAPScanner.lastScanResults?.firstOrNull {
                it.SSID == wifiConnected?.ssid && it.frequency < 2000 + 500
            }
            val hasScanResults = (scanResultsFor24Ghz != null)

            // When no network is connected, the state does not flag it as incompatible.
            val networkCanBePaired = (wifiConnected == null || wifiConnected.canBeUsedToPair || hasScanResults)

            // The connected SSID is adopted only if Wi-Fi is enabled and its info can be read.
            // Otherwise the form is cleared and Continue is disabled.
            if (wifiConnection.wifiEnabled && wifiConnection.canCheckWifiInfo) {
                val changedSSID = wifiConnected != null && wifiConnected.ssid != state.ssid
                val passwordAssigned = if (changedSSID) (savedPassword ?: passwordSelected) else state.password
                state.copy(
                    canAccessWifiStatus = wifiConnected != null,
                    ssid = if (changedSSID) wifiConnected?.ssid else state.ssid,
                    password = passwordAssigned,
                    isConnectionCompatibleWithTuya = networkCanBePaired,
                    isContinueEnabled = canEnableContinue
                ).withNoEffect()
            } else {
                state.copy(
                    canAccessWifiStatus = false,
                    ssid = null,
                    password = "",
                    isConnectionCompatibleWithTuya = true,
                    isContinueEnabled = false
                ).withNoEffect()
            }
        } catch (e: Throwable) {
            // On any failure only canAccessWifiStatus is cleared, and the typed SSID and password
            // are kept.
            state.copy(canAccessWifiStatus = false).withNoEffect()
        }
        is CredentialsChanged -> {
            val canEnableContinue = checkCanEnableContinue(action.ssid, action.password)

            state.copy(
                ssid = action.ssid,
                password = action.password,
                isContinueEnabled = canEnableContinue
            ).withNoEffect()
        }
        is SaveWifiCredentials -> {
            // The save runs synchronously inside the reducer, before the state reports the
            // credentials as saved.
            saveCachedPassword(action.ssid, action.password)
            state.copy(wifiCredentialsSaved = true).withNoEffect()
        }
        is Action.Reset -> ViewState.initial.withNoEffect()
    }

    /**
     * An SSID only needs to be non-empty, so " " passes here but would fail validatePassword.
     */
    fun validateSSID(value: String?): Boolean {
        return (value != null && value.isNotEmpty())
    }

    fun validatePassword(value: String?): Boolean {
        return (value != null && !value.isBlank())
    }

    private fun checkCanEnableContinue(ssid: String?, password: String?): Boolean {
        return validateSSID(ssid) && validatePassword(password)
    }

    private fun getCachedPassword(ssid: String?): String? = secureKeyStore.getSavedWifiPasswords()[ssid]

    private fun saveCachedPassword(ssid: String, password: String) {
        // The whole map is read, changed and written back. Saving an SSID again replaces its
        // earlier password.
        secureKeyStore.setSavedWifiPasswords(secureKeyStore.getSavedWifiPasswords().toMutableMap().apply { this[ssid] = password })
    }

}

/**
 * True for 2.4 GHz links, for example 2437 MHz. False for 5 GHz links such as 5180 MHz.
 */
fun WifiInfo.canBeUsedToPair() = this.frequency < 2000 + 500
