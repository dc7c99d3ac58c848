/*
 * Drives the main navigation screen through a redux-style store: actions go to the reducer, which
 * returns a new ViewState and optionally an effect that later emits follow-up actions. Every state
 * the store produces is copied into LiveData for the UI. At start, two flows feed the store: the
 * current home and the remote configuration. The home flow also restarts a per-home device flow.
 * Mutable fields outside ViewState (the guest flag and both section lists) are shared between
 * reducer calls, so the section list that is shown depends on the order in which
 * RefreshConfiguration and ConfigurationChanged arrive.
 */
package com.tordeto.create.ui.main

import android.net.wifi.SupplicantState
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.tordeto.create.data.storage.SecureKeyStore
import com.tordeto.create.domain.devices.Device
import com.tordeto.create.domain.session.SessionManager
import com.tordeto.create.redux.CancelMode
import com.tordeto.create.redux.DefaultDispatcherProvider
import com.tordeto.create.redux.DispatcherProvider
import com.tordeto.create.redux.Result
import com.tordeto.create.redux.createSideEffectStore
import com.tordeto.create.redux.withEffect
import com.tordeto.create.redux.withNoEffect
import com.tordeto.create.ui.base.BaseViewModel
import com.tordeto.create.ui.devices.pairing.wifi_credentials.canBeUsedToPair
import com.tordeto.create.ui.devices.pairing.wifi_credentials.WifiConnection
import com.tordeto.create.ui.main.MainNavigation.Action
import com.tordeto.create.ui.main.MainNavigation.ViewState
import com.tordeto.create.ui.views.NavigationSection
import com.tordeto.create.usecases.config.GetConfigInteractor
import com.tordeto.create.usecases.config.GetCurrentWifiConnectionInteractor
import com.tordeto.create.usecases.config.RefreshConfigInteractor
import com.tordeto.create.usecases.config.WifiConnectionInfo
import com.tordeto.create.usecases.devices.GetDevicesInteractor
import com.tordeto.create.usecases.devices.PairWithWifiDeviceInteractor
import com.tordeto.create.usecases.homes.GetCurrentHomeInteractor
import com.tordeto.create.utils.ConsumableError
import com.tordeto.create.utils.OneShotEvent
import com.tordeto.create.utils.WifiAPScanner
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.drop
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

