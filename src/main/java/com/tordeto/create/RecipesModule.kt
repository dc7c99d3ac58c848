/*
 * Registers the recipe feature's Koin definitions: two API clients, their Jackson mappers, the
 * data sources, the interactors and the view models. Each entry delegates to a private builder
 * function that resolves its own dependencies from the scope, so resolution chains from view model
 * to interactor to data source to API client to mapper. Data sources are singletons shared by
 * every interactor, while clients, interactors and mappers are factory definitions that run again
 * on each request. The two mappers are told apart by the qualifiers "recipes" and "search", and
 * base URLs and caches are read from Koin properties.
 */
package com.tordeto.create

import com.fasterxml.jackson.databind.ObjectMapper
import com.tordeto.create.data.api.recipes.RecipesAPIClient
import com.tordeto.create.data.api.recipes.RecipesSearchAPIClient
import com.tordeto.create.domain.recipes.RecipeCategoriesDataSource
import com.tordeto.create.domain.recipes.RecipeTagsDataSource
import com.tordeto.create.domain.recipes.RecipesDataSource
import com.tordeto.create.domain.recipes.SearchRecipesDataSource
import com.tordeto.create.domain.recipes.WishlistDataSource
import com.tordeto.create.ui.recipes.detail.RecipeDetailViewModel
import com.tordeto.create.ui.recipes.filters.ingredients.SearchRecipeIngredientsViewModel
import com.tordeto.create.ui.recipes.list.RecipesListViewModel
import com.tordeto.create.ui.recipes.search.SearchRecipesViewModel
import com.tordeto.create.ui.recipes.wishlist.WishlistViewModel
import com.tordeto.create.usecases.recipes.ApplyRecipeFiltersInteractor
import com.tordeto.create.usecases.recipes.GetRecipeByIdInteractor
import com.tordeto.create.usecases.recipes.GetRecipeBySlugInteractor
import com.tordeto.create.usecases.recipes.GetRecipeCategoriesInteractor
import com.tordeto.create.usecases.recipes.GetRecipeProductMappingsInteractor
import com.tordeto.create.usecases.recipes.GetRecipeTagByIdInteractor
import com.tordeto.create.usecases.recipes.GetRecipesCountryInteractor
import com.tordeto.create.usecases.recipes.LoadMoreRecipesInteractor
import com.tordeto.create.usecases.recipes.LoadNewRecipesInteractor
import com.tordeto.create.usecases.recipes.SearchRecipeTagsInteractor
import com.tordeto.create.usecases.recipes.SearchRecipesInteractor
import com.tordeto.create.usecases.recipes.WishlistInteractor
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.module.Module
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope

/**
 * The object is a function of Module so a caller can apply it to a module it is building, and
 * with(module) makes each factory, single and viewModel call register on that module.
 */
object RecipesModule: (Module) -> Unit {

    override fun invoke(module: Module): Unit = with(module) {

        // Each resolution of RecipesAPIClient builds a new client, but the mapper it receives is
        // the same static instance every time.
        factory { RecipesAPIClientDefinition(this) }
        factory { RecipesSearchAPIClientDefinition(this) }

        // Dependencies
        single { RecipesDataSourceDefinition(this) }
        // Singletons hold one instance per Koin context, so any cache or state inside a data
        // source is shared by all interactors and view models that use it.
        single { RecipeCategoriesDataSourceDefinition(this) }
        single { WishlistDataSourceDefinition(this) }
        single { RecipeTagsDataSourceDefinition(this) }
        single { SearchRecipesDataSourceDefinition(this) }
        // Interactors are factories, so each view model gets fresh instances, and all of them wrap
        // the same singleton data sources.
        factory { LoadMoreRecipesInteractorDefinition(this) }
        factory { LoadNewRecipesInteractorDefinition(this) }
        factory { GetRecipeByIdInteractorDefinition(this) }
        factory { GetRecipeCategoriesInteractorDefinition(this) }
        factory { WishlistInteractorDefinition(this) }
        factory { ApplyRecipeFiltersInteractorDefinition(this) }
        factory { SearchRecipeTagsInteractorDefinition(this) }
        factory { GetRecipeTagByIdInteractorDefinition(this) }
        factory { SearchRecipesInteractorDefinition(this) }
        factory { GetRecipesCountryInteractorDefinition(this) }
        factory { GetRecipeBySlugInteractorDefinition(this) }
        factory { GetRecipeProductMappingsInteractorDefinition(this) }

        // The qualifiers let each client pick its own mapper, and a get<ObjectMapper>() call
        // without a qualifier does not match either of these two definitions.
        factory(qualifier=named("recipes")) { ObjectMapperRecipesDefinition(this) }
        factory(qualifier=named("search")) { ObjectMapperSearchDefinition(this) }

        // ViewModels
        viewModel { RecipesListViewModelDefinition(this) }
        // Koin ties viewModel definitions to the Android ViewModel lifecycle, so one instance
        // outlives configuration changes of its owner.
        viewModel { RecipeDetailViewModelDefinition(this) }
        viewModel { WishlistViewModelDefinition(this) }
        viewModel { SearchRecipeIngredientsViewModelDefinition(this) }
        viewModel { SearchRecipesViewModelDefinition(this) }
    }
}

