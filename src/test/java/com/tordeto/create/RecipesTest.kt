/*
 * Drives the recipe tab through the UI as a guest or a registered user: the list, paging, error
 * and retry, filters by category, sub-filter and ingredient, search, detail, wishlist and deep
 * links. Screens are checked by text in AppDriver's dump. later() advances the main looper so the
 * list's timed loading flag and the search boxes' delay run, and most taps are followed by it. The
 * tall-screen qualifier shows a whole page of recipes at once, which the paging test relies on.
 */
package com.tordeto.create

import android.content.Intent
import android.net.Uri
import android.os.Looper
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.RecyclerView
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "h1200dp") // a tall screen shows a whole page of recipes
class RecipesTest {
    @After
    fun stop() = stopKoin()

    /** Lets [ms] of app time pass (the list's loading flag and the search boxes are timed). */
    private fun later(ms: Long = 200) = repeat(2) {
        // Runs twice so that work posted during the first idle also gets its time.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))
        AppDriver.settle()
    }

    /**
     * The whole screen dump is the failure message.
     */
    private fun shows(text: String) = assertTrue(AppDriver.screen(), AppDriver.screen().contains(text))
    private fun hides(text: String) = assertFalse(AppDriver.screen(), AppDriver.screen().contains(text))

    /** Taps a toolbar icon of the recipe list: 0 wishlist, 1 filter, 2 search. */
    private fun menu(id: Int) {
        // The last toolbar with a menu is taken; performIdentifierAction runs the item whose id is
        // [id], so 0, 1 and 2 must match the menu's item ids.
        AppDriver.views().filterIsInstance<Toolbar>().last { it.menu.size() > 0 }.menu.performIdentifierAction(id, 0)
        later()
    }

    private fun scrollToEnd() {
        // Takes the first visible list that has items; scrolling to its last item is what makes
        // the next page load.
        val list = AppDriver.views().filterIsInstance<RecyclerView>().first { it.isShown && it.adapter?.itemCount ?: 0 > 0 }
        list.scrollToPosition(list.adapter!!.itemCount - 1)
        later()
    }

    private fun openRecipes() {
        AppDriver.click("navRecipes")
        later()
    }

    private fun asGuest() {
        AppDriver.guestOnMainScreen()
        openRecipes()
    }

    private fun asUser(email: String) {
        AppDriver.launch()
        AppDriver.register(email)
        AppDriver.grantLocation()
        openRecipes()
    }

    @Test
    fun `J1 J2 a guest browses the newest recipes and scrolling loads the next page`() {
        asGuest()
        shows("Crispy chicken wings")
        shows("20 Jun 2024")
        // Scrolled twice to reach the end of each loaded page, since Cheese scones is only on a
        // later page.
        scrollToEnd()
        scrollToEnd()
        shows("Cheese scones")
    }

    @Test
    fun `J3 a failed load shows the error view and retry loads the list`() {
        AppDriver.launch()
        AppDriver.click("Guest")
        AppDriver.click("loginButton")
        // Points the recipes URL at a failing path only while the list first loads; finally clears
        // it so the retry uses the normal address.
        System.setProperty("create.recipes.url", AppDriver.serverUrl + "down/")
        try {
            openRecipes()
            shows("Error screen title")
        } finally {
            System.clearProperty("create.recipes.url")
        }
        AppDriver.click("retryButton")
        later()
        shows("Crispy chicken wings")
        hides("Error screen title")
    }

    @Test
    fun `J4 J7 filtering by a category lists its recipes, and removing its chip lists all again`() {
        asGuest()
        menu(1)
        AppDriver.click("Italian")
        AppDriver.click("applyFiltersButton")
        later()
        shows("Spaghetti pomodoro")
        hides("Crispy chicken wings")
        // the chip of the applied category: closing it lists every recipe again
        (AppDriver.find("Italian (Cuisine)") as com.google.android.material.chip.Chip).performCloseIconClick()
        later()
        shows("Crispy chicken wings")
    }

