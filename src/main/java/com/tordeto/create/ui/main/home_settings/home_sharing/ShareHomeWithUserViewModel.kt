/*
 * Runs the share-home-with-user screen through a side-effect store. The screen sends actions
 * through dispatch. reduce turns each action into a new ViewState and may launch a coroutine
 * effect. Each state the store publishes is copied into the state LiveData. Effects load a default
 * country on the io dispatcher or call the share interactor, then send their outcome back as
 * CountrySelected, ShareSuccess or Error actions.
 */
package com.tordeto.create.ui.main.home_settings.home_sharing

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.freeletics.coredux.Store
import com.tordeto.create.domain.analytics.AnalyticsEvent
import com.tordeto.create.domain.analytics.AnalyticsManager
import com.tordeto.create.domain.homes.HomeRole
import com.tordeto.create.redux.DefaultDispatcherProvider
import com.tordeto.create.redux.DispatcherProvider
import com.tordeto.create.redux.Result
import com.tordeto.create.redux.createSideEffectStore
import com.tordeto.create.redux.withEffect
import com.tordeto.create.redux.withNoEffect
import com.tordeto.create.ui.base.BaseViewModel
import com.tordeto.create.ui.views.EmailValidator
import com.tordeto.create.ui.views.NotEmptyValidator
import com.tordeto.create.usecases.countries.GetDefaultCountryInteractor
import com.tordeto.create.usecases.homes.ShareHomeInteractor
import com.tordeto.create.utils.ConsumableError
import com.tordeto.create.utils.OneShotEvent

class ShareHomeWithUserViewModel(
    private val dispatcherProvider: DispatcherProvider = DefaultDispatcherProvider(),
    private val analyticsManager: AnalyticsManager,
    private val shareHomeInteractor: ShareHomeInteractor,
    private val getDefaultCountryInteractor: GetDefaultCountryInteractor
) : BaseViewModel() {

    private val mutableState = MutableLiveData<ShareHomeWithUser.ViewState>()
    val state: LiveData<ShareHomeWithUser.ViewState> = mutableState

    /**
     * The store starts from ViewState.initial and sends every dispatched action through reduce.
     */
    private val store: Store<ShareHomeWithUser.ViewState, ShareHomeWithUser.Action> = createSideEffectStore(
        name = "ShareHomeWithUser",
        initialState = ShareHomeWithUser.ViewState.initial,
        reducer = ::reduce
    )

    val dispatch: (ShareHomeWithUser.Action) -> Unit = store::dispatch

    init {
        // Published states are mirrored into mutableState, which the GetDefaultCountry effect also
        // reads to check for an existing country.
        store.subscribe {
            mutableState.value = it
        }
    }

    /**
     * ShareWithUser sets isLoading before its effect runs, and both outcomes (ShareSuccess and
     * Error) clear it, so loading ends whether the share succeeds or fails.
     */
    @Suppress("ComplexMethod")
    private fun reduce(
        state: ShareHomeWithUser.ViewState,
        action: ShareHomeWithUser.Action
    ): Result<ShareHomeWithUser.ViewState, ShareHomeWithUser.Action> = when (action) {

        is ShareHomeWithUser.Action.GetDefaultCountry -> state.withEffect(
            dispatcherProvider.io()
        ) {
            // A failed lookup is swallowed by getOrNull, so nothing is emitted. The check reads
            // the latest published state when the effect runs, not the state passed to reduce.
            runCatching { getDefaultCountryInteractor.getDefaultCountry() }
                .getOrNull()
                // A country that is already selected is kept.
                ?.takeIf { mutableState.value?.selectedCountry == null }
                ?.let { emit(ShareHomeWithUser.Action.CountrySelected(country = it)) }
        }

        is ShareHomeWithUser.Action.CountrySelected ->
            withNoEffect(state.copy(selectedCountry = action.country))

        is ShareHomeWithUser.Action.InputChanged ->
            withNoEffect(
                state.copy(
                    canShare = validateEmail(action.email) &&
                        validateCountry(action.country) &&
                        validateRole(action.role)
                )
            )

        is ShareHomeWithUser.Action.ShareWithUser ->
            state.copy(isLoading = true).withEffect {
                runCatching {
                    // A null nickname is sent as an empty string, and any exception from execute
                    // goes to onFailure.
                    shareHomeInteractor.execute(
                        action.homeId,
                        action.account,
                        action.countryId,
                        action.nickname.orEmpty(),
                        action.role
                    )
                }.onSuccess {
                    // userAdded gets a fresh OneShotEvent, so each successful share can be handled
                    // once.
                    emit(ShareHomeWithUser.Action.ShareSuccess)
                    analyticsManager.log(
                        AnalyticsEvent.HomeSharingEvent(action.homeId, action.role.toString())
                    )
                }.onFailure { error ->
                    emit(ShareHomeWithUser.Action.Error(error))
                    // A fixed fallback text is logged when the error has no message.
                    analyticsManager.log(AnalyticsEvent.HomeSharingError(error.message ?: "Unkown home sharing error"))
                }
            }

        is ShareHomeWithUser.Action.ShareSuccess -> withNoEffect(
            state.copy(isLoading = false, userAdded = OneShotEvent(Unit))
        )

        is ShareHomeWithUser.Action.Error -> withNoEffect(
            state.copy(isLoading = false, error = ConsumableError(action.error))
        )
    }

    /**
     * InputChanged sets canShare only when all three checks pass; a valid email and country with a
     * null role still yields false.
     */
    fun validateEmail(inputEmail: String?): Boolean {
        return EmailValidator().validate(inputEmail)
    }

    fun validateCountry(inputCountry: String?): Boolean {
        return NotEmptyValidator().validate(inputCountry)
    }

    /**
     * Any non-null role counts as valid.
     */
    private fun validateRole(inputRole: HomeRole?): Boolean {
        return inputRole != null
    }
}