/**
 * The cache is the Koin property stored under CacheManager.CACHED_RECIPE_CATEGORIES, and
 * getProperty without a default fails if that property was never set, so it must be loaded before
 * the first resolution.
 */
private fun RecipeCategoriesDataSourceDefinition(it: Scope): RecipeCategoriesDataSource {
    return RecipeCategoriesDataSourceImpl(recipesAPIClient = it.get(), cacheManager = it.getProperty(CacheManager.CACHED_RECIPE_CATEGORIES))
}

private fun RecipeTagsDataSourceDefinition(it: Scope): RecipeTagsDataSource {
    // Reads the property under CacheManager.CACHED_RECIPES, so the tags data source receives
    // whatever value is stored under that key.
    return RecipeTagsDataSourceImpl(recipesAPIClient = it.get(), cacheManager = it.getProperty(CacheManager.CACHED_RECIPES))
}

/**
 * Takes the HTTP client qualified "other" and the token provider from the scope, the base URL from
 * the RECIPES_API_URL property, and the mapper qualified "recipes" defined in this module.
 */
private fun RecipesAPIClientDefinition(it: Scope): RecipesAPIClient = RecipesJaxApiClient(it.get(qualifier = named("other")), baseURL = it.getProperty("RECIPES_API_URL"), tokenProvider = it.get(), objectMapper = it.get(qualifier = named("recipes")))

private fun RecipesDataSourceDefinition(it: Scope): RecipesDataSource {
    return RecipesDataSourceImpl(recipesAPIClient = it.get())
}

private fun WishlistDataSourceDefinition(it: Scope): WishlistDataSource {
    return WishlistDataSourceImpl(recipesAPIClient = it.get())
}

private fun SearchRecipesDataSourceDefinition(it: Scope): SearchRecipesDataSource {
    return SearchRecipesDataSourceImpl(recipesSearchAPIClient = it.get())
}

/**
 * Ignores the scope and returns the client's static mapper, so every resolution yields the same
 * ObjectMapper even though it is registered as a factory.
 */
private fun ObjectMapperRecipesDefinition(@Suppress("UNUSED_PARAMETER") it: Scope): ObjectMapper {
    return RecipesJaxApiClient.mapper
}

/**
 * Like the recipes mapper, this returns the static RecipesSearchApiClient.mapper on every call.
 */
private fun ObjectMapperSearchDefinition(@Suppress("UNUSED_PARAMETER") it: Scope): ObjectMapper {
    return RecipesSearchApiClient.mapper
}

/**
 * Wired the same way as the recipes client, but with the RECIPES_SEARCH_API_URL property and the
 * "search" mapper.
 */
private fun RecipesSearchAPIClientDefinition(it: Scope): RecipesSearchAPIClient = RecipesSearchApiClient(it.get(qualifier = named("other")), baseURL = it.getProperty("RECIPES_SEARCH_API_URL"), tokenProvider = it.get(), objectMapper = it.get(qualifier = named("search")))

private fun SearchRecipesInteractorDefinition(it: Scope): SearchRecipesInteractor {
    return SearchRecipesInteractor(searchRecipesDataSource = it.get())
}

private fun LoadMoreRecipesInteractorDefinition(it: Scope): LoadMoreRecipesInteractor {
    return LoadMoreRecipesInteractor(recipesDataSource = it.get())
}

