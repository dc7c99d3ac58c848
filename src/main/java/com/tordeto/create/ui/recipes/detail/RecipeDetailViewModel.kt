/*
 * Runs the recipe detail screen's wishlist toggle through a side-effect store. Actions enter
 * through dispatch, and reduce returns a new ViewState with an optional background effect. Each
 * new state is copied into the state LiveData. A toggle sets isUpdatingWishlist, then adds or
 * deletes the recipe on the io dispatcher. It emits follow-up actions that flip inWishlist and
 * clear the flag, and other toggles are ignored until then.
 */
package com.tordeto.create.ui.recipes.detail

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.tordeto.create.domain.analytics.AnalyticsEvent
import com.tordeto.create.domain.analytics.AnalyticsManager
import com.tordeto.create.redux.DefaultDispatcherProvider
import com.tordeto.create.redux.DispatcherProvider
import com.tordeto.create.redux.Result
import com.tordeto.create.redux.createSideEffectStore
import com.tordeto.create.redux.withEffect
import com.tordeto.create.redux.withNoEffect
import com.tordeto.create.ui.base.BaseViewModel
import com.tordeto.create.ui.recipes.detail.RecipeDetail.Action.UpdateInWishlist
import com.tordeto.create.usecases.recipes.WishlistInteractor

class RecipeDetailViewModel(
    private val dispatcherProvider: DispatcherProvider = DefaultDispatcherProvider(),
    private val analyticsManager: AnalyticsManager,
    private val wishlistInteractor: WishlistInteractor
) : BaseViewModel() {

    private val mutableState: MutableLiveData<RecipeDetail.ViewState> = MutableLiveData()
    val state: LiveData<RecipeDetail.ViewState> = mutableState
    private val store = createSideEffectStore(
        "RecipeDetail",
        initialState = RecipeDetail.ViewState.initial,
        reducer = ::reduce
    )

    val dispatch: (RecipeDetail.Action) -> Unit = store::dispatch

    init {
        // Copies each state the store notifies into the LiveData the screen observes.
        store.subscribe { newState -> mutableState.value = newState }
    }

    private fun reduce(
        state: RecipeDetail.ViewState,
        action: RecipeDetail.Action
    ): Result<RecipeDetail.ViewState, RecipeDetail.Action> {
        // shouldShowSnackbar is true only for user-driven updates (initial = false), so setting
        // the initial wishlist status shows no snackbar.
        return when (action) {
            is UpdateInWishlist -> state.copy(inWishlist = action.inWishlist, shouldShowSnackbar = !action.initial).withNoEffect()
            is RecipeDetail.Action.OnWishlistError -> state.copy(
                isUpdatingWishlist = false,
            ).withNoEffect()
            is RecipeDetail.Action.ToggleRecipeInWishlist -> if (state.isUpdatingWishlist) {
                state.withNoEffect()
            } else {
                val startingState = state.copy(isUpdatingWishlist = true)
                startingState.withEffect(dispatcherProvider.io()) {
                    val result = runCatching {
                        // Uses the pre-toggle state: inWishlist true deletes and false adds.
                        val result = if (state.inWishlist) {
                            wishlistInteractor.delete(action.recipe)
                        } else {
                            wishlistInteractor.add(action.recipe)
                        }
                        result
                    }

                    result
                        .onSuccess { wasUpdated ->
                            if (wasUpdated) {
                                // Only successful additions are logged, never removals.
                                if (!state.inWishlist) {
                                    analyticsManager.log(
                                        AnalyticsEvent.AddToWishlist(
                                            action.recipe.recipe.id,
                                            action.recipe.recipe.name
                                        )
                                    )
                                }
                                // For example, inWishlist false and add returning true emits
                                // UpdateInWishlist(true, initial = false), which turns the
                                // snackbar flag on.
                                emit(UpdateInWishlist(inWishlist = !state.inWishlist, initial = false))
                            }
                            // Sent even when nothing changed, so the busy flag is cleared on every
                            // success.
                            emit(RecipeDetail.Action.WishlistUpdated(wasUpdated))
                        }
                        .onFailure { exception ->
                            emit(RecipeDetail.Action.OnWishlistError(exception))
                        }
                }
            }
            is RecipeDetail.Action.WishlistUpdated -> state.copy(isUpdatingWishlist = false, shouldShowSnackbar = false).withNoEffect()
        }
    }
}
