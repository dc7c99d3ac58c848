/*
 * Drives the scene list screen for one home through a side-effect store whose states are published
 * to LiveData. At start-up it streams the home's scenes on the IO dispatcher, splits each list
 * into favorites, tap-to-run and other scenes, and dispatches the groups as an action. The reducer
 * copies those groups into the state and turns refresh, toggle and popup-dismiss actions into side
 * effects that leave the state unchanged.
 */
package com.tordeto.create.ui.scenes.list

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
import com.tordeto.create.ui.scenes.list.SceneList.Action
import com.tordeto.create.ui.scenes.list.SceneList.ViewState
import com.tordeto.create.usecases.config.DidDismissBackgroundLocationPopupInteractor
import com.tordeto.create.usecases.config.DismissBackgroundLocationPopupInteractor
import com.tordeto.create.usecases.scenes.GetScenesForHomeInteractor
import com.tordeto.create.usecases.scenes.RefreshScenesForHomeInteractor
import com.tordeto.create.usecases.scenes.ToggleEnabledSceneInteractor
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

class SceneListViewModel(
    private val dispatcherProvider: DispatcherProvider = DefaultDispatcherProvider(),
    private val homeId: Long,
    private val getScenesForHomeInteractor: GetScenesForHomeInteractor,
    private val refreshScenesForHomeInteractor: RefreshScenesForHomeInteractor,
    private val toggleEnabledSceneInteractor: ToggleEnabledSceneInteractor,
    private val didDismissBackgroundLocationPopupInteractor: DidDismissBackgroundLocationPopupInteractor,
    private val dismissBackgroundLocationPopupInteractor: DismissBackgroundLocationPopupInteractor,
) : BaseViewModel() {

    private val mutableState = MutableLiveData<ViewState>()
    val state: LiveData<ViewState> = mutableState

    private val store: Store<ViewState, Action> = createSideEffectStore(
        name = "SceneList",
        initialState = ViewState.initial,
        reducer = this::reduce,
    )

    val dispatch: (Action) -> Unit = store::dispatch

    /**
     * Calls the interactor again on every read rather than caching the value.
     */
    val didDismissBackgroundLocationPopup: Boolean
        get() = didDismissBackgroundLocationPopupInteractor.execute()

    init {
        // Registered before the scene flow is launched, so the first ScenesUpdated state already
        // reaches the LiveData.
        store.subscribe { mutableState.value = it }
        getScenesForHomeInteractor.execute(homeId = homeId)
            .onEach { scenesList ->
                val favorites = scenesList.filter { it.isFavorite }
                // Favorites win: a scene that is both favorite and tap-to-run appears only in
                // favorites.
                val tapToRun = scenesList.filter { it.isTapToRun && !it.isFavorite }
                // Takes whatever is left, matching by equality, so the three groups never overlap.
                // For example, scenes A (favorite), B (tap-to-run) and C (neither) split into [A],
                // [B] and [C].
                val scenes = scenesList.filter { !favorites.contains(it) && !tapToRun.contains(it) }
                dispatch(Action.ScenesUpdated(favorites, tapToRun, scenes))
            }
            .launchIn(CoroutineScope(job + dispatcherProvider.io()))
    }

    /**
     * Only ScenesUpdated changes the state; the other three actions keep it as it is and just run
     * their effect.
     */
    internal fun reduce(state: ViewState, action: Action): Result<ViewState, Action> =
        when (action) {
            is Action.RefreshScenes ->
                state.withEffect(dispatcherProvider.io()) {
                    // runCatching traps a failed refresh, so an error neither crashes the store
                    // nor changes the state.
                    runCatching { refreshScenesForHomeInteractor.execute(homeId = homeId) }
                }
            is Action.ToggleEnabled ->
                state.withEffect {
                    runCatching { toggleEnabledSceneInteractor.execute(action.sceneId, action.isEnabled) }
                }
            is Action.ScenesUpdated ->
                withNoEffect(state.copy(
                    scenes = ViewState.Scenes(
                        favorites = action.favorites,
                        tapToRun = action.tapToRun,
                        scenes = action.scenes,
                    )
                ))
            is Action.DismissBackgroundLocationPopup ->
                state.withEffect {
                    runCatching { dismissBackgroundLocationPopupInteractor.execute() }
                }
        }
}
