/*
 * Backs a device settings screen with a redux-style store: its reducer turns each action into a
 * new view state and, for renames, firmware lookups, removals, factory resets and shared-user
 * loads, into an effect that calls an interactor and emits a follow-up action. The store's
 * subscriber copies each state into a LiveData the UI observes. startObserving collects the
 * current home and, within it, the device with the given id, and dispatches both as actions.
 * stopObserving cancels that collection. Analytics events are logged inside the reducer when the
 * action is handled, before any effect result is known.
 */
package com.tordeto.create.ui.devices.settings

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.tordeto.create.domain.analytics.AnalyticsEvent
import com.tordeto.create.domain.analytics.AnalyticsManager
import com.tordeto.create.redux.Result
import com.tordeto.create.redux.createSideEffectStore
import com.tordeto.create.redux.withEffect
import com.tordeto.create.redux.withNoEffect
import com.tordeto.create.ui.base.BaseViewModel
import com.tordeto.create.usecases.devices.FactoryResetDeviceInteractor
import com.tordeto.create.usecases.devices.GetDeviceByIdInteractor
import com.tordeto.create.usecases.devices.GetFirmwareInfoInteractor
import com.tordeto.create.usecases.devices.GetSharedUsersForDeviceInteractor
import com.tordeto.create.usecases.devices.RemoveDeviceInteractor
import com.tordeto.create.usecases.devices.RenameDeviceInteractor
import com.tordeto.create.usecases.devices.sharing.RemoveReceivedSharedDeviceInteractor
import com.tordeto.create.usecases.homes.GetCurrentHomeInteractor
import com.tordeto.create.utils.ConsumableError
import com.tordeto.create.utils.OneShotEvent

import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch

import org.koin.core.KoinComponent

