/*
 * Backs the home settings screen with a reducer-driven store. The UI sends HomeSettings actions
 * through dispatch. reduce returns a new ViewState, sometimes with an asynchronous effect, and
 * each effect emits a follow-up action (Completed, Error or HomeMembersLoaded) that goes back
 * through the same reducer. Every state the store publishes is copied into a LiveData for
 * observers. The save-button check compares input against originalName and originalAddress, so
 * those should be set before InputChanged actions arrive.
 */
package com.tordeto.create.ui.main.home_settings

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.tordeto.create.domain.homes.HomeAddress
import com.tordeto.create.domain.homes.HomeRole
import com.tordeto.create.redux.DefaultDispatcherProvider
import com.tordeto.create.redux.DispatcherProvider
import com.tordeto.create.redux.Result
import com.tordeto.create.redux.createSideEffectStore
import com.tordeto.create.redux.withEffect
import com.tordeto.create.redux.withNoEffect
import com.tordeto.create.ui.base.BaseViewModel
import com.tordeto.create.ui.views.RangeValidator
import com.tordeto.create.usecases.homes.AddHomeInteractor
import com.tordeto.create.usecases.homes.GetHomeMembersInteractor
import com.tordeto.create.usecases.homes.RemoveHomeInteractor
import com.tordeto.create.usecases.homes.RemoveHomeMemberInteractor
import com.tordeto.create.usecases.homes.UpdateHomeInteractor
import com.tordeto.create.usecases.session.GetCurrentUserProfileInteractor
import com.tordeto.create.utils.ConsumableError

class AddHomeViewModel(
    private val dispatcherProvider: DispatcherProvider = DefaultDispatcherProvider(),
    private val getCurrentUserProfileInteractor: GetCurrentUserProfileInteractor,
    private val addHomeInteractor: AddHomeInteractor,
    private val updateHomeInteractor: UpdateHomeInteractor,
    private val removeHomeInteractor: RemoveHomeInteractor,
    private val getHomeMembersInteractor: GetHomeMembersInteractor,
    private val removeHomeMemberInteractor: RemoveHomeMemberInteractor,
) : BaseViewModel() {
    /**
     * Written only by the store subscription in init and exposed read-only as state.
     */
    private val mutableState: MutableLiveData<HomeSettings.ViewState> = MutableLiveData()
    val state: LiveData<HomeSettings.ViewState> = mutableState

    // The view model itself is the coroutine scope of the store
    private val homeSettingsStore = createSideEffectStore(
        name = "AddHome",
        initialState = HomeSettings.ViewState.initial,
        reducer = ::reduce,
    )

    /**
     * Forwards each action to the store; all state changes happen in reduce, not here.
     */
    val dispatch: (HomeSettings.Action) -> Unit = { action ->
        homeSettingsStore.dispatch(action)
    }

    /**
     * Baselines for the InputChanged comparison; while they are null, any non-null name or address
     * counts as changed.
     */
    var originalName: String? = null
    var originalAddress: HomeAddress? = null

    init {
        // LiveData.setValue must run on the main thread, so the store's subscription callbacks
        // have to arrive there.
        homeSettingsStore.subscribe { mutableState.value = it }
    }

    /**
     * For InputChanged, with originalName "Home" and an unchanged address, typing "Home" disables
     * save and "Home 2" enables it, provided validateHomeName accepts it.
     */
    private fun reduce(state: HomeSettings.ViewState, action: HomeSettings.Action): Result<HomeSettings.ViewState, HomeSettings.Action> = when (action) {
        is HomeSettings.Action.InputChanged -> state.copy(
            isSaveButtonEnabled = validateHomeName(action.name) && (action.name != originalName || action.address != originalAddress)
        ).withNoEffect()
        is HomeSettings.Action.AddHome -> state.copy(isLoading = true).withEffect {
            // Add, update and delete all set isLoading before the effect runs; both Completed and
            // Error clear it again.
            runCatching {
                addHomeInteractor.execute(name = action.name, address = action.address)
            }.onSuccess {
                emit(HomeSettings.Action.Completed)
            }.onFailure {
                emit(HomeSettings.Action.Error(it))
            }
        }
        is HomeSettings.Action.UpdateHome -> state.copy(isLoading = true).withEffect {
            runCatching {
                updateHomeInteractor.execute(home = action.home)
            }.onSuccess {
                emit(HomeSettings.Action.Completed)
            }.onFailure {
                emit(HomeSettings.Action.Error(it))
            }
        }
        is HomeSettings.Action.DeleteHome -> state.copy(isLoading = true).withEffect {
            runCatching {
                removeHomeInteractor.execute(homeId = action.homeId)
            }.onSuccess {
                emit(HomeSettings.Action.Completed)
            }.onFailure {
                emit(HomeSettings.Action.Error(it))
            }
        }
        is HomeSettings.Action.GetHomeMembers -> state.withEffect {
            // Effect-only: the visible state is unchanged until HomeMembersLoaded arrives, and no
            // Error action is emitted here.
            runCatching {
                // A null email (no profile) matches no member, so only owners are filtered out.
                val currentUserEmail = getCurrentUserAccount()
                // With members [owner, current user, guest], only guest is kept.
                getHomeMembersInteractor.execute(homeId = action.homeId).filter {
                    it.email != currentUserEmail && it.role != HomeRole.OWNER
                }
            }.onSuccess {
                emit(HomeSettings.Action.HomeMembersLoaded(members = it))
            }
        }
        is HomeSettings.Action.LeaveHome -> state.copy(isLoading = true).withEffect {
            runCatching {
                val homeMembers = getHomeMembersInteractor.execute(homeId = action.homeId)
                val currentUserEmail = getCurrentUserAccount()
                // If no member has the current user's email, first throws NoSuchElementException;
                // runCatching turns it into an Error action.
                homeMembers.first {
                    it.email == currentUserEmail
                }.let {
                    removeHomeMemberInteractor.execute(memberId = it.memberId)
                }
            }.onSuccess {
                emit(HomeSettings.Action.Completed)
            }.onFailure {
                emit(HomeSettings.Action.Error(it))
            }
        }
        is HomeSettings.Action.HomeMembersLoaded -> state.copy(
            members = action.members
        ).withNoEffect()
        is HomeSettings.Action.Completed -> state.copy(
            isLoading = false,
            isCompleted = true
        ).withNoEffect()
        is HomeSettings.Action.Error -> state.copy(
            isLoading = false,
            error = ConsumableError(action.error)
        ).withNoEffect()
    }

    /**
     * Accepts text only when RangeValidator with range 1..25 validates it; InputChanged also
     * requires this check to pass.
     */
    fun validateHomeName(text: String?) =
        RangeValidator(range = 1..25).validate(text = text)

    /**
     * Returns null when there is no current profile or it has no email.
     */
    private fun getCurrentUserAccount(): String? =
        getCurrentUserProfileInteractor.execute()?.email
}
