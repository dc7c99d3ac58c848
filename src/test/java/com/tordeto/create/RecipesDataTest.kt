/*
 * Checks the recipe interactors directly against the local server, with no screen. After
 * AppDriver.launch starts the app and Koin, each interactor is taken from Koin and run inside
 * runBlocking. A single test covers the country, the category tree, paging, lookups by slug, id
 * and tag, tag search and recipe search. The order matters: filters are applied before paging, and
 * the lookups use the first page's recipes.
 */
package com.tordeto.create

import com.tordeto.create.domain.config.ConfigDataSource
import com.tordeto.create.domain.recipes.RecipeFilterRequest
import com.tordeto.create.usecases.recipes.ApplyRecipeFiltersInteractor
import com.tordeto.create.usecases.recipes.GetRecipeByIdInteractor
import com.tordeto.create.usecases.recipes.GetRecipeBySlugInteractor
import com.tordeto.create.usecases.recipes.GetRecipeCategoriesInteractor
import com.tordeto.create.usecases.recipes.GetRecipeTagByIdInteractor
import com.tordeto.create.usecases.recipes.GetRecipesCountryInteractor
import com.tordeto.create.usecases.recipes.LoadMoreRecipesInteractor
import com.tordeto.create.usecases.recipes.LoadNewRecipesInteractor
import com.tordeto.create.usecases.recipes.SearchRecipeTagsInteractor
import com.tordeto.create.usecases.recipes.SearchRecipesInteractor
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class RecipesDataTest {
    // The next test's application starts Koin again in the same class loader.
    @After
    fun stop() = stopKoin()

    @Test
    fun `recipes, categories, tags and search load from the local server through the interactors`() {
        AppDriver.launch()
        val koin = GlobalContext.get()
        // The launched app's country resolves to uk.
        val country = koin.get<GetRecipesCountryInteractor>().execute()
        assertEquals("uk", country)
        runBlocking {
            // With no create.recipes.url the client follows the server config's blog.base_url.
            koin.get<ConfigDataSource>().refreshConfig()
            val categories = koin.get<GetRecipeCategoriesInteractor>().execute(country)
            assertEquals(listOf("Cuisine", "Course", "Appliance"), categories.map { it.fullName })
            assertTrue(categories[0].children.any { it.fullName == "Italian (Cuisine)" })
            // The list screen's paging: page 1 pins the date bounds, page 2 follows without overlap.
            koin.get<ApplyRecipeFiltersInteractor>().execute(RecipeFilterRequest.empty())
            // Page size is 3, and each call continues from where the last one stopped, so the
            // second call returns the next three.
            val first = koin.get<LoadMoreRecipesInteractor>().execute(country, 3)
            val second = koin.get<LoadMoreRecipesInteractor>().execute(country, 3)
            assertEquals(listOf(3, 3), listOf(first.recipes.size, second.recipes.size))
            assertEquals(true, first.canLoadMore)
            val dates = (first.recipes + second.recipes).map { it.date }
            // Dates across both pages must read newest first.
            assertEquals(dates.sortedDescending(), dates)
            assertEquals(6, (first.recipes + second.recipes).map { it.id }.toSet().size)
            // Nothing is newer than the first page, so loading new recipes returns none.
            assertEquals(0, koin.get<LoadNewRecipesInteractor>().execute(country, 3).recipes.size)
            // The slug is the last path part of the recipe's link.
            val slug = first.recipes[0].link.substringAfterLast('/')
            assertEquals(first.recipes[0].id, koin.get<GetRecipeBySlugInteractor>().execute(country, slug).id)
            assertEquals(first.recipes[0], koin.get<GetRecipeByIdInteractor>().execute(country, first.recipes[0].id))
            assertEquals("Tomato", koin.get<GetRecipeTagByIdInteractor>().execute(country, 102).name)
            assertEquals(listOf("Tomato"), koin.get<SearchRecipeTagsInteractor>().execute(country, "tom", 20).map { it.name })
            // Search goes to create.recipes.search.url, which AppDriver sets.
            assertEquals("Crispy chicken wings", koin.get<SearchRecipesInteractor>().execute(country, "chicken").first().title)
        }
    }
}
