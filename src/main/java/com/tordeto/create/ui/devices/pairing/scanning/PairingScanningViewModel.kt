/*
 * Runs device pairing for the scanning screen through a side-effect store. Actions sent through
 * dispatch go to reduce, and the two pairing actions set isPairing and start an effect that calls
 * the Wi-Fi or BLE interactor. That effect emits DevicePaired or FailedToPairDevice, which reduce
 * turns into a state holding the paired device or a consumable error, with isPairing cleared. Each
 * state the store publishes is copied into a LiveData for the UI. Both pairing effects use one
 * explicit cancel id, so onDestroy can stop whichever one is running.
 */
package com.tordeto.create.ui.devices.pairing.scanning

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.freeletics.coredux.Store
import com.tordeto.create.domain.devices.Device
import com.tordeto.create.redux.CancelMode
import com.tordeto.create.redux.Result
import com.tordeto.create.redux.cancel
import com.tordeto.create.redux.createSideEffectStore
import com.tordeto.create.redux.withEffect
import com.tordeto.create.redux.withNoEffect
import com.tordeto.create.ui.base.BaseViewModel
import com.tordeto.create.usecases.devices.PairWithBleDeviceInteractor
import com.tordeto.create.usecases.devices.PairWithWifiDeviceInteractor
import com.tordeto.create.utils.ConsumableError
import com.tordeto.create.utils.ble.BluetoothHelper

class PairingScanningViewModel constructor(
    private val pairWithWifiDeviceInteractor: PairWithWifiDeviceInteractor,
    private val pairWithBleDeviceInteractor: PairWithBleDeviceInteractor,
    private val bluetoothHelper: BluetoothHelper
) : BaseViewModel() {

    companion object {
        const val pairEffectId = "Pairing"
    }

    private val mutableState = MutableLiveData<PairingScanning.ViewState>()
    val state: LiveData<PairingScanning.ViewState> = mutableState

    private val pairingScanningStore: Store<PairingScanning.ViewState, PairingScanning.Action> =
        createSideEffectStore(
            name = "PairingScanning",
            initialState = PairingScanning.ViewState.initial,
            reducer = ::reduce
        )
    /**
     * Exposed as a function reference, so callers send actions straight to the store.
     */
    val dispatch = pairingScanningStore::dispatch

    init {
        pairingScanningStore.subscribe {
            // Assigning value requires the main thread, so the store must call this subscriber
            // there.
            mutableState.value = it
        }
    }

    private fun reduce(
        state: PairingScanning.ViewState,
        action: PairingScanning.Action
    ): Result<PairingScanning.ViewState, PairingScanning.Action> = when (action) {
        is PairingScanning.Action.PairWifiDevice -> {
            state.copy(isPairing = true).withEffect(cancelMode = CancelMode.Explicit(pairEffectId)) {
                try {
                    val device = pairWithWifiDeviceInteractor.execute(
                        action.context,
                        action.token,
                        action.wiFiCredentials,
                        action.pairingMode
                    )
                    // The Wi-Fi result is passed through adjustDeviceModel with the model from the
                    // action, while the BLE path emits the device exactly as the interactor
                    // returned it.
                    val adjustedDevice = Device.adjustDeviceModel(device, action.deviceModel)
                    emit(PairingScanning.Action.DevicePaired(adjustedDevice))
                } catch (error: Throwable) {
                    emit(PairingScanning.Action.FailedToPairDevice(error))
                }
            }
        }
        is PairingScanning.Action.PairBleDevice -> {
            state.copy(isPairing = true).withEffect(cancelMode = CancelMode.Explicit(pairEffectId)) {
                try {
                    val device =
                        pairWithBleDeviceInteractor.execute(action.homeId)
                    emit(PairingScanning.Action.DevicePaired(device))
                } catch (error: Throwable) {
                    emit(PairingScanning.Action.FailedToPairDevice(error))
                }
            }
        }
        is PairingScanning.Action.DevicePaired -> {
            // copy keeps the other fields, so an error from an earlier failed attempt stays in the
            // state.
            state.copy(
                isPairing = false,
                pairedDevice = action.pairedDevice,
            ).withNoEffect()
        }
        is PairingScanning.Action.FailedToPairDevice -> {
            state.copy(
                isPairing = false,
                error = ConsumableError(action.error)
            ).withNoEffect()
        }
        is PairingScanning.Action.Reset -> {
            // Replaces the whole state, dropping any paired device, error and pairing flag.
            PairingScanning.ViewState.initial.withNoEffect()
        }
    }

    fun onDestroy() {
        // Cancels by the id shared by both pairing effects.
        pairingScanningStore.cancel(pairEffectId)
    }

    fun stopScan() {
        // Goes straight to the helper, outside the store, so it leaves the view state unchanged.
        bluetoothHelper.stopScan()
    }

}