private fun LoadNewRecipesInteractorDefinition(it: Scope): LoadNewRecipesInteractor {
    return LoadNewRecipesInteractor(recipesDataSource = it.get())
}

private fun GetRecipeByIdInteractorDefinition(it: Scope): GetRecipeByIdInteractor {
    return GetRecipeByIdInteractor(recipesDataSource = it.get())
}

private fun GetRecipeBySlugInteractorDefinition(it: Scope): GetRecipeBySlugInteractor {
    return GetRecipeBySlugInteractor(recipesDataSource = it.get())
}

private fun GetRecipeProductMappingsInteractorDefinition(it: Scope): GetRecipeProductMappingsInteractor {
    return GetRecipeProductMappingsInteractor(recipesDataSource = it.get())
}

private fun GetRecipeCategoriesInteractorDefinition(it: Scope): GetRecipeCategoriesInteractor {
    return GetRecipeCategoriesInteractor(recipeCategoriesDataSource = it.get())
}

private fun WishlistInteractorDefinition(it: Scope): WishlistInteractor {
    return WishlistInteractor(wishlistDataSource = it.get())
}

/**
 * This interactor has no dependencies, so the scope is unused.
 */
private fun ApplyRecipeFiltersInteractorDefinition(@Suppress("UNUSED_PARAMETER") it: Scope): ApplyRecipeFiltersInteractor {
    return ApplyRecipeFiltersInteractor()
}

private fun SearchRecipeTagsInteractorDefinition(it: Scope): SearchRecipeTagsInteractor {
    return SearchRecipeTagsInteractor(recipeTagsDataSource = it.get())
}

private fun GetRecipeTagByIdInteractorDefinition(it: Scope): GetRecipeTagByIdInteractor {
    return GetRecipeTagByIdInteractor(recipeTagsDataSource = it.get())
}

private fun GetRecipesCountryInteractorDefinition(it: Scope): GetRecipesCountryInteractor {
    return GetRecipesCountryInteractor(recipesDataSource = it.get())
}

/**
 * This module defines neither getSessionStatusInteractor nor eventTrackInteractor, so another
 * module loaded in the same Koin context has to provide them.
 */
private fun RecipesListViewModelDefinition(it: Scope): RecipesListViewModel {
    return RecipesListViewModel(
        loadMoreRecipesInteractor = it.get(),
        loadNewRecipesInteractor = it.get(),
        getRecipeCategoriesInteractor = it.get(),
        applyRecipeFiltersInteractor = it.get(),
        getRecipesCountryInteractor = it.get(),
        getSessionStatusInteractor = it.get(),
        eventTrackInteractor = it.get()
    )
}

/**
 * The lookups by id, by slug and for product mappings all go through the single shared
 * RecipesDataSource.
 */
private fun RecipeDetailViewModelDefinition(it: Scope): RecipeDetailViewModel {
    return RecipeDetailViewModel(
        getRecipeByIdInteractor = it.get(),
        getRecipeBySlugInteractor = it.get(),
        getRecipeProductMappingsInteractor = it.get(),
        getSessionStatusInteractor = it.get(),
        wishlistInteractor = it.get(),
        eventTrackInteractor = it.get()
    )
}

/**
 * Gets a fresh WishlistInteractor that sits on the singleton WishlistDataSource, so wishlist data
 * is shared with the detail screen's interactor.
 */
private fun WishlistViewModelDefinition(it: Scope): WishlistViewModel {
    return WishlistViewModel(
        wishlistInteractor = it.get()
    )
}

/**
 * Neither of these interactors is registered in this module, so another loaded module has to
 * supply both.
 */
private fun SearchRecipeIngredientsViewModelDefinition(it: Scope): SearchRecipeIngredientsViewModel {
    return SearchRecipeIngredientsViewModel(
        ingredientsListInteractor = it.get(),
        searchProductInteractor = it.get()
    )
}
/**
 * recipeLanguageProvider also has to come from another module, while the three interactors are
 * defined above and sit on the singleton search and tags data sources.
 */
private fun SearchRecipesViewModelDefinition(it: Scope): SearchRecipesViewModel {
    return SearchRecipesViewModel(
        searchRecipesInteractor = it.get(),
        searchRecipeTagsInteractor = it.get(),
        getRecipeTagByIdInteractor = it.get(),
        recipeLanguageProvider = it.get()
    )
}
