/*
 * Drives the recipes list screen through a redux-style store. Each dispatched Action goes to
 * reduce, which returns the next ViewState and, for most actions, an effect that calls interactors
 * (mostly on the io dispatcher) and emits follow-up actions. The store's states are copied into a
 * LiveData that the screen observes. Recipes, wishlist, filters and deeplinks each use a request
 * action paired with result and error actions. Filter changes pass through SelectFilterIds,
 * ResetFilters, ApplySelectedFilters and then LoadNew. The mutable pendingAction field, shared by
 * the reducer and its effects, remembers which request DismissError should replay after a failure.
 */
package com.tordeto.create.ui.recipes.list

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.freeletics.coredux.Store
import com.tordeto.create.domain.analytics.AnalyticsEvent
import com.tordeto.create.domain.analytics.AnalyticsManager
import com.tordeto.create.domain.recipes.RecipeCategoryNode
import com.tordeto.create.domain.recipes.RecipeFilterRequest
import com.tordeto.create.domain.recipes.RecipeTag
import com.tordeto.create.redux.DefaultDispatcherProvider
import com.tordeto.create.redux.DispatcherProvider
import com.tordeto.create.redux.Result
import com.tordeto.create.redux.createSideEffectStore
import com.tordeto.create.redux.withEffect
import com.tordeto.create.redux.withNoEffect
import com.tordeto.create.ui.base.BaseViewModel
import com.tordeto.create.ui.recipes.list.RecipesList.Action
import com.tordeto.create.usecases.recipes.ApplyRecipeFiltersInteractor
import com.tordeto.create.usecases.recipes.GetRecipeCategoriesInteractor
import com.tordeto.create.usecases.recipes.GetRecipeProductMappingsInteractor
import com.tordeto.create.usecases.recipes.GetRecipeTagByIdInteractor
import com.tordeto.create.usecases.recipes.GetRecipesCountryInteractor
import com.tordeto.create.usecases.recipes.LoadMoreRecipesInteractor
import com.tordeto.create.usecases.recipes.LoadNewRecipesInteractor
import com.tordeto.create.usecases.recipes.WishlistInteractor
import com.tordeto.create.utils.OneShotEvent

/**
 * Message of the Throwable that LoadWishlist emits as OnWishlistError for a guest, instead of
 * calling the wishlist interactor.
 */
private const val USER_IS_GUEST_ERROR = "The user is a guest"

/**
 * ViewModel of the recipes list screen.
 */

