/*
 * Runs a form for sharing a device with another user through a side-effect store. Actions enter
 * through `dispatch`, and `reduce` returns the next ViewState and, for some actions, an effect.
 * Effects do background work and emit follow-up actions back into the same store. The subscription
 * in `init` copies every new state into `state`. A share sets `isLoading` until `ShareSuccess` or
 * `Error` clears it and attaches a one-shot event or a consumable error.
 */
package com.tordeto.create.ui.devices.settings.device_sharing

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.tordeto.create.domain.analytics.AnalyticsEvent
import com.tordeto.create.domain.analytics.AnalyticsManager
import com.tordeto.create.domain.devices.tuya.TuyaDeviceShareError
import com.tordeto.create.redux.DefaultDispatcherProvider
import com.tordeto.create.redux.DispatcherProvider
import com.tordeto.create.redux.Result
import com.tordeto.create.redux.createSideEffectStore
import com.tordeto.create.redux.withEffect
import com.tordeto.create.redux.withNoEffect
import com.tordeto.create.ui.base.BaseViewModel
import com.tordeto.create.ui.devices.settings.device_sharing.ShareDeviceWithUser.Action
import com.tordeto.create.ui.devices.settings.device_sharing.ShareDeviceWithUser.ViewState
import com.tordeto.create.ui.views.EmailValidator
import com.tordeto.create.ui.views.NotEmptyValidator
import com.tordeto.create.usecases.countries.GetDefaultCountryInteractor
import com.tordeto.create.usecases.devices.ShareDeviceInteractor
import com.tordeto.create.utils.ConsumableError
import com.tordeto.create.utils.OneShotEvent

/**
 * `dispatcherProvider` supplies only the io context used for the country lookup; the share effect
 * passes no context of its own.
 */
class ShareDeviceWithUserViewModel(
    private val dispatcherProvider: DispatcherProvider = DefaultDispatcherProvider(),
    private val analyticsManager: AnalyticsManager,
    private val shareDeviceInteractor: ShareDeviceInteractor,
    private val getDefaultCountryInteractor: GetDefaultCountryInteractor
) : BaseViewModel() {
    private val mutableState = MutableLiveData<ViewState>()
    val state: LiveData<ViewState> = mutableState
    private val store = createSideEffectStore(
        name = "ShareDeviceWithUser",
        initialState = ViewState.initial,
        reducer = ::reduce
    )

    /**
     * Exposing the store's `dispatch` as a function value makes it the only entry point for
     * actions from outside.
     */
    val dispatch: (Action) -> Unit = store::dispatch

    init {
        // The country effect reads `mutableState`, so it sees a selection only after this
        // subscription has delivered it.
        store.subscribe { viewState ->
            mutableState.value = viewState
        }
    }

    @Suppress("LongMethod")
    private fun reduce(
        state: ViewState,
        action: Action
    ): Result<ViewState, Action> = when (action) {
        is Action.GetDefaultCountry -> state.withEffect(
            context = dispatcherProvider.io(),
            block = {
                try {
                    // A null default country ends the effect without emitting anything, so the
                    // state is left unchanged.
                    val country = getDefaultCountryInteractor.getDefaultCountry() ?: return@withEffect
                    // A country that is already selected is kept.
                    if (mutableState.value?.selectedCountry != null) return@withEffect
                    emit(Action.CountrySelected(country))
                } catch (e: Throwable) {
                    // A lookup failure turns into `Error`, which sets `isLoading` to false and
                    // stores the throwable as a `ConsumableError`.
                    emit(Action.Error(e))
                }
            }
        )

        is Action.CountrySelected -> withNoEffect(
            state.copy(selectedCountry = action.country)
        )

        is Action.InputChanged -> withNoEffect(
            state.copy(
                canShare = validateEmail(action.email) && validateCountry(action.country),
            )
        )

        is Action.ShareWithUser -> state.copy(isLoading = true).withEffect(
            block = {
                action.run {
                    // `runCatching` keeps exceptions from `execute` inside the effect, so they
                    // reach `onFailure` and become an `Error` action.
                    runCatching {
                        shareDeviceInteractor.execute(
                            homeId = homeId,
                            deviceId = deviceId,
                            countryId = countryId,
                            userAccount = account,
                            nickname = nickname
                        )
                    }.also {
                        // On success the analytics event is logged before `ShareSuccess` is
                        // emitted.
                        if (it.isSuccess) {
                            analyticsManager.log(AnalyticsEvent.DeviceSharingEvent(deviceId))
                            emit(Action.ShareSuccess)
                        }
                    }.onFailure {
                        (it as? TuyaDeviceShareError)?.run {
                            // Only `TuyaDeviceShareError` failures are logged to analytics, with a
                            // fixed text when the message is null; every failure still emits
                            // `Error`.
                            analyticsManager.log(AnalyticsEvent.DeviceSharingError(message ?: "Unknown device sharing error"))
                        }
                        emit(Action.Error(it))
                    }
                }
            }
        )

        is Action.ShareSuccess -> withNoEffect(
            state.copy(
                isLoading = false,
                userAdded = OneShotEvent(Unit)
            )
        )

        is Action.Error -> withNoEffect(
            state.copy(
                isLoading = false,
                error = ConsumableError(action.error)
            )
        )
    }

    /**
     * A new validator is built on each call. `InputChanged` sets `canShare` only when this check
     * and `validateCountry` both pass, so a valid email with an empty country gives false.
     */
    fun validateEmail(email: String?) = EmailValidator().validate(email)

    /**
     * The country counts as valid whenever `NotEmptyValidator` accepts it; the value itself is not
     * checked against the selected country.
     */
    fun validateCountry(country: String?) = NotEmptyValidator().validate(country)
}