class MainNavigationViewModel(
  private val dispatcherProvider: DispatcherProvider = DefaultDispatcherProvider(),
  private val refreshConfigInteractor: RefreshConfigInteractor,
  private val getCurrentWifiConnectionInteractor: GetCurrentWifiConnectionInteractor,
  private val secureKeyStore: SecureKeyStore,
  private val wifiAPScanner: WifiAPScanner,
  private val getConfigInteractor: GetConfigInteractor,
  private val getCurrentHomeInteractor: GetCurrentHomeInteractor,
  private val getDevicesInteractor: GetDevicesInteractor,
  private val pairWithWifiDeviceInteractor: PairWithWifiDeviceInteractor,
  private val sessionManager: SessionManager
) : BaseViewModel() {

  /**
   * Mirror of the store's state, exposed read-only through state; it is written only from the
   * store subscription and in init.
   */
  private val mutableState = MutableLiveData<ViewState>()
  val state: LiveData<ViewState> = mutableState

  private val store = createSideEffectStore(
    name = "MainNavigation",
    initialState = ViewState.initial,
    reducer = ::reduce
  )

  val dispatch: (Action) -> Unit = store::dispatch

  /**
   * Kept so that a change of home cancels the previous home's device collection before a new one
   * starts.
   */
  private var getCurrentHomeDevicesJob: Job? = null

  private var alreadyShownUpdateAlert = false
  private var isGuestLogin = false
  /**
   * Defaults used until the first ConfigurationChanged rebuilds both lists from the config flags.
   */
  private var guestNavigationSections = listOf(NavigationSection.DEVICES, NavigationSection.RECIPES)
  private var loggedNavigationSections = listOf(NavigationSection.DEVICES, NavigationSection.RECIPES)

  init {
    // Seeded before subscribing so observers get a value even before the store emits.
    mutableState.value = ViewState.initial
    store.subscribe { newState -> mutableState.value = newState }

    viewModelScope.launch {
      getCurrentHomeInteractor.execute()
        .distinctUntilChanged()
        .onEach { home ->
          dispatch(Action.CurrentHomeChanged(home = home))
          // Only a non-null home starts a device collection.
          home?.let { getDevicesForHome(it.id) }
        }
        .launchIn(this)
      getConfigInteractor.execute()
        .distinctUntilChanged()
        .onEach { configInfo ->
          dispatch(Action.ConfigurationChanged(configInfo))
        }
        .launchIn(this)
    }
  }

  @Suppress("LongMethod")
  private fun reduce(state: ViewState, action: Action): Result<ViewState, Action> {
    return when (action) {
      is Action.RefreshConfiguration -> {
        // Remembered so that a later ConfigurationChanged picks the guest or logged-in section
        // list.
        isGuestLogin = action.isGuestLogin
        val countryId = action.guestCountryId
        if (isGuestLogin) {
          state.copy(enabledSections = this.guestNavigationSections).withEffect(dispatcherProvider.io()) {
            runCatching {
              // A null guest country falls back to "gb"; runCatching keeps a failed refresh from
              // propagating, and the effect emits no action.
              refreshConfigInteractor.refreshConfigByCountry(countryID = countryId ?: "gb")
            }
          }
        } else {
          state.copy(enabledSections = this.loggedNavigationSections).withEffect(dispatcherProvider.io()) {
            runCatching { refreshConfigInteractor.refresh() }
          }
        }
      }
      is Action.GetCurrentWifiConnectionInfo -> {
        try {
          val connectionInfo: WifiConnectionInfo = getCurrentWifiConnectionInteractor.execute()
          var wifiConnection: WifiConnection? = null
          // Only a fully associated connection (COMPLETED) yields a WifiConnection; any other
          // supplicant state leaves it null.
          if (connectionInfo.wifiInfo?.supplicantState == SupplicantState.COMPLETED) {
            // Strip the surrounding quotes from the SSID reported by WifiInfo
            val ssid = connectionInfo.wifiInfo.ssid.removeSurrounding("\"")
            wifiConnection = WifiConnection(ssid, connectionInfo.wifiInfo.canBeUsedToPair())
          }

          // With no connection the lookup key is null, which returns a null password unless a null
          // key is stored.
          val password = getCachedPassword(wifiConnection?.ssid)

          // Checks if user is connected to a Wifi that matches a current scan Result
          // on the 2.4 GHz band
          val respectiveWifiScan = wifiAPScanner.lastScanResults?.find {
            // Frequencies below 2500 MHz are the 2.4 GHz band: a scan at 2412 matches, one at 5180
            // does not.
            it.SSID == wifiConnection?.ssid && it.frequency < 2500
          }
          // Either the connection's own check or a matching 2.4 GHz scan result is enough to mark
          // the network as pairable.
          val canBePaired: Boolean = (wifiConnection?.canBeUsedToPair ?: false) || (respectiveWifiScan != null)

          when {
            connectionInfo.wifiEnabled && connectionInfo.canCheckWifiInfo -> when {
              // This branch and the next set the same fields; this one is taken when the SSID
              // differs from the one already in state.
              wifiConnection != null && wifiConnection.ssid != state.ssid -> {
                state.copy(
                  canAccessWifiStatus = connectionInfo.canCheckWifiInfo,
                  isConnectionCompatibleWithTuya = canBePaired,
                  ssid = wifiConnection.ssid,
                  password = password,
                ).withNoEffect()
              }
              wifiConnection != null -> {
                state.copy(
                  canAccessWifiStatus = true,
                  isConnectionCompatibleWithTuya = canBePaired,
                  ssid = wifiConnection.ssid,
                  password = password,
                ).withNoEffect()
              }
              else -> {
                // Wi-Fi is readable but not associated: the previous ssid is kept while access is
                // reported as false.
                state.copy(
                  canAccessWifiStatus = false,
                  isConnectionCompatibleWithTuya = canBePaired,
                  password = password,
                ).withNoEffect()
              }
            }
            else -> {
              // Wi-Fi is off or its info cannot be read: the ssid is cleared and the password is
              // set to an empty string rather than null.
              state.copy(
                canAccessWifiStatus = false,
                isConnectionCompatibleWithTuya = canBePaired,
                ssid = null,
                password = ""
              ).withNoEffect()
            }
          }
        } catch (error: Throwable) {
          // Any failure while reading the connection keeps the earlier ssid and password and only
          // marks the status as unreadable.
          state.copy(
            canAccessWifiStatus = false
          ).withNoEffect()
        }
      }
      is Action.CurrentHomeChanged -> {
        state.copy(currentHome = action.home).withNoEffect()
      }
      is Action.ConfigurationChanged -> {
        val updateApp = when {
          // An update alert event is created only while the flag is false and the config carries
          // update info; otherwise an empty event replaces any earlier one.
          !alreadyShownUpdateAlert && action.configInfo.updateInfo != null -> {
            OneShotEvent(action.configInfo.updateInfo)
          }
          else -> OneShotEvent()
        }

        val recipesEnabled = action.configInfo.recipesInfo?.enabled ?: false
        val ecommerceEnabled = action.configInfo.ecommerceInfo?.enabled ?: false
        val magazineEnabled = action.configInfo.magazineInfo?.enabled ?: false

        // Order is fixed as DEVICES, MAGAZINE, SHOP, RECIPES. For example, with only recipes
        // enabled the guest list is [DEVICES, RECIPES] and the logged-in list is [DEVICES,
        // RECIPES, USER_PROFILE].
        this.guestNavigationSections = listOfNotNull(
          NavigationSection.DEVICES,
          if (magazineEnabled) NavigationSection.MAGAZINE else null,
          if (ecommerceEnabled) NavigationSection.SHOP else null,
          if (recipesEnabled) NavigationSection.RECIPES else null
        )
        this.loggedNavigationSections = this.guestNavigationSections + NavigationSection.USER_PROFILE
        state.copy(
          showUpdateAlert = updateApp,
          enabledSections = if (isGuestLogin) this.guestNavigationSections else this.loggedNavigationSections
        ).withNoEffect()
      }
      is Action.DevicesUpdated -> {
        // The close-hit count is reloaded from the session manager on every device update, so
        // state follows the persisted value.
        state.copy(devices = action.devices, pairingWizardCloseHits = sessionManager.loadWizardCloseHits()).withNoEffect()
      }
      is Action.PairWifiDevice -> {
        // isPairing stays true until the effect emits DevicePaired or FailedToPairDevice, and both
        // reducer branches reset it. The effect can be cancelled under the "Pairing" key.
        state.copy(isPairing = true).withEffect(
          cancelMode = CancelMode.Explicit("Pairing")
        ) {
          try {
            val device = pairWithWifiDeviceInteractor.execute(
              context = action.context,
              token = action.token,
              wiFiCredentials = action.wiFiCredentials,
              pairingMode = action.pairingMode
            )
            // The paired device's model is replaced or adjusted using the model chosen in the
            // action before it reaches state.
            val deviceAdjusted = Device.adjustDeviceModel(device, action.deviceModel)
            emit(Action.DevicePaired(deviceAdjusted))
          } catch (error: Throwable) {
            // Every pairing failure becomes a ConsumableError in state instead of escaping the
            // effect.
            emit(Action.FailedToPairDevice(error))
          }
        }
      }
      is Action.DevicePaired -> {
        state.copy(isPairing = false, pairedDevice = OneShotEvent(action.pairedDevice)).withNoEffect()
      }
      is Action.FailedToPairDevice -> {
        state.copy(isPairing = false, pairingError = ConsumableError(action.error)).withNoEffect()
      }
      is Action.IncrementPairingWizardCloseHits -> {
        // The session manager increments the persisted counter, and the value it returns becomes
        // the state value.
        state.copy(pairingWizardCloseHits = sessionManager.incrementWizardCloseHits()).withNoEffect()
      }
    }
  }

  private fun getDevicesForHome(id: Long) {
    try {
      // Cancelling first ensures that only one home's devices feed DevicesUpdated at a time.
      getCurrentHomeDevicesJob?.cancel()
      getCurrentHomeDevicesJob = getDevicesInteractor
        .execute(id)
        .drop(1)
        .onEach { dispatch(Action.DevicesUpdated(it)) }
        .launchIn(this)
    } catch (error: Throwable) {
      // Errors from starting the collection are printed and swallowed, leaving no job for this
      // home.
      error.printStackTrace()
    }
  }

  private fun getCachedPassword(ssid: String?): String? {
    // Returns null when the SSID has no saved password.
    return secureKeyStore.getSavedWifiPasswords().getOrDefault(ssid, null)
  }
}