class RecipesListViewModel(
    private val dispatcherProvider: DispatcherProvider = DefaultDispatcherProvider(),
    internal val analyticsManager: AnalyticsManager,
    private val loadMoreRecipesInteractor: LoadMoreRecipesInteractor,
    private val loadNewRecipesInteractor: LoadNewRecipesInteractor,
    private val getRecipeCategoriesInteractor: GetRecipeCategoriesInteractor,
    internal val wishlistInteractor: WishlistInteractor,
    internal val applyRecipeFiltersInteractor: ApplyRecipeFiltersInteractor,
    internal val getRecipeTagByIdInteractor: GetRecipeTagByIdInteractor,
    private val getRecipeProductMappingsInteractor: GetRecipeProductMappingsInteractor,
    private val getRecipesCountryInteractor: GetRecipesCountryInteractor,
    ) : BaseViewModel() {

    /**
     * Written only by the store subscription in init and exposed read-only through state.
     */
    private val mutableState = MutableLiveData<RecipesList.ViewState>()
    val state : LiveData<RecipesList.ViewState>
        get() = mutableState

    /**
     * Holds the last recipe or filter request that has not yet completed. reduce and its effects
     * both read and write it, and DismissError replays it. It lives outside ViewState, so copying
     * the state never changes it.
     */
    private var pendingAction: PendingAction? = null

    /**
     * Starts from ViewState.initial and uses reduce as its reducer.
     */
    private val store: Store<RecipesList.ViewState, RecipesList.Action> =
        createSideEffectStore(
            "RecipesList",
            RecipesList.ViewState.initial,
            reducer = ::reduce
        )
    /**
     * The screen sends actions into the store through this function.
     */
    val dispatch: (RecipesList.Action) -> Unit = store::dispatch

    /**
     * LoadWishlist checks this to skip the wishlist request for guests.
     */
    fun isGuestLogin() : Boolean = getRecipesCountryInteractor.isGuestLogin()

    init {
        // LiveData.setValue must run on the main thread, so states have to reach this callback on
        // that thread.
        store.subscribe { state -> mutableState.value = state }
    }

    /**
     * Besides returning the next state, reduce writes pendingAction. Effects capture the state
     * argument, which is the state before the copy. For example, ApplySelectedFilters checks the
     * recipes that were showing, not the list it has just cleared.
     */
    internal fun reduce(state: RecipesList.ViewState, action: RecipesList.Action): Result<RecipesList.ViewState, RecipesList.Action> {
        return when(action) {
            is RecipesList.Action.LoadMore -> {
                 // Drops LoadMore while a load is running or after a page reported no more
                 // results, so repeated scroll triggers cannot request the same page twice.
                 if (state.isLoadingRecipes || !state.canLoadMoreRecipes) {
                     withNoEffect(state)
                 } else {
                     // Recorded so that DismissError can retry this page after a failure.
                     pendingAction = PendingAction.LoadMore
                     state.copy(isLoadingRecipes = true).withEffect(
                         effectDispatcher = dispatcherProvider.io(),
                         onEffect = {
                              runCatching {
                                  // Uses a page size of 10. No page index is passed, so the
                                  // interactor decides which page comes back.
                                  loadMoreRecipesInteractor.execute(getSelectedCountry(), 10)
                              }.fold(
                                  onSuccess = { emit(Action.RecipesLoaded(it)) },
                                  onFailure = { emit(Action.OnRecipesError(error = it)) }
                              )
                         }
                     )
                 }
            }
            is RecipesList.Action.LoadNew -> {
                // Unlike LoadMore, this ignores canLoadMoreRecipes because it starts over. Only a
                // load already in progress blocks it.
                if (state.isLoadingRecipes) {
                    withNoEffect(state)
                } else {
                    // Setting recipes to null means the RecipesLoaded merge starts from an empty
                    // list, so page 1 shows only its own recipes.
                    pendingAction = PendingAction.LoadNew
                    state.copy(
                        isLoadingRecipes = true,
                        recipes = null
                    ).withEffect(
                        effectDispatcher = dispatcherProvider.io(),
                        onEffect = {
                            runCatching {
                                // Filters are applied before the first page is requested, so the
                                // page reflects the selection captured when LoadNew was reduced.
                                // Applying resets the paging, so the next page is the first one.
                                applyRecipeFiltersInteractor.execute(state.selectedFilterIds)
                                loadMoreRecipesInteractor.execute(getSelectedCountry(), 10)
                            }.fold(
                                onSuccess = { emit(Action.RecipesLoaded(it)) },
                                onFailure = { emit(Action.OnRecipesError(error = it)) }
                            )
                        }
                    )
                }
            }
            is RecipesList.Action.RecipesLoaded -> {
                // A loaded page completes the pending request, so DismissError has nothing left to
                // replay.
                pendingAction = null
                // A null canLoadMore keeps the previous flag. Page 1 goes in front of any recipes
                // already held, and later pages are appended. For example, 10 recipes held plus a
                // page 2 of 10 gives 20 in order.
                withNoEffect(
                    state.copy(
                        isLoadingRecipes = false,
                        canLoadMoreRecipes = (action.page.canLoadMore
                            ?: state.canLoadMoreRecipes),
                        recipes = if (action.page.pageIndex == 1) action.page.recipes + (state.recipes
                            ?: listOf()) else (state.recipes
                            ?: listOf()) + action.page.recipes,
                        recipesListError = null
                    )
                )
            }
            is RecipesList.Action.OnRecipesError -> {
                // pendingAction is left set so DismissError can retry. Failed filter loads also
                // arrive here, so isLoadingFilters is cleared too. canLoadMoreRecipes becomes true
                // so a later LoadMore is not blocked.
                withNoEffect(
                    state.copy(
                        isLoadingRecipes = false,
                        isLoadingFilters = false,
                        recipesListError = action.error,
                        recipes = if (state.recipes.isNullOrEmpty()) {
                            // An empty list becomes null, while a non-empty list stays so the
                            // error appears over results already shown.
                            null
                        } else state.recipes,
                        canLoadMoreRecipes = true
                    )
                )
            }
            is RecipesList.Action.LoadWishlist -> {
                // The guest path also sets isLoadingWishlist, so the OnWishlistError it emits
                // clears the flag the same way a failed request does.
                if (isGuestLogin()) {
                    state.copy(
                        isLoadingWishlist = true
                    ).withEffect(
                        onEffect = {
                            emit(
                                RecipesList.Action.OnWishlistError(
                                    Throwable(
                                        USER_IS_GUEST_ERROR
                                    )
                                )
                            )
                        }
                    )
                } else {
                    state.copy(isLoadingWishlist = true).withEffect(
                        dispatcherProvider.io(),
                        onEffect = {
                            runCatching {
                                wishlistInteractor.execute()
                            }.fold(
                                onSuccess = { emit(Action.WishlistLoaded(it)) },
                                onFailure = { emit(Action.OnWishlistError(it)) }
                            )
                        }
                    )
                }
            }
            is RecipesList.Action.WishlistLoaded -> {
                // recipeUpdated is reset whenever the list is reloaded. Only WishlistUpdated sets
                // it to a recipe.
                withNoEffect(
                    state.copy(
                        isLoadingWishlist = false,
                        recipeUpdated = null,
                        wishlist = action.wishlist,
                        wishlistError = null
                    )
                )
            }
            is RecipesList.Action.OnWishlistError -> {
                // A non-empty wishlist is kept, so a failed refresh does not blank it, and an
                // empty one becomes null. Both flags are cleared because this action ends both
                // LoadWishlist and UpdateWishlist.
                withNoEffect(
                    state.copy(
                        isLoadingWishlist = false,
                        isUpdatingWishlist = false,
                        recipeUpdated = null,
                        wishlist = if(!state.wishlist.isNullOrEmpty()) {
                            state.wishlist
                        } else {
                            null
                        },
                        wishlistError = action.error
                    )
                )
            }
            is RecipesList.Action.UpdateWishlist -> {
                // Looked up before the effect runs. A match means the recipe will be deleted and
                // no match means it will be added. Entries are matched by comparing recipeId with
                // the recipe id converted to a string.
                val wishlistItem = state.wishlist?.find { it.recipeId == action.recipe.id.toString() }
                // Only one wishlist load or change runs at a time. A tap made during one is
                // dropped, not queued.
                if(state.isUpdatingWishlist || state.isLoadingWishlist) {
                    withNoEffect(state)
                } else {
                    state.copy(
                        isLoadingWishlist = true,
                        isUpdatingWishlist = true,
                        recipeUpdated = null
                    ).withEffect(
                        dispatcherProvider.io(),
                        onEffect = {
                            runCatching {
                                // add and delete both return a success flag. On true, the effect
                                // sets action.recipe.inWishlist in place, to true after an add and
                                // to false after a delete, and WishlistUpdated carries that same
                                // object. The AddToWishlist event is logged only when add
                                // succeeds.
                                if (wishlistItem == null) {
                                    wishlistInteractor.add(action.recipe).also { if (it) analyticsManager.log(AnalyticsEvent.AddToWishlist(action.recipe.id, action.recipe.recipe.name)) }
                                } else {
                                    wishlistInteractor.delete(action.recipe)
                                }
                            }.fold(
                                onSuccess = { if (it) action.recipe.inWishlist = wishlistItem == null; emit(Action.WishlistUpdated(action.recipe, it)) },
                                onFailure = { emit(Action.OnWishlistError(it)) }

                            )
                        }
                    )
                }
            }
            is RecipesList.Action.WishlistUpdated -> {
                // The recipe is stored in recipeUpdated whatever the Boolean in the action says.
                withNoEffect(
                    state.copy(
                        isLoadingWishlist = false,
                        isUpdatingWishlist = false,
                        recipeUpdated = action.recipe,
                        wishlistError = null
                    )
                )
            }
            is RecipesList.Action.LoadFilters -> {
                // Repeat requests are dropped while a filter load is already running.
                if (state.isLoadingFilters) {
                    withNoEffect(state)
                } else {
                    // pendingAction is claimed only when nothing else is pending, so a parked
                    // DeeplinkFilter or a recipe request is not overwritten by this load.
                    if (pendingAction == null) pendingAction = PendingAction.LoadFilters
                    // Categories are fetched only once. Later calls emit FiltersLoaded with the
                    // stored filters, so the same follow-up still happens.
                    if (state.filters.isEmpty()) {
                        state.copy(isLoadingFilters = true).withEffect(
                            dispatcherProvider.io(),
                            onEffect = {
                                runCatching {
                                    val categories = getRecipeCategoriesInteractor.execute(getSelectedCountry())
                                    // The filter set holds categories only. Selected tags come
                                    // from the lookups in SelectFilterIds.
                                    val tags = emptyList<RecipeTag>()
                                    RecipesList.Filters(categories, tags)
                                }.fold(
                                    onSuccess = { emit(Action.FiltersLoaded(it, action.openFilters)) },
                                    onFailure = { emit(Action.OnRecipesError(it)) }
                                )
                            }
                        )
                    } else {
                        state.withEffect(
                            onEffect = {
                                // Filters are already loaded, reuse them
                                emit(Action.FiltersLoaded(state.filters, action.openFilters))
                            }
                        )
                    }
                }
            }
            is RecipesList.Action.FiltersLoaded -> {
                // openFilters is wrapped so the screen acts on the open request once. The effect
                // then resumes whatever started the load. A parked deeplink is re-dispatched with
                // the user's country and now finds filters loaded. Otherwise the current selection
                // is applied. The deeplink value itself is not cleared here.
                state.copy(
                    isLoadingFilters = false,
                    filters = action.filters,
                    openFilters = OneShotEvent(action.openFilters)
                ).withEffect(
                    onEffect = {
                        val action = pendingAction
                        if (action is PendingAction.DeeplinkFilter) {
                            // Load from deeplink params
                            emit(
                                Action.DeeplinkFilter(getUserBlogCountry(), action.product, null)
                            )
                        } else {
                            // Load from user selection
                            emit(Action.ApplySelectedFilters)
                            pendingAction = null
                        }
                    }
                )
            }
            is RecipesList.Action.SelectFilterIds -> {
                // Stores the ids at once. The effect then resolves each tag id and collects every
                // loaded category node whose id is selected, at any depth. For example, ids {5}
                // with a tree where root 1 has child 5 yield node 5. Both results go into
                // ResetFilters.
                state.copy(
                    selectedFilterIds = action.filterIds
                ).withEffect(
                    dispatcherProvider.io(),
                    onEffect = {
                        // The selected categories and tags themselves, which the chips and
                        // shouldSaveFilters read; a failed tag lookup keeps the previous ones.
                        runCatching { action.filterIds.tagIds.map { getRecipeTagByIdInteractor.execute(getSelectedCountry(), it) } }.onSuccess { tags ->
                            emit(Action.ResetFilters(RecipesList.Filters(state.filters.categories.flatMap { findSelectedCategories(it, action.filterIds.categoryIds) }, tags)))
                        }
                        if (action.reload) {
                            // Emitted after ResetFilters so that ApplySelectedFilters copies the
                            // updated selectedFilters into appliedFilters. It is emitted even when
                            // the tag lookup failed.
                            emit(Action.ApplySelectedFilters)
                        }
                    }
                )
            }
            is RecipesList.Action.ResetFilters -> {
                // selectedFilterIds is rebuilt from the resolved objects, so any category id
                // without a matching node in the loaded filters is dropped here.
                withNoEffect(
                    state.copy(
                        selectedFilters = action.filters,
                        selectedFilterIds = RecipeFilterRequest(action.filters.categories.map { it.recipeCategory.id }.toMutableSet(), action.filters.tags.map { it.id }.toMutableSet())
                    )
                )
            }
            is RecipesList.Action.DeselectFilter -> {
                // Ids are removed from a copy, so the sets held by the current state stay as they
                // are until SelectFilterIds arrives. Deselecting only updates the ids (observe =
                // false) and does not reload.
                val newFilterIds = RecipeFilterRequest(state.selectedFilterIds)
                // Either category or tag may be null. A null one leaves its id set unchanged.
                action.category?.let { newFilterIds.categoryIds.remove(it.recipeCategory.id) }
                action.tag?.let {  tag ->
                    newFilterIds.tagIds.remove(tag.id)
                }
                state.withEffect(
                    onEffect = {
                        emit(Action.SelectFilterIds(newFilterIds, false))
                    }
                )
            }
            is RecipesList.Action.RemoveFilter -> {
                // Removes ids the same way as DeselectFilter, but emits SelectFilterIds with
                // reload true, so the list is fetched again with the narrowed filters.
                val newFilterIds = RecipeFilterRequest(state.selectedFilterIds)
                action.category?.let {
                    newFilterIds.categoryIds.remove(it.recipeCategory.id)
                }
                action.tag?.let {  tag ->
                    newFilterIds.tagIds.remove(tag.id)
                }

                state.withEffect(
                    onEffect = {
                        emit(
                            Action.SelectFilterIds(newFilterIds, true)
                        )
                    }
                )
            }
            is RecipesList.Action.ApplySelectedFilters -> {
                // Resets paging, clears the list and records the selection as applied, which
                // shouldSaveFilters compares against. If recipes were showing before this action,
                // the effect first logs RecipesFiltersApply with the comma-joined ids and names of
                // the selected categories plus the first tag. For example, category 3 and tag 7
                // give the ids "3, 7".
                state.copy(
                    canLoadMoreRecipes = true,
                    recipes = null,
                    appliedFilters = state.selectedFilters,
                ).withEffect(
                    dispatcherProvider.io(),
                    onEffect = {
                        if (state.recipes.isNullOrEmpty()) {
                            emit(Action.LoadNew)
                        } else {
                            val categories = state.filters?.categories?.flatMap {
                                findSelectedCategories(it,(state.selectedFilterIds?.categoryIds ?: mutableSetOf()))
                            }
                            // Only the first selected tag id is looked up. A failed lookup gives
                            // null, and the tag is left out of the event while the reload goes
                            // ahead.
                            val tags = state.selectedFilterIds?.tagIds?.firstOrNull()?.let { tagId ->
                                runCatching { getRecipeTagByIdInteractor.execute(getSelectedCountry(), tagId) }.getOrNull()
                            }

                            analyticsManager.log(AnalyticsEvent.RecipesFiltersApply(categories.orEmpty().map { it.recipeCategory.id }.plus(listOfNotNull(tags?.id)).joinToString(), categories.orEmpty().map { it.fullName }.plus(listOfNotNull(tags?.name)).joinToString()))

                            emit(Action.LoadNew)
                        }
                    }
                )
            }
            is RecipesList.Action.DeeplinkFilter -> {
                // Only the deeplink's country is lowercased before the comparison. On a mismatch
                // the screen shows an alert instead of filtering.
                if (action.country.lowercase() != getUserBlogCountry()) {
                    state.withEffect(
                        onEffect = {
                            emit(
                                RecipesList.Action.DeeplinkDifferentCountry(
                                    country = action.country.lowercase(),
                                    deeplink = action.fullUrl.orEmpty()
                                )
                            )
                        }
                    )
                } else {
                    // The product cannot be resolved until filters are loaded, so the deeplink is
                    // parked in pendingAction and FiltersLoaded replays it afterwards.
                    if (state.filters.isEmpty()) {
                        pendingAction = PendingAction.DeeplinkFilter(action.product)
                        state.withEffect(
                            onEffect = {
                                emit(Action.LoadFilters())
                            }
                        )
                    } else {
                        state.withEffect(
                            dispatcherProvider.io(),
                            onEffect = {
                                runCatching {
                                    val selectedCountry = getSelectedCountry()
                                    // The deeplink's product is matched by exact name against this
                                    // country's mappings. The first match becomes the only
                                    // selected category and triggers a reload. No match leaves the
                                    // list as it is.
                                    getRecipeProductMappingsInteractor.execute(selectedCountry)
                                }.fold(
                                    onSuccess = { mappings ->
                                        mappings.find { it.name == action.product }?.let { mapping ->
                                            emit(Action.SelectFilterIds(
                                                filterIds = RecipeFilterRequest(
                                                    categoryIds = mutableSetOf(mapping.id),
                                                    tagIds = mutableSetOf()
                                                ),
                                                reload = true
                                            ))
                                        }
                                    },
                                    onFailure = { emit(Action.OnRecipesError(it)) }
                                )
                            }
                        )
                    }
                }
            }
            is RecipesList.Action.DeeplinkDifferentCountry -> {
                // The alert carries the deeplink's country and full URL. If no recipes are loaded
                // yet, the default list is loaded so the screen is not left empty.
                state.copy(
                    deeplinkDifferentCountryAlert = OneShotEvent(
                        FallbackDeeplinkFilter(
                            country = action.country,
                            originalUrl = action.deeplink
                        )
                    )
                ).withEffect(
                    onEffect = {
                        if (state.recipes.isNullOrEmpty()) {
                            emit(Action.LoadNew)
                        }
                    }
                )
            }
            is RecipesList.Action.DismissError -> {
                // Clears the error and replays pendingAction once. It is set to null before
                // emitting so that the replayed request records itself again. A parked deeplink is
                // retried with the user's country, so it passes the country check.
                state.copy(
                    recipesListError = null,
                ).withEffect(
                    onEffect = {
                        val action = pendingAction
                        pendingAction = null
                        when(action) {
                            PendingAction.LoadNew -> emit(Action.LoadNew)
                            PendingAction.LoadMore -> emit(Action.LoadMore)
                            is PendingAction.LoadFilters -> emit(Action.LoadFilters())
                            is PendingAction.DeeplinkFilter -> {
                                emit(
                                    RecipesList.Action.DeeplinkFilter(
                                        country = getUserBlogCountry(),
                                        product = action.product,
                                        null
                                    )
                                )
                            }
                            null -> Unit
                        }
                    }
                )
            }
        }
    }

    /**
     * Depth-first walk that returns the node, if selected, followed by its selected descendants in
     * tree order. For example, root 1 with children 2 (which has child 4) and 3, and selection {1,
     * 4}, gives [1, 4]. An empty selection gives an empty list.
     */
    internal fun findSelectedCategories(categoryNode: RecipeCategoryNode, selectedCategoryIds: Set<Long>): List<RecipeCategoryNode> {
        val selectedChildren = mutableListOf<RecipeCategoryNode>()

        // If current category is selected, add it to the list
        if (categoryNode.recipeCategory.id in selectedCategoryIds) {
            selectedChildren.add(categoryNode)
        }

        for (child in categoryNode.children) {
            val selectedSubcategories = findSelectedCategories(child, selectedCategoryIds)
            selectedChildren.addAll(selectedSubcategories)
        }

        return selectedChildren
    }

    /**
     * This and getUserBlogCountry both return getRecipesCountryInteractor.execute().
     * DeeplinkFilter compares against the latter.
     */
    internal fun getSelectedCountry(): String = getRecipesCountryInteractor.execute()

    fun getUserBlogCountry(): String = getRecipesCountryInteractor.execute()

    /**
     * Searches only the direct children of each top-level category. For example, in the tree 1 → 2
     * → 4 it finds 2 but not 1 or 4. Returns null when there is no state, no filters or no match.
     */
    fun getFilterNode(id: Long): RecipeCategoryNode? {
        state.value?.filters?.categories?.flatMap {
            it.children
        }?.find {
            it.recipeCategory.id == id
        }?.let {
            return it
        } ?: return null
    }

    /**
     * True when the current selection differs from the one ApplySelectedFilters last applied.
     * False while the LiveData holds no state.
     */
    fun shouldSaveFilters(): Boolean {
        state.value?.let {
            return it.appliedFilters != it.selectedFilters
        } ?: return false
    }
}