class DeviceSettingsViewModel(
    private val getDeviceByIdInteractor: GetDeviceByIdInteractor,
    private val getFirmwareInfoInteractor: GetFirmwareInfoInteractor,
    private val removeDeviceInteractor: RemoveDeviceInteractor,
    private val factoryResetDeviceInteractor: FactoryResetDeviceInteractor,
    private val renameDeviceInteractor: RenameDeviceInteractor,
    private val analyticsManager: AnalyticsManager,
    private val getSharedUsersForDeviceInteractor: GetSharedUsersForDeviceInteractor,
    private val getCurrentHomeInteractor: GetCurrentHomeInteractor,
    private val removeReceivedSharedDeviceInteractor: RemoveReceivedSharedDeviceInteractor,
) : BaseViewModel(), KoinComponent {

    /**
     * Only the store subscriber writes here; the UI sees the read-only state below.
     */
    private val mutableState = MutableLiveData<DeviceSettings.ViewState>()
    val state: LiveData<DeviceSettings.ViewState> = mutableState

    /**
     * Holds the running collection so a second startObserving can be skipped and stopObserving can
     * cancel it.
     */
    private var observingJob: Job? = null

    private val deviceSettingsStore =
        createSideEffectStore(
            name = "DeviceSettings",
            initialState = DeviceSettings.ViewState.initial,
            reducer = ::reduce
        )

    /**
     * Exposes the store's dispatch, so UI actions and actions from the observation loop go through
     * the same reducer.
     */
    val dispatch: (DeviceSettings.Action) -> Unit = deviceSettingsStore::dispatch

    init {
        // Uses value rather than postValue, so the store must call this subscriber on the main
        // thread, or LiveData throws.
        deviceSettingsStore.subscribe { mutableState.value = it }
    }

    fun startObserving(deviceId: String) {
        // A call made while a job is active is ignored, even when it passes a different deviceId.
        if (observingJob?.isActive == true)
            return

        // Local to each call, so observing again after stopObserving requests shared users again.
        var sharedUsersLoaded = false
        observingJob = launch {
            // Each home is dispatched before its device flow is collected. Because collect
            // finishes its block before taking the next item, a later home is handled only after
            // the previous device flow ends.
            getCurrentHomeInteractor.execute().collect { home ->
                dispatch(DeviceSettings.Action.CurrentHomeLoaded(home))
                getDeviceByIdInteractor.execute(deviceId)
                    .collect { device ->
                        device?.let {
                            // Shared users are requested only once per observation
                            if (!sharedUsersLoaded) {
                                // For example, an editable home with an owned device fetches
                                // shared users. A null or read-only home, or a device shared with
                                // this user, fetches none.
                                if (home != null && home.canEditHome && !device.isShared) {
                                    dispatch(DeviceSettings.Action.GetSharedWithUsers(device))
                                }

                                // Set even when the check above fails, so the decision is made
                                // once, on the first non-null device, using the home current at
                                // that moment.
                                sharedUsersLoaded = true
                            }

                            // Null devices dispatch nothing, so the state keeps the last loaded
                            // device.
                            dispatch(DeviceSettings.Action.DeviceLoaded(device))
                        }
                    }
            }
        }
    }

    fun stopObserving() {
        // Cancelling the outer job also stops the nested device collection. Clearing the field
        // lets startObserving run again.
        observingJob?.cancel()
        observingJob = null
    }

    fun sendAnalyticsPageView(deviceId: String) {
        analyticsManager.log(AnalyticsEvent.DeviceSettingsPageView(deviceId))
    }

    /**
     * Returns the next state together with an optional effect. Each effect reports back by
     * emitting a success or Error action, which re-enters this reducer.
     */
    private fun reduce(
        state: DeviceSettings.ViewState,
        action: DeviceSettings.Action
    ): Result<DeviceSettings.ViewState, DeviceSettings.Action> =
        when (action) {
            is DeviceSettings.Action.DeviceLoaded -> {
                state.copy(device = action.device).withNoEffect()
            }
            is DeviceSettings.Action.RenameDevice -> {
                val event = AnalyticsEvent.DeviceRenameEvent(id = action.device.id)
                analyticsManager.log(event)
                // isLoading stays true until DeviceRenamed or Error clears it.
                state.copy(isLoading = true)
                    .withEffect {
                        try {
                            renameDeviceInteractor.execute(action.device.serialNumber, action.name)
                            emit(DeviceSettings.Action.DeviceRenamed)
                        } catch (e: Throwable) {
                            emit(DeviceSettings.Action.Error(e))
                        }
                    }
            }
            is DeviceSettings.Action.DeviceRenamed -> {
                state.copy(isLoading = false).withNoEffect()
            }
            is DeviceSettings.Action.GetFirmwareInfo -> {
                val event = AnalyticsEvent.DeviceFirmwareUpdate(action.device.id)
                analyticsManager.log(event)
                // The first request fetches the firmware info and navigates from
                // FirmwareInfoLoaded. Later requests reuse the stored info and navigate at once,
                // without a fetch.
                if (state.firmwareInfo == null) {
                    state.copy(isLoading = true)
                        .withEffect {
                            runCatching { getFirmwareInfoInteractor.execute(action.device) }
                                .onSuccess { firmwareInfo ->
                                    emit(DeviceSettings.Action.FirmwareInfoLoaded(firmwareInfo))
                                }
                                .onFailure { emit(DeviceSettings.Action.Error(it)) }
                        }
                } else {
                    // state.device!! throws if this action arrives before any DeviceLoaded.
                    state.copy(
                        navigation =
                            OneShotEvent(
                                DeviceSettings.Navigation.FWUpgrade(
                                    state.device!!,
                                    state.firmwareInfo
                                )
                            )
                    ).withNoEffect()
                }
            }
            is DeviceSettings.Action.FirmwareInfoLoaded -> {
                // Storing firmwareInfo is what lets the next GetFirmwareInfo skip the fetch. The
                // OneShotEvent wrapper lets the UI consume the navigation once.
                state.copy(
                    isLoading = false,
                    firmwareInfo = action.firmwareInfo,
                    navigation =
                        OneShotEvent(
                            DeviceSettings.Navigation.FWUpgrade(
                                state.device!!,
                                action.firmwareInfo
                            )
                        )
                ).withNoEffect()
            }
            is DeviceSettings.Action.RemoveDevice -> {
                val event = AnalyticsEvent.DeleteDeviceEvent(action.device.id)
                analyticsManager.log(event)
                state.copy(isLoading = true)
                    .withEffect {
                        val device = action.device

                        runCatching {
                            // A device received through sharing only drops this user's share. An
                            // owned device is removed outright.
                            if (device.isShared) {
                                removeReceivedSharedDeviceInteractor.execute(device.serialNumber)
                            } else {
                                removeDeviceInteractor.execute(device.serialNumber)
                            }
                        }
                            .onSuccess { emit(DeviceSettings.Action.DeviceRemoved) }
                            .onFailure { emit(DeviceSettings.Action.Error(it)) }
                    }
            }
            is DeviceSettings.Action.FactoryReset -> {
                val event = AnalyticsEvent.DeviceReset(
                    id = action.device.id
                )
                analyticsManager.log(event)
                state.copy(isLoading = true)
                    .withEffect {
                        // A successful reset emits DeviceRemoved, so the UI handles it the same
                        // way as a removal.
                        runCatching { factoryResetDeviceInteractor.execute(action.device.serialNumber) }
                            .onSuccess { emit(DeviceSettings.Action.DeviceRemoved) }
                            .onFailure { emit(DeviceSettings.Action.Error(it)) }
                    }
            }
            is DeviceSettings.Action.DeviceRemoved -> {
                state.copy(
                    isLoading = false,
                    deviceRemoved = true
                ).withNoEffect()
            }
            is DeviceSettings.Action.GetSharedWithUsers -> {
                // Leaves isLoading unchanged. A failure here still goes through Error and shows an
                // error, even though the user did not start this load.
                state.withEffect {
                    runCatching { getSharedUsersForDeviceInteractor.execute(action.device.serialNumber) }
                        .onSuccess { emit(DeviceSettings.Action.LoadedSharedWithUsers(it)) }
                        .onFailure { emit(DeviceSettings.Action.Error(it)) }
                }
            }
            is DeviceSettings.Action.LoadedSharedWithUsers -> {
                state.copy(isLoading = false, sharedWithUsers = action.users).withNoEffect()
            }
            is DeviceSettings.Action.CurrentHomeLoaded -> {
                state.copy(currentHome = action.home).withNoEffect()
            }
            is DeviceSettings.Action.Error -> {
                // Every failing effect lands here. It clears loading and wraps the throwable in a
                // ConsumableError.
                state.copy(isLoading = false, error = ConsumableError(action.error)).withNoEffect()
            }
        }
}