    @Test
    fun `J5 sub-filters of a category list only their recipes, and a sub-filter screen left unpicked changes nothing`() {
        asGuest()
        menu(1)
        AppDriver.click("Mains")
        AppDriver.click("Chicken")
        AppDriver.click("Fish")
        AppDriver.click("applyFiltersButton")
        // "Mains" followed by "2" on the next line is the Mains row with its count of picked
        // sub-filters.
        shows("Mains\n2")
        // Left with nothing picked, a sub-filter screen keeps the whole selection (Starters too, which
        // the second tap deselects again).
        AppDriver.click("Starters")
        AppDriver.click("Mains")
        AppDriver.click("applyFiltersButton")
        AppDriver.click("Starters")
        shows("Mains\n2")
        AppDriver.click("applyFiltersButton")
        later()
        // Each picked sub-filter shows as a chip named with its parent category.
        shows("Chicken (Mains)")
        shows("Fish (Mains)")
        shows("Crispy chicken wings")
        shows("Salmon teriyaki with rice")
        hides("Spaghetti pomodoro")
    }

    @Test
    fun `J6 filtering by an ingredient picked in the ingredient search`() {
        asGuest()
        menu(1)
        // The ingredient search row sits below the categories, so the list is scrolled to reach
        // it.
        scrollToEnd()
        AppDriver.click("Recipes filters search ingredients")
        AppDriver.type("searchView", "tom")
        // 1600 ms waits out the search box's delay before its results show.
        later(1600)
        AppDriver.click("Tomato")
        AppDriver.click("continueButton")
        AppDriver.click("applyFiltersButton")
        later()
        shows("Tomato and basil soup")
        hides("Crispy chicken wings")
    }

    @Test
    fun `J8 J9 a search finds a recipe and opens its detail`() {
        asGuest()
        menu(2)
        AppDriver.type("searchView", "salmon")
        later(1600)
        AppDriver.click("Salmon teriyaki with rice")
        later()
        shows("Glazed salmon on steamed rice.")
    }

    @Test
    fun `J9 J10 a guest opens a recipe, and the wishlist asks a guest to log in`() {
        asGuest()
        AppDriver.click("Crispy chicken wings")
        later()
        shows("Golden wings with garlic and lemon")
        AppDriver.back()
        menu(0)
        shows("Guest login alert title")
    }

    @Test
    fun `J10 J11 J12 a user adds a recipe to the wishlist, sees it there and removes it in its detail`() {
        asUser("wish@example.com")
        AppDriver.find("favButton").performClick()
        later()
        shows("Recipes wishlist add recipe message")
        menu(0)
        shows("Crispy chicken wings")
        AppDriver.click("Crispy chicken wings")
        later()
        // Takes the last view whose id is favButton, since more than one may be in the tree;
        // runCatching skips views whose id has no resource name.
        AppDriver.views().last { v -> runCatching { v.resources.getResourceEntryName(v.id) }.getOrNull() == "favButton" }.performClick()
        later()
        shows("Recipes wishlist remove recipe message")
    }

    @Test
    fun `J15 a recipe link opens the recipe`() {
        asGuest()
        // The deep link is opened with a guest already on the main screen.
        AppDriver.launch(Intent(Intent.ACTION_VIEW, Uri.parse("https://home-shop.example/blog/uk/spaghetti-pomodoro")))
        later()
        shows("Spaghetti pomodoro")
    }

    @Test
    fun `J16 a recipe-filter link lists the recipes of the product's filter`() {
        asGuest()
        // A by-product link lists only the recipes of that product's filter.
        AppDriver.launch(Intent(Intent.ACTION_VIEW, Uri.parse("https://home-shop.example/blog/uk/by-product/crisp-air-fryer")))
        later()
        shows("Air fryer jacket potatoes")
        hides("Tomato and basil soup")
    }
}
