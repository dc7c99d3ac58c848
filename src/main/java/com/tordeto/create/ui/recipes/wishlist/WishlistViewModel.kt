/*
 * Drives the wishlist screen through a side-effect store: dispatch hands actions to the store,
 * reduce maps each one to a new ViewState plus an optional background effect, and the store's
 * subscription copies every state into LiveData for the UI. A load raises the loading flag, calls
 * the wishlist interactor on the IO dispatcher and emits either a loaded or an error action, and
 * both of those clear the flag. Recipe lookup goes around the store.
 */
package com.tordeto.create.ui.recipes.wishlist

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.tordeto.create.domain.recipes.Recipe
import com.tordeto.create.redux.DefaultDispatcherProvider
import com.tordeto.create.redux.DispatcherProvider
import com.tordeto.create.redux.Result
import com.tordeto.create.redux.createSideEffectStore
import com.tordeto.create.redux.withEffect
import com.tordeto.create.redux.withNoEffect
import com.tordeto.create.ui.base.BaseViewModel
import com.tordeto.create.ui.recipes.wishlist.WishlistList.Action
import com.tordeto.create.ui.recipes.wishlist.WishlistList.Action.LoadWishlist
import com.tordeto.create.ui.recipes.wishlist.WishlistList.Action.OnWishlistError
import com.tordeto.create.ui.recipes.wishlist.WishlistList.Action.WishlistLoaded
import com.tordeto.create.ui.recipes.wishlist.WishlistList.ViewState
import com.tordeto.create.usecases.recipes.GetRecipeByIdInteractor
import com.tordeto.create.usecases.recipes.GetRecipesCountryInteractor
import com.tordeto.create.usecases.recipes.WishlistInteractor

class WishlistViewModel(
    private val dispatcherProvider: DispatcherProvider = DefaultDispatcherProvider(),
    private val wishlistInteractor: WishlistInteractor,
    private val getRecipeByIdInteractor: GetRecipeByIdInteractor,
    private val getRecipesCountryInteractor: GetRecipesCountryInteractor
) : BaseViewModel() {

    /**
     * Seeded with the same initial state as the store, so observers get a value before the first
     * dispatch.
     */
    private val mutableState: MutableLiveData<ViewState> = MutableLiveData(ViewState.initial)

    val state: LiveData<ViewState> = mutableState

    private val store = createSideEffectStore(
        name = "WishlistList",
        initialState = ViewState.initial,
        reducer = ::reduce
    )

    /**
     * Resolved on the first getRecipeById call and then reused for the life of this view model.
     */
    private val selectedCountry: String by lazy {
        getRecipesCountryInteractor.execute()
    }

    val dispatch: (Action) -> Unit = store::dispatch

    init {
        store.subscribe { mutableState.value = it }
    }

    private fun reduce(state: ViewState, action: Action): Result<ViewState, Action> = when (action) {
        is LoadWishlist -> state.copy(isLoadingWishlist = true)
            .withEffect(dispatcherProvider.io()) {
                runCatching {
                    wishlistInteractor.execute()
                }.onSuccess {
                    emit(WishlistLoaded(it))
                }.exceptionOrNull()?.let {
                    emit(OnWishlistError(it))
                }
            }
        is WishlistLoaded -> state.copy(isLoadingWishlist = false, wishlist = action.wishlist, wishlistError = null)
            .withNoEffect()
        is OnWishlistError -> state.copy(isLoadingWishlist = false, wishlistError = action.error)
            .withNoEffect()
    }

    suspend fun getRecipeById(id: Long): Recipe = getRecipeByIdInteractor.execute(selectedCountry, id)
}
