/*
 * Drives the device list screen through a redux-style store: each action goes to reduce, which
 * returns a new ViewState and sometimes an effect, and effects emit follow-up actions back into
 * the store. Every state the store publishes is copied into LiveData for the UI. A refresh runs as
 * a chain: RefreshTuyaLogin, TuyaLoginRefreshed, RefreshHomes, HomesRefreshed, then
 * CurrentHomeChanged, which starts collecting that home's devices and scenes and refreshes them.
 * startObserving feeds the homes list and current home into the store, and each network
 * reconnection dispatches RefreshHomes. Two job fields make sure a new device or scene collection
 * cancels the previous one.
 */
package com.tordeto.create.ui.devices.list

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.freeletics.coredux.Store
import com.tordeto.create.domain.analytics.AnalyticsEvent
import com.tordeto.create.domain.analytics.AnalyticsManager
import com.tordeto.create.domain.devices.Device
import com.tordeto.create.domain.devices.tuya.HomeDevices
import com.tordeto.create.domain.session.SessionManager
import com.tordeto.create.domain.session.TuyaAuthError
import com.tordeto.create.domain.session.TuyaPasswordDecoder
import com.tordeto.create.redux.CancelMode
import com.tordeto.create.redux.DefaultDispatcherProvider
import com.tordeto.create.redux.DispatcherProvider
import com.tordeto.create.redux.Result
import com.tordeto.create.redux.createSideEffectStore
import com.tordeto.create.redux.withEffect
import com.tordeto.create.redux.withNoEffect
import com.tordeto.create.ui.base.BaseViewModel
import com.tordeto.create.ui.devices.pairing.DevicesRetryError
import com.tordeto.create.usecases.devices.DeviceTogglePowerInteractor
import com.tordeto.create.usecases.devices.GetDevicesInteractor
import com.tordeto.create.usecases.devices.GetPairingTokenInteractor
import com.tordeto.create.usecases.devices.PairWithWifiDeviceInteractor
import com.tordeto.create.usecases.devices.RefreshDevicesInteractor
import com.tordeto.create.usecases.homes.GetCurrentHomeInteractor
import com.tordeto.create.usecases.homes.GetHomesInteractor
import com.tordeto.create.usecases.homes.HomeNeedsLocationInteractor
import com.tordeto.create.usecases.homes.LocationRequestedForHomeInteractor
import com.tordeto.create.usecases.homes.RefreshHomesInteractor
import com.tordeto.create.usecases.homes.UpdateHomeInteractor
import com.tordeto.create.usecases.scenes.ExecuteSceneInteractor
import com.tordeto.create.usecases.scenes.GetScenesForHomeInteractor
import com.tordeto.create.usecases.scenes.RefreshScenesForHomeInteractor
import com.tordeto.create.usecases.session.RefreshSessionInteractor
import com.tordeto.create.usecases.session.UpdatePasswordInteractor
import com.tordeto.create.utils.ConsumableError
import com.tordeto.create.utils.CrashlyticsWrapper
import com.tordeto.create.utils.NetworkMonitor
import com.tordeto.create.utils.OneShotEvent
import com.tordeto.create.utils.WifiAPScanner
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.drop
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Only dispatcherProvider has a default. The rest are injected, and networkMonitor is used only
 * during init.
 */
