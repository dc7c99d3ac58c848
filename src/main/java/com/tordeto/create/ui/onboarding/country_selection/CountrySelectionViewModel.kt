/*
 * Drives the country selection screen through a redux store. Actions passed to dispatch go through
 * reduce, which returns the next ViewState and, for LoadCountries only, an effect run on the IO
 * dispatcher. That effect calls the interactor and emits either CountriesLoaded or
 * CountryLoadFailed, and both clear the loading flag. Each state the store publishes is copied
 * into the LiveData the UI observes.
 */
package com.tordeto.create.ui.onboarding.country_selection

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.freeletics.coredux.Store
import com.tordeto.create.redux.DefaultDispatcherProvider
import com.tordeto.create.redux.DispatcherProvider
import com.tordeto.create.redux.Result
import com.tordeto.create.redux.createSideEffectStore
import com.tordeto.create.redux.withEffect
import com.tordeto.create.redux.withNoEffect
import com.tordeto.create.ui.base.BaseViewModel
import com.tordeto.create.usecases.countries.GetCountriesInteractor

class CountrySelectionViewModel(
    private val dispatcherProvider: DispatcherProvider = DefaultDispatcherProvider(),
    private val getCountriesInteractor: GetCountriesInteractor
) : BaseViewModel() {

    private val mutableState = MutableLiveData<CountrySelection.ViewState>()
    val state: LiveData<CountrySelection.ViewState> = mutableState

    private val countrySelectionStore: Store<CountrySelection.ViewState, CountrySelection.Action> =
        createSideEffectStore(
            name = "CountrySelection",
            initialState = CountrySelection.ViewState.initial,
            reducer = ::reduce
        )

    /**
     * Exposes only the store's dispatch, so callers can send actions but cannot reach the store
     * itself.
     */
    val dispatch: (CountrySelection.Action) -> Unit = countrySelectionStore::dispatch

    init {
        // Subscribing in init makes state mirror the store from construction onward.
        countrySelectionStore.subscribe { viewState -> mutableState.value = viewState }
    }

    override fun onCleared() {
        super.onCleared()
        job.cancel()
    }

    /**
     * Pure state transition for each action; only LoadCountries starts asynchronous work.
     */
    internal fun reduce(
        currentState: CountrySelection.ViewState,
        action: CountrySelection.Action
    ): Result<CountrySelection.ViewState, CountrySelection.Action> = when (action) {

        is CountrySelection.Action.LoadCountries -> currentState
            .copy(isLoading = true)
            .withEffect(dispatcherProvider.io()) {
                // Any throwable becomes CountryLoadFailed, so isLoading set here is reset instead
                // of staying true.
                try {
                    getCountriesInteractor.getCountries().also {
                        // The emitted action goes back through reduce, which stores the list and
                        // ends loading.
                        emit(CountrySelection.Action.CountriesLoaded(countries = it))
                    }
                } catch (e: Throwable) {
                    emit(CountrySelection.Action.CountryLoadFailed(error = e))
                }
            }

        is CountrySelection.Action.CountriesLoaded -> currentState
            .copy(
                isLoading = false,
                loadedCountries = action.countries
            )
            .withNoEffect()

        is CountrySelection.Action.CountryLoadFailed -> currentState
            .copy(
                isLoading = false,
                error = action.error
            )
            .withNoEffect()

        is CountrySelection.Action.CountrySelected -> currentState
            .copy(selectedCountry = action.country)
            .withNoEffect()

        is CountrySelection.Action.DismissError -> currentState
            .copy(error = null)
            .withNoEffect()
    }
}
