/*
 * Drives a recipe search screen through a coredux side-effect store. Actions enter through
 * dispatch, and reduce returns a new ViewState plus optional work run on the IO dispatcher. Each
 * new state is pushed into LiveData. Search and wishlist loads finish independently, and their
 * completion actions come back through reduce. There, each result's inWishlist flag is set against
 * whatever wishlist or results the state already holds, so either order of arrival gives the same
 * marks. latestQuery is shared between the Search and SearchResultsLoaded branches so that late
 * responses can be discarded.
 */
package com.tordeto.create.ui.recipes.search

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.freeletics.coredux.Store
import com.tordeto.create.domain.analytics.AnalyticsEvent
import com.tordeto.create.domain.analytics.AnalyticsManager
import com.tordeto.create.domain.recipes.Recipe
import com.tordeto.create.redux.DefaultDispatcherProvider
import com.tordeto.create.redux.DispatcherProvider
import com.tordeto.create.redux.Result
import com.tordeto.create.redux.createSideEffectStore
import com.tordeto.create.redux.withEffect
import com.tordeto.create.redux.withNoEffect
import com.tordeto.create.ui.base.BaseViewModel
import com.tordeto.create.usecases.recipes.GetRecipeByIdInteractor
import com.tordeto.create.usecases.recipes.GetRecipesCountryInteractor
import com.tordeto.create.usecases.recipes.SearchRecipesInteractor
import com.tordeto.create.usecases.recipes.WishlistInteractor
import com.tordeto.create.utils.ConsumableError

class SearchRecipesViewModel(
    private val analyticsManager: AnalyticsManager,
    private val dispatcherProvider: DispatcherProvider = DefaultDispatcherProvider(),
    private val searchRecipesInteractor: SearchRecipesInteractor,
    private val wishlistInteractor: WishlistInteractor,
    private val getRecipeByIdInteractor: GetRecipeByIdInteractor,
    private val getRecipesCountryInteractor: GetRecipesCountryInteractor,
) : BaseViewModel() {

    private val mutableState = MutableLiveData(SearchRecipes.ViewState.initial)
    val state: LiveData<SearchRecipes.ViewState> = mutableState

    val dispatch: (SearchRecipes.Action) -> Unit

    /**
     * The interactor runs once, on first read, and its value is reused by every later search and
     * by getRecipeById. That first read may happen on the IO dispatcher inside a search effect.
     */
    private val selectedCountry by lazy { getRecipesCountryInteractor.execute() }

    /** The query of the last Search, against which arriving results are checked. */
    private var latestQuery = ""

    private val store: Store<SearchRecipes.ViewState, SearchRecipes.Action> =
        createSideEffectStore(
            name = "SearchRecipes",
            initialState = SearchRecipes.ViewState.initial,
            reducer = ::reduce
        )

    init {
        dispatch = store::dispatch
        // mutableState starts from the same initial state as the store, so observers see a valid
        // state before anything is dispatched.
        store.subscribe(mutableState::setValue)
    }

    private fun reduce(
        state: SearchRecipes.ViewState,
        action: SearchRecipes.Action
    ): Result<SearchRecipes.ViewState, SearchRecipes.Action> = with(state) {
        when (action) {
            is SearchRecipes.Action.LoadWishlist ->
                copy(isLoadingWishlist = true).withEffect(dispatcherProvider.io()) {
                    // Any exception from the interactor becomes an OnWishlistError action instead
                    // of escaping the effect.
                    runCatching {
                        wishlistInteractor.execute()
                    }.onSuccess {
                        emit(SearchRecipes.Action.WishlistLoaded(it))
                    }.onFailure {
                        emit(SearchRecipes.Action.OnWishlistError(it))
                    }
                }

            is SearchRecipes.Action.WishlistLoaded -> {
                val searchResults = results.also {
                    // The flags are set on the existing Recipe objects, and the same list instance
                    // goes into the new state. For example, with a wishlist entry for recipeId 5
                    // and results with ids 5 and 7, recipe 5 gets true and recipe 7 gets false.
                    for (r in it) r.inWishlist = action.wishlist.any { w -> w.recipeId == r.id }
                }
                copy(isLoadingWishlist = false, wishlist = action.wishlist, wishlistError = null, results = searchResults).withNoEffect()
            }

            is SearchRecipes.Action.OnWishlistError ->
                copy(isLoadingWishlist = false, wishlistError = action.error).withNoEffect()

            is SearchRecipes.Action.Search -> {
                // This is recorded before the length check, so a short query also cancels a
                // pending longer one. Typing "pasta" and then "pa" clears the results, and the
                // later "pasta" response is dropped.
                latestQuery = action.query
                // Queries of up to two characters only clear the results
                if (action.query.length > 2) {
                    analyticsManager.log(AnalyticsEvent.RecipesSearch(action.query))
                    copy(isLoading = true).withEffect(dispatcherProvider.io()) {
                        // The query is captured so the results action can be matched against
                        // latestQuery.
                        val query = action.query

                        runCatching {
                            searchRecipesInteractor.execute(selectedCountry, action.query)
                        }.onSuccess {
                            // emit sends the action back through reduce.
                            emit(SearchRecipes.Action.SearchResultsLoaded(it, query))
                        }.onFailure {
                            emit(SearchRecipes.Action.Error(it))
                        }
                    }
                } else {
                    copy(results = emptyList()).withNoEffect()
                }
            }

            is SearchRecipes.Action.SearchResultsLoaded -> {
                // Results of a query that a later one has replaced are dropped.
                if (action.queryText != latestQuery) return@with withNoEffect()
                val searchResults = action.results.also {
                    // Each result is marked against the wishlist in the current state. If the
                    // wishlist has not loaded yet, WishlistLoaded marks these results later.
                    for (r in it) r.inWishlist = wishlist.any { w -> w.recipeId == r.id }
                }
                copy(isLoading = false, results = searchResults).withNoEffect()
            }

            is SearchRecipes.Action.Error ->
                copy(isLoading = false, error = ConsumableError(action.error)).withNoEffect()
        }
    }

    /**
     * This suspends on the caller's context and uses the same lazily read country as the searches.
     */
    suspend fun getRecipeById(id: Long): Recipe = getRecipeByIdInteractor.execute(selectedCountry, id)
}
