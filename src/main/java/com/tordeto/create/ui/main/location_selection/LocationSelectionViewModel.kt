/*
 * Holds location-search state for one screen in a redux-style store: actions come in through
 * dispatch, reduce returns the next ViewState, and published states are forwarded into the
 * LiveData the UI observes. Typed queries and picked coordinates start background geocoder lookups
 * whose results come back as further actions, while the other actions only change or reset state.
 */
package com.tordeto.create.ui.main.location_selection

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.freeletics.coredux.Store
import com.tordeto.create.redux.CancelMode
import com.tordeto.create.redux.DefaultDispatcherProvider
import com.tordeto.create.redux.DispatcherProvider
import com.tordeto.create.redux.Result
import com.tordeto.create.redux.createSideEffectStore
import com.tordeto.create.redux.withEffect
import com.tordeto.create.redux.withNoEffect
import com.tordeto.create.ui.base.BaseViewModel
import com.tordeto.create.ui.main.location_selection.LocationSelection.Action
import com.tordeto.create.ui.main.location_selection.LocationSelection.ViewState
import com.tordeto.create.utils.GeocoderWrapper

class LocationSelectionViewModel(
    private val dispatcherProvider: DispatcherProvider = DefaultDispatcherProvider(),
    private val geocoderWrapper: GeocoderWrapper,
) : BaseViewModel() {
    private val mutableState = MutableLiveData<ViewState>()
    val state: LiveData<ViewState> = mutableState

    private val store: Store<ViewState, Action> = createSideEffectStore("LocationSelection",
        ViewState.initial,
        reducer = ::reduce)

    val dispatch: (Action) -> Unit = store::dispatch

    init {
        // Copies each state the store publishes into the LiveData; setValue is the main-thread
        // LiveData setter.
        store.subscribe(mutableState::setValue)
    }

    fun reduce(
        state: ViewState,
        action: Action,
    ): Result<ViewState, Action> = when (action) {
        is Action.QueryChanged -> withEffect(state,
            cancelMode = CancelMode.CancelPrevious("getSuggestions"),
            context = dispatcherProvider.io()) {
            // Runs on the IO dispatcher and leaves state unchanged for now; the getSuggestions
            // cancel key stops an older query's lookup, so typing quickly yields suggestions for
            // the latest text only.
            val suggestions = geocoderWrapper.getSuggestionsFromLocationName(action.text)
            emit(Action.SuggestionsReceived(suggestions))
        }

        is Action.SuggestionsReceived -> {
            withNoEffect(state.copy(suggestions = action.suggestions))
        }

        is Action.ResetSuggestions -> {
            withNoEffect(state.copy(suggestions = listOf()))
        }

        is Action.OnCoordinatesSelected -> {
            // Tagged with CancelPrevious, so a newer selection supersedes a lookup still running.
            withEffect(state,
                cancelMode = CancelMode.CancelPrevious("getAddressFromLocation"),
                context = dispatcherProvider.io()) {
                // When the geocoder returns null, the effect ends without emitting, so
                // selectedAddress keeps its previous value.
                val address =
                    geocoderWrapper.getAddressFromLocation(action.latitude, action.longitude)
                        ?: return@withEffect

                emit(Action.AddressSelected(address))
            }
        }

        is Action.AddressSelected -> {
            withNoEffect(state.copy(selectedAddress = action.address))
        }

        is Action.Reset -> {
            // Clears both suggestions and any selected address in one step.
            withNoEffect(ViewState.initial)
        }
    }
}
