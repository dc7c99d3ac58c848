/*
 * Keeps the analytics switch state in a side-effect store and republishes each store state through
 * LiveData for the controller. Each action the controller dispatches goes to reduce. reduce calls
 * the interactors synchronously and copies the returned flag into the state, and neither action
 * produces an effect.
 */
package com.tordeto.create.ui.user_profile.about_app.analytics

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.tordeto.create.redux.Result
import com.tordeto.create.redux.createSideEffectStore
import com.tordeto.create.redux.withNoEffect
import com.tordeto.create.ui.base.BaseViewModel
import com.tordeto.create.usecases.config.GetAnalyticsPermissionInteractor
import com.tordeto.create.usecases.config.ToggleAnalyticsPermissionInteractor

class AnalyticsPermissionViewModel(
    private val getAnalyticsPermissionInteractor: GetAnalyticsPermissionInteractor,
    private val toggleAnalyticsPermissionInteractor: ToggleAnalyticsPermissionInteractor
) : BaseViewModel() {

    private val mutableState = MutableLiveData<AnalyticsPermission.ViewState>()
    val state: LiveData<AnalyticsPermission.ViewState> = mutableState

    private val store =
        createSideEffectStore<AnalyticsPermission.ViewState, AnalyticsPermission.Action>(
            name = "AnalyticsPermission",
            reducer = ::reduce,
            initialState = AnalyticsPermission.ViewState.initial
        )

    /**
     * Exposes the store's dispatch as a function reference, so callers can send actions without
     * holding the store.
     */
    val dispatch = store::dispatch


    init {
        // Setting LiveData.value must happen on the main thread, so the store has to notify
        // subscribers there.
        store.subscribe { mutableState.value = it }
    }

    /**
     * Both branches rebuild the state from the permission read back from the interactor, never
     * from the incoming state's flag.
     */
    private fun reduce(
        state: AnalyticsPermission.ViewState,
        action: AnalyticsPermission.Action
    ): Result<AnalyticsPermission.ViewState, AnalyticsPermission.Action> = when (action) {
        is AnalyticsPermission.Action.GetPermission -> getAnalyticsPermissionInteractor.execute()
            .let { state.copy(isAnalyticsEnabled = it) }
            .withNoEffect()
        is AnalyticsPermission.Action.TogglePermission -> {
            // The toggle's result is read back afterwards instead of negating the current flag, so
            // the switch shows what was actually stored.
            toggleAnalyticsPermissionInteractor.execute()
            getAnalyticsPermissionInteractor.execute()
                .let { state.copy(isAnalyticsEnabled = it) }
                .withNoEffect()
        }
    }


}