class DeviceListViewModel(
    private val dispatcherProvider: DispatcherProvider = DefaultDispatcherProvider(),
    private val refreshHomesInteractor: RefreshHomesInteractor,
    private val getHomesInteractor: GetHomesInteractor,
    private val getCurrentHomeInteractor: GetCurrentHomeInteractor,
    private val getDevicesInteractor: GetDevicesInteractor,
    private val getPairingTokenInteractor: GetPairingTokenInteractor,
    private val pairWithWifiDeviceInteractor: PairWithWifiDeviceInteractor,
    private val wifiAPScanner: WifiAPScanner,
    private val getScenesForHomeInteractor: GetScenesForHomeInteractor,
    internal val refreshScenesForHomeInteractor: RefreshScenesForHomeInteractor,
    private val refreshSessionInteractor: RefreshSessionInteractor,
    internal val refreshDevicesInteractor: RefreshDevicesInteractor,
    private val togglePowerInteractor: DeviceTogglePowerInteractor,
    private val homeNeedsLocationInteractor: HomeNeedsLocationInteractor,
    private val locationRequestedForHomeInteractor: LocationRequestedForHomeInteractor,
    private val updateHomeInteractor: UpdateHomeInteractor,
    private val executeSceneInteractor: ExecuteSceneInteractor,
    private val updatePasswordInteractor: UpdatePasswordInteractor,
    private val sessionManager: SessionManager,
    private val analyticsManager: AnalyticsManager,
    networkMonitor: NetworkMonitor,
) : BaseViewModel() {

    /**
     * Holds the running device collection so getDevicesForHome can cancel the previous home's
     * collection before starting the next one.
     */
    private var getCurrentHomeDevicesJob: Job? = null
    /**
     * Scene counterpart of getCurrentHomeDevicesJob, managed in the same way by getScenesForHome.
     */
    private var getCurrentHomeScenesJob: Job? = null

    /**
     * Only the store subscription in init writes this. The UI sees it through the read-only state
     * below.
     */
    private val mutableState = MutableLiveData<DeviceList.ViewState>()
    val state: LiveData<DeviceList.ViewState> = mutableState

    /**
     * The store starts from ViewState.initial and hands every action to reduce, so reduce decides
     * both the next state and any effect.
     */
    private val deviceListStore: Store<DeviceList.ViewState, DeviceList.Action> =
        createSideEffectStore("DeviceList", DeviceList.ViewState.initial) { state, action ->
            reduce(state, action)
        }

    /**
     * Exposed as a function reference so the UI, effects and flow collectors all send actions
     * through the same store.
     */
    val dispatch: (DeviceList.Action) -> Unit = deviceListStore::dispatch

    init {
        deviceListStore.subscribe {
            mutableState.value = it
        }
        // distinctUntilChanged reacts only to changes. For the sequence false, true, true, only
        // one RefreshHomes is dispatched, and an initial true also dispatches one.
        networkMonitor
            .isConnected
            .distinctUntilChanged()
            .onEach { connected ->
                if (connected) {
                    dispatch(DeviceList.Action.RefreshHomes)
                }
            }
            .launchIn(this)
    }

    /**
     * Maps each action to a state copy plus an optional effect. Most branches re-read
     * isTuyaLoggedIn from sessionManager, so that flag follows the session on every action.
     */
    internal fun reduce(
        state: DeviceList.ViewState,
        action: DeviceList.Action
    ): Result<DeviceList.ViewState, DeviceList.Action> {
        return when (action) {
            is DeviceList.Action.RefreshTuyaLogin -> {
                // isTuyaRefreshing stays true until TuyaLoginRefreshed or Error clears it. Each
                // outcome of the catch block ends by emitting TuyaLoginRefreshed, so the refresh
                // chain continues even if the login retry fails.
                state.copy(isTuyaRefreshing = true).withEffect(dispatcherProvider.io()) {
                    try {
                        refreshSessionInteractor.refreshTuyaSession()
                        emit(DeviceList.Action.TuyaLoginRefreshed)
                    } catch (e: Throwable) {
                        // Tuya rejected the password: push the stored one again before going on
                        if (e is TuyaAuthError && e.code == "USER_PASSWD_WRONG") {
                            analyticsManager.log(AnalyticsEvent.DevicesErrorRetry(e.code.toString()))
                            CrashlyticsWrapper.recordException(DevicesRetryError(e.code.toString()))
                            // The elvis branch runs when there is no current user, no stored
                            // password, or the decoder returns null. In all three cases the let
                            // chain yields null.
                            sessionManager.currentUser?.tuyaPassword?.let { tuyaPassword ->
                                TuyaPasswordDecoder().decodePassword(tuyaPassword)?.let { password ->
                                    runCatching {
                                        // runCatching keeps a failed password update from escaping
                                        // the effect, and both outcomes continue the chain
                                        // identically.
                                        updatePasswordInteractor.execute(password, password)
                                    }.onSuccess {
                                        emit(DeviceList.Action.TuyaLoginRefreshed)
                                    }.onFailure {
                                        emit(DeviceList.Action.TuyaLoginRefreshed)
                                    }
                                }
                            } ?: emit(DeviceList.Action.TuyaLoginRefreshed)
                        } else {
                            emit(DeviceList.Action.TuyaLoginRefreshed)
                        }
                    }
                }
            }

            is DeviceList.Action.TuyaLoginRefreshed -> {
                // isLoading is set here and stays true until HomesRefreshed or Error clears it.
                state.copy(
                    isLoading = true,
                    isTuyaRefreshing = false,
                    isTuyaLoggedIn = sessionManager.isTuyaLoggedIn()
                ).withEffect(dispatcherProvider.io()) {
                    emit(DeviceList.Action.RefreshHomes)
                }
            }

            is DeviceList.Action.RefreshHomes -> {
                // Success moves on to HomesRefreshed. Any throwable becomes Error, which clears
                // isLoading and stores the error.
                state.copy(
                    isLoading = true,
                    isTuyaLoggedIn = sessionManager.isTuyaLoggedIn()
                ).withEffect(dispatcherProvider.io()) {
                    try {
                        refreshHomesInteractor.execute()
                        emit(DeviceList.Action.HomesRefreshed)
                    } catch (e: Throwable) {
                        emit(
                            DeviceList.Action.Error(e)
                        )
                    }
                }
            }

            is DeviceList.Action.RefreshLocation -> {
                // Copies the home with the new address. A successful update triggers RefreshHomes,
                // so the stored homes are reloaded with the change.
                state.copy(
                    isTuyaLoggedIn = sessionManager.isTuyaLoggedIn()
                ).withEffect(dispatcherProvider.io()) {
                    runCatching {
                        val updated = action.home.copy(address = action.address)
                        updateHomeInteractor.execute(updated)
                    }.onSuccess {
                        emit(DeviceList.Action.RefreshHomes)
                    }.onFailure {
                        emit(DeviceList.Action.Error(it))
                    }
                }
            }

            is DeviceList.Action.LocationRequested -> {
                // The interactor runs directly inside reduce, not as an effect, and the state is
                // returned unchanged.
                locationRequestedForHomeInteractor.execute(action.home)
                state.withNoEffect()
            }

            is DeviceList.Action.HomesRefreshed -> {
                // first() takes a single current value from the current-home flow. A null home
                // sends a null id, which CurrentHomeChanged handles without loading anything.
                state.copy(
                    isLoading = false,
                    isTuyaLoggedIn = sessionManager.isTuyaLoggedIn()
                ).withEffect(dispatcherProvider.io()) {
                    // Re-sends the repository's current home and forces a reload, even when the
                    // home did not change.
                    dispatch(DeviceList.Action.CurrentHomeChanged(getCurrentHomeInteractor.execute().first()?.id, true))
                }
            }

            is DeviceList.Action.HomesLoaded -> {
                // CurrentHomeChanged resolves currentHome by looking up its id in this list. If
                // the homes have not arrived yet, the home resolves to null even when the id is
                // known.
                state.copy(
                    isTuyaLoggedIn = sessionManager.isTuyaLoggedIn(),
                    homes = action.homes
                ).withNoEffect()
            }

            is DeviceList.Action.CurrentHomeChanged -> {
                // sameHome compares against the previous currentHome. For example, with home 5
                // current, an id of 7 clears devices and scenes, sets devicesLoaded to false and
                // starts loading. An id of 5 without force keeps everything and only swaps the
                // home object. When both ids are null, sameHome is true and the existing lists
                // stay.
                val homeId = action.homeId
                val home = state.homes.firstOrNull { it.id == homeId }
                val sameHome = state.currentHome?.id == homeId
                val devices = if (sameHome) state.devices else HomeDevices.empty()
                val scenes = if (sameHome) state.scenes else emptyList()
                val devicesLoaded = state.devicesLoaded && sameHome
                // Becomes the home only when the interactor says it needs a location. Otherwise it
                // is null, and the event carries null.
                val showLocationRequestMessage = home?.takeIf { homeNeedsLocationInteractor.execute(it) }

                val showLocationOneShotEvent = OneShotEvent(showLocationRequestMessage)
                // With no home id, no loading effect runs and requestLocation keeps its previous
                // event.
                if (homeId == null) {
                    state.copy(
                        isTuyaLoggedIn = sessionManager.isTuyaLoggedIn(),
                        devices = devices,
                        currentHome = home,
                        devicesLoaded = devicesLoaded,
                        scenes = scenes
                    ).withNoEffect()
                } else if (sameHome && !action.forceDeviceRefresh) {
                    // Same home without force: devices and scenes are kept, no location event is
                    // raised, and nothing is refreshed.
                    state.copy(
                        isTuyaLoggedIn = sessionManager.isTuyaLoggedIn(),
                        currentHome = home,
                        devicesLoaded = devicesLoaded
                    ).withNoEffect()
                } else {
                    state.copy(
                        isTuyaLoggedIn = sessionManager.isTuyaLoggedIn(),
                        devices = devices,
                        currentHome = home,
                        devicesLoaded = devicesLoaded,
                        scenes = scenes,
                        requestLocation = showLocationOneShotEvent
                    ).withEffect {
                        // Starts the flow collectors in a child coroutine so they run alongside
                        // the refresh below. getDevicesForHome skips the first device emission, so
                        // devices appear only after later updates.
                        launch {
                            getDevicesForHome(homeId)
                            getScenesForHome(homeId)
                        }
                        // Devices are refreshed before scenes. If the device refresh throws, the
                        // scene refresh is skipped and Error is emitted instead of
                        // DevicesRefreshed.
                        runCatching {
                            withContext(dispatcherProvider.default()) {
                                refreshDevicesInteractor.execute(homeId)
                                refreshScenesForHomeInteractor.execute(homeId)
                            }
                        }.onSuccess {
                            emit(DeviceList.Action.DevicesRefreshed)
                        }.onFailure {
                            emit(DeviceList.Action.Error(it))
                        }
                    }
                }
            }

            is DeviceList.Action.DevicesRefreshed -> {
                // Marks devices as loaded after a successful refresh even when no DevicesUpdated
                // arrived, so an empty home still leaves the loading state.
                state.copy(
                    isTuyaLoggedIn = sessionManager.isTuyaLoggedIn(),
                    devicesLoaded = true,
                ).withNoEffect()
            }

            is DeviceList.Action.DevicesUpdated -> {
                state.copy(
                    isTuyaLoggedIn = sessionManager.isTuyaLoggedIn(),
                    devices = action.devices,
                    devicesLoaded = true
                ).withNoEffect()
            }

            is DeviceList.Action.ScenesUpdated -> {
                // Keeps only scenes that are both tap-to-run and favorite. For example, a favorite
                // scene that is not tap-to-run is dropped.
                state.copy(
                    isTuyaLoggedIn = sessionManager.isTuyaLoggedIn(),
                    scenes = action.scenes.filter { it.isTapToRun && it.isFavorite }
                ).withNoEffect()
            }

            is DeviceList.Action.ExecuteScene -> {
                // The analytics call sits inside runCatching, so its failure also becomes Error. A
                // successful run emits nothing and leaves the state unchanged.
                state.withEffect {
                    runCatching {
                        analyticsManager.log(AnalyticsEvent.AutomationTapToRunEvent)
                        executeSceneInteractor.execute(action.sceneId) }.onFailure {
                        emit(
                            DeviceList.Action.Error(it)
                        )
                    }
                }
            }

            is DeviceList.Action.TogglePower -> {
                // The toggle's result is discarded. A failure is caught and no follow-up action is
                // emitted.
                state.withEffect {
                    analyticsManager.log(AnalyticsEvent.HomeDeviceBoxSwitchButtonPressed(action.device.model.name))
                    runCatching { togglePowerInteractor.execute(action.device) }
                }
            }

            is DeviceList.Action.Error -> {
                // Clears the Tuya and loading spinners. isTokenLoading and isPairing are left as
                // they are, because FailedToPairDevice clears those.
                state.copy(
                    isTuyaRefreshing = false,
                    isLoading = false,
                    isTuyaLoggedIn = sessionManager.isTuyaLoggedIn(),
                    error = ConsumableError(action.error)
                ).withNoEffect()
            }

            is DeviceList.Action.GetToken -> {
                // isTokenLoading is cleared by OnTokenLoaded on success, or by FailedToPairDevice
                // when fetching the token fails.
                state.copy(
                    isTokenLoading = true
                ).withEffect {
                    runCatching {
                        getPairingTokenInteractor.execute(action.homeId)
                    }.onSuccess {
                        emit(DeviceList.Action.OnTokenLoaded(it))
                    }.onFailure {
                        emit(DeviceList.Action.FailedToPairDevice(it))
                    }
                }
            }

            is DeviceList.Action.OnTokenLoaded -> {
                // Wrapping the token in OneShotEvent lets the UI consume it once, even though the
                // state is republished.
                state.copy(isTokenLoading = false,
                    token = OneShotEvent(action.token)).withNoEffect()
            }

            is DeviceList.Action.ScanWiFiAPs -> {
                // An access point counts as available when the scan returns at least one result. A
                // failed scan reports unavailable. This shares the isLoading flag used by home
                // loading.
                state.copy(isLoading = true).withEffect {
                    runCatching {
                        wifiAPScanner.scan("Smartlife")
                    }.onSuccess {
                        emit(DeviceList.Action.OnWiFiAPsScanResult(it.isNotEmpty()))
                    }.onFailure {
                        emit(DeviceList.Action.OnWiFiAPsScanResult(false))
                    }
                }
            }

            is DeviceList.Action.OnWiFiAPsScanResult -> {
                state.copy(
                    isLoading = false,
                    isAPAvailable = OneShotEvent(action.isAPAvailable)
                ).withNoEffect()
            }

            is DeviceList.Action.DevicePaired -> {
                // Clears isPairing and stores the device produced by a successful PairWifiDevice.
                state.copy(
                    isPairing = false,
                    pairedDevice = action.pairedDevice
                ).withNoEffect()
            }

            is DeviceList.Action.FailedToPairDevice -> {
                // Reached from both token and pairing failures, so it clears both loading flags.
                state.copy(
                    isPairing = false,
                    isTokenLoading = false,
                    pairingError = ConsumableError(action.error)
                ).withNoEffect()
            }

            is DeviceList.Action.PairWifiDevice -> {
                // The returned device passes through Device.adjustDeviceModel with the model
                // chosen in the action. Any throwable becomes FailedToPairDevice, which clears
                // isPairing.
                state.copy(isPairing = true).withEffect(cancelMode = CancelMode.Explicit("Pairing")) {
                    try {
                        val device = with(action) {
                            pairWithWifiDeviceInteractor.execute(context, token, wiFiCredentials, pairingMode)
                        }
                        emit(DeviceList.Action.DevicePaired(Device.adjustDeviceModel(device, action.deviceModel)))
                    } catch (e: Throwable) {
                        emit(DeviceList.Action.FailedToPairDevice(e))
                    }
                }
            }
        }
    }

    /**
     * Read from sessionManager on every access, never cached.
     */
    val isGuestLogin: Boolean get() = sessionManager.isGuestLogin()
    var observingJob: Job? = null
    /**
     * Returns early while a previous observation is still active, which prevents duplicate
     * collectors. Both flows are children of one job, so cancelling observingJob stops both.
     * Current-home emissions pass false for forceDeviceRefresh, so repeating the same home does
     * not reload it.
     */
    fun startObserving() {
        if (observingJob?.isActive == true) return
        observingJob = try {
            launch {
                getHomesInteractor
                    .execute()
                    .onEach { dispatch(DeviceList.Action.HomesLoaded(it)) }
                    .launchIn(this)

                getCurrentHomeInteractor
                    .execute()
                    .onEach { dispatch(DeviceList.Action.CurrentHomeChanged(it?.id, false)) }
                    .launchIn(this)
            }
        } catch (e: Throwable) {
            // If launching throws, the stack trace is printed, any earlier job is cancelled and
            // observingJob becomes null, so a later call can try again.
            e.printStackTrace()
            observingJob?.cancel()
            null
        }
    }

    /**
     * Cancels the previous home's collection before starting a new one, so only one device stream
     * dispatches DevicesUpdated at a time.
     */
    internal fun getDevicesForHome(homeId: Long) {
        try {
            getCurrentHomeDevicesJob?.cancel()
            getCurrentHomeDevicesJob = getDevicesInteractor
                .execute(homeId)
                .drop(1)
                .onEach {
                    dispatch(
                        DeviceList.Action.DevicesUpdated(it)
                    )
                }
                .launchIn(this)
        } catch (e: Throwable) {
            e.printStackTrace()
        }
    }

    /**
     * Works like getDevicesForHome but keeps the first emission. Exceptions are captured by
     * runCatching and printed instead of thrown.
     */
    internal fun getScenesForHome(homeId: Long) {
        runCatching {
            getCurrentHomeScenesJob?.cancel()
            getCurrentHomeScenesJob = getScenesForHomeInteractor
                .execute(homeId)
                .onEach {
                    dispatch(
                        DeviceList.Action.ScenesUpdated(it)
                    )
                }
                .launchIn(this)
        }.exceptionOrNull()?.printStackTrace()
    }
}
