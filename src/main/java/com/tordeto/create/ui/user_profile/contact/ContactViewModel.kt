/*
 * Loads the contact configuration, the typeform config and the current user profile as soon as the
 * view model is built, and exposes them merged into one ViewState. Each loader runs in its own
 * coroutine and dispatches an Action into a store; reduce copies the action's data into the
 * matching state fields. The store's subscription pushes each new state into LiveData for the
 * screen to observe.
 */
package com.tordeto.create.ui.user_profile.contact

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.freeletics.coredux.Store
import com.tordeto.create.redux.Result
import com.tordeto.create.redux.createSideEffectStore
import com.tordeto.create.redux.withNoEffect
import com.tordeto.create.ui.base.BaseViewModel
import com.tordeto.create.ui.user_profile.contact.ContactScreen.Action
import com.tordeto.create.ui.user_profile.contact.ContactScreen.ViewState
import com.tordeto.create.usecases.config.GetConfigInteractor
import com.tordeto.create.usecases.config.GetTypeformConfigInteractor
import com.tordeto.create.usecases.session.GetCurrentUserProfileInteractor
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch

internal class ContactViewModel(
    private val getConfigInteractor: GetConfigInteractor,
    private val getTypeformConfigInteractor: GetTypeformConfigInteractor,
    private val getCurrentUserProfileInteractor: GetCurrentUserProfileInteractor
) : BaseViewModel() {

    private val mutableState = MutableLiveData<ViewState>()
    val state: LiveData<ViewState> = mutableState

    /**
     * The store owns the current ViewState and runs each dispatched Action through reduce to get
     * the next one.
     */
    private val store: Store<ViewState, Action> = createSideEffectStore(
        name = "ContactScreen",
        initialState = ViewState.initial,
        reducer = this::reduce
    )

    val dispatch: (Action) -> Unit = store::dispatch

    init {
        // Subscribing before the loaders start means no state they dispatch is missed by the
        // LiveData.
        store.subscribe {
            mutableState.value = it
        }
        this.launch {
            // The config arrives as a flow, so every emission dispatches again and the latest one
            // overwrites contactInfo and socialNetworks.
            getConfigInteractor.execute()
                .collect { configInfo ->
                    dispatch(Action.ConfigLoaded(configInfo))
                }
        }.invokeOnCompletion {
            println("Completed")
        }
        this.launch {
            // A failed load still dispatches, with an empty map, so typeformConfig gets set either
            // way.
            runCatching { getTypeformConfigInteractor.execute() }
                .onSuccess { typeformConfig ->
                    dispatch(Action.TypeformConfigLoaded(typeformConfig))
                }
                .onFailure {
                    // If no typeform config, continue with empty config
                    dispatch(Action.TypeformConfigLoaded(emptyMap()))
                }
        }.invokeOnCompletion {
            println("Typeform config completed")
        }
        this.launch {
            // A null profile dispatches nothing, while a failure explicitly dispatches a null
            // session.
            runCatching { getCurrentUserProfileInteractor.execute() }
                .onSuccess { userSession ->
                    userSession?.let { dispatch(Action.UserSessionLoaded(it)) }
                }
                .onFailure {
                    // If loading fails, continue without a user session
                    dispatch(Action.UserSessionLoaded(null))
                }
        }
    }

    /**
     * Each action writes only its own fields, so the three loaders may finish in any order without
     * overwriting each other.
     */
    fun reduce(
        state: ViewState,
        action: Action
    ): Result<ViewState, Action> {
        return when (action) {
            is Action.ConfigLoaded -> {
                state.copy(
                    contactInfo = action.configInfo.contactInfo,
                    socialNetworks = action.configInfo.socialNetworks
                )
                    .withNoEffect()
            }
            is Action.TypeformConfigLoaded -> {
                state.copy(
                    typeformConfig = action.typeformConfig
                )
                    .withNoEffect()
            }
            is Action.UserSessionLoaded -> {
                state.copy(
                    userSession = action.userSession
                )
                    .withNoEffect()
            }
        }
    }
}
