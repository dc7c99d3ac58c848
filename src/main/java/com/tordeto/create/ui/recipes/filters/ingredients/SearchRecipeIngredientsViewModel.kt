/*
 * Drives an ingredient search screen through a reducer store. Actions enter through dispatch, and
 * reduce returns a new ViewState plus an optional effect run on the IO dispatcher. Effects emit
 * follow-up actions that pass through the same reducer, and every published state is copied into a
 * LiveData for observers. Searches and tag lookups share one lazily fetched country, while
 * selecting and deselecting only edit state.
 */
package com.tordeto.create.ui.recipes.filters.ingredients

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.tordeto.create.redux.DefaultDispatcherProvider
import com.tordeto.create.redux.DispatcherProvider
import com.tordeto.create.redux.Result
import com.tordeto.create.redux.createSideEffectStore
import com.tordeto.create.redux.withEffect
import com.tordeto.create.redux.withNoEffect
import com.tordeto.create.ui.base.BaseViewModel
import com.tordeto.create.usecases.recipes.GetRecipeTagByIdInteractor
import com.tordeto.create.usecases.recipes.GetRecipesCountryInteractor
import com.tordeto.create.usecases.recipes.SearchRecipeTagsInteractor

class SearchRecipeIngredientsViewModel(
    private val dispatcherProvider: DispatcherProvider =
        DefaultDispatcherProvider(),
    private val searchRecipeTagsInteractor: SearchRecipeTagsInteractor,
    internal val getRecipeTagByIdInteractor: GetRecipeTagByIdInteractor,
    private val getRecipesCountryInteractor: GetRecipesCountryInteractor
) : BaseViewModel() {

    /**
     * Starts from the same initial state as the store, so observers have a value before any action
     * is dispatched.
     */
    private val mutableState = MutableLiveData(SearchRecipeIngredients.ViewState.initial)
    val state: LiveData<SearchRecipeIngredients.ViewState> = mutableState
    private val store = createSideEffectStore(
        name = "SearchRecipeIngredients",
        initialState = SearchRecipeIngredients.ViewState.initial,
        reducer = ::reduce
    )
    /**
     * Only read inside effect bodies, so the interactor first runs on the IO context and its
     * result is reused for every later search and lookup.
     */
    internal val selectedCountry by lazy { getRecipesCountryInteractor.execute() }
    val dispatch: (SearchRecipeIngredients.Action) -> Unit = store::dispatch

    init {
        store.subscribe { mutableState.value = it }
    }

    internal fun reduce(
        state: SearchRecipeIngredients.ViewState,
        action: SearchRecipeIngredients.Action
    ): Result<SearchRecipeIngredients.ViewState, SearchRecipeIngredients.Action> =
        when (action) {
            is SearchRecipeIngredients.Action.Search -> {
                val query = action.query
                // Any earlier error is cleared on every search, whatever the query length.
                val localState = state.copy(error = null)
                when {
                    // An empty query clears results without a request. Queries of one or two
                    // characters reach the else branch and keep the old results and loading flag.
                    query.isEmpty() -> localState.copy(
                        results = emptyList()
                    ).withNoEffect()
                    // Only search once the query is longer than two characters
                    query.length > 2 -> localState.copy(isLoading = true)
                        .withEffect(
                            context = dispatcherProvider.io()
                        ) {
                            // Exceptions from the interactor become an Error action, which turns
                            // loading off and empties the results.
                            runCatching {
                                searchRecipeTagsInteractor.execute(
                                    country = selectedCountry,
                                    query = query,
                                    count = 20
                                )
                            }.onSuccess { ingredients ->
                                if (ingredients.isNotEmpty()) {
                                    // Loaded results replace the list and turn loading off in the
                                    // IngredientsLoaded branch.
                                    emit(
                                        SearchRecipeIngredients.Action.IngredientsLoaded(
                                            results = ingredients
                                        )
                                    )
                                } else {
                                    // An empty result set is reported as NoIngredientsFoundError,
                                    // so the screen shows an error with an empty list rather than
                                    // an empty success.
                                    emit(
                                        SearchRecipeIngredients.Action.Error(
                                            error = NoIngredientsFoundError
                                        )
                                    )
                                }
                            }.onFailure { ex -> emit(SearchRecipeIngredients.Action.Error(error = ex)) }
                        }
                    else -> localState.withNoEffect()
                }
            }
            is SearchRecipeIngredients.Action.IngredientsLoaded -> state.copy(
                isLoading = false,
                results = action.results,
                error = null
            ).withNoEffect()
            is SearchRecipeIngredients.Action.Error -> state.copy(
                isLoading = false,
                results = emptyList(),
                error = action.error
            ).withNoEffect()
            is SearchRecipeIngredients.Action.SetSelected -> {
                // State is returned unchanged. Each id is looked up in order, and the whole list
                // is emitted only if every lookup succeeds. Otherwise nothing is emitted and the
                // current selection stays.
                state.withEffect(context = dispatcherProvider.io()) {
                    runCatching {
                        action.tagIds.map {
                            getRecipeTagByIdInteractor.execute(
                                country = selectedCountry,
                                id = it
                            )
                        }
                    }.onSuccess { tags ->
                        emit(
                            SearchRecipeIngredients.Action.InitialTagsSelected(
                                recipeTags = tags
                            )
                        )
                    }
                }
            }
            is SearchRecipeIngredients.Action.InitialTagsSelected -> state.copy(
                selected = action.recipeTags
            ).withNoEffect()
            is SearchRecipeIngredients.Action.Deselect -> {
                // The list is copied because state is immutable. A Deselect removes only the first
                // equal tag, and a tag not in the list leaves the selection unchanged.
                val selected = state.selected.toMutableList()
                selected -= action.recipeTag

                state.copy(selected = selected).withNoEffect()
            }
            is SearchRecipeIngredients.Action.Select -> {
                // The tag is appended without a containment check, so selecting the same tag twice
                // keeps two entries and one Deselect removes only one of them.
                val selected = state.selected.toMutableList()
                selected += action.recipeTag
                state.copy(selected = selected).withNoEffect()
            }
        }
}
