/*
 * Drives the initial onboarding screen through a side-effect store whose reducer turns each
 * dispatched action into a new view state and possibly follow-up actions. A NavigationChanged
 * action sets loading and calls getCountries on the io dispatcher. Success emits NavigateTo with
 * the requested navigation, and any throwable emits OnLoadCountriesFailed. Both outcomes then emit
 * Reset, so the navigation or error shows up in one published state before the state returns to
 * initial. Every state the store produces is mirrored into LiveData for the screen to observe.
 */
package com.tordeto.create.ui.onboarding.initial_screen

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
import com.tordeto.create.ui.onboarding.initial_screen.InitialScreen.Action
import com.tordeto.create.ui.onboarding.initial_screen.InitialScreen.ViewState
import com.tordeto.create.usecases.countries.GetCountriesInteractor
import com.tordeto.create.utils.CrashlyticsWrapper

class InitialScreenViewModel(
    private val dispatcherProvider: DispatcherProvider = DefaultDispatcherProvider(),
    private val getCountriesInteractor: GetCountriesInteractor
) : BaseViewModel() {
    private val mutableState = MutableLiveData<InitialScreen.ViewState>()
    val state: LiveData<InitialScreen.ViewState> = mutableState

    private val store: Store<ViewState, Action> = createSideEffectStore(
        name = "InitialScreen",
        initialState = ViewState.initial,
        reducer = ::reduce
    )

    val dispatch: (Action) -> Unit = store::dispatch

    init {
        // Copies each store state into the LiveData; without this subscription, observers of state
        // would never receive updates.
        store.subscribe { viewState -> mutableState.value = viewState }
    }

    override fun onCleared() {
        super.onCleared()
        job.cancel()
    }

    private fun reduce(
        state: ViewState,
        action: Action
    ): Result<ViewState, Action> {
        return when (action) {
            is Action.NavigationChanged -> state.copy(isLoading = true).withEffect(
                context = dispatcherProvider.io()
            ) {
                try {
                    // The returned countries are not stored, so this call only holds navigation
                    // back until the countries load without throwing.
                    getCountriesInteractor.getCountries()
                    emit(Action.NavigateTo(action.navigation))
                } catch (t: Throwable) {
                    emit(Action.OnLoadCountriesFailed(t))
                }
            }
            is Action.NavigateTo -> state.copy(isLoading = false, navigation = action.navigation).withEffect {
                // reset navigation state
                emit(Action.Reset)
            }
            is Action.OnLoadCountriesFailed -> state.copy(isLoading = false, error = action.error).withEffect {
                CrashlyticsWrapper.recordException(action.error)
                emit(Action.Reset)
            }
            is Action.Reset -> withNoEffect(ViewState.initial)
        }
    }
}
