/*
 * Covers the main screen's shop and magazine web tabs, links from the web page, the app's own
 * scene list, and the geofence picker that the scene bundle reaches through the URL router.
 * Robolectric's WebView loads nothing, so webView() calls the client's page callbacks itself and
 * each test reads the URL it was given. userWithScenes seeds a home with a lamp and three scenes
 * after login, then relaunches and waits for the home's weather text before returning. Scene tests
 * then act on the screen and read the outcome back from StandInStore, which stop resets along with
 * Koin after each test.
 */
package com.tordeto.create

import android.net.Uri
import android.os.Bundle
import android.webkit.WebResourceRequest
import android.webkit.WebView
import com.google.android.gms.maps.model.LatLng
import com.tordeto.create.ui.recipes.detail.RecipeDetailModalActivity
import com.tordeto.create.ui.scenes.select_location.GeofenceSelectionActivity
import com.tuya.smart.api.router.UrlRouter
import com.tuya.smart.standin.StandInStore
import java.net.URL
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ShopAndScenesTest {
    @After
    fun stop() {
        stopKoin()
        StandInStore.reset()
    }

    /** The shown web view, once the engine (which Robolectric lacks) has told its client that the page is up. */
    private fun webView() = AppDriver.views().filterIsInstance<WebView>().single().also {
        // The callbacks run on every call, so a test that calls webView() twice fires them twice.
        shadowOf(it).webViewClient.onPageCommitVisible(it, it.url)
        shadowOf(it).webViewClient.onPageFinished(it, it.url)
        AppDriver.settle()
    }

    /** A user registered on the server logs in; a home with these scenes is then made (on another phone) and the app starts again. */
    private fun userWithScenes(email: String): StandInStore.Home {
        AppDriver.newUserLoggedIn(email)
        val store = StandInStore.get()
        val home = synchronized(store) {
            store.createHome("Casa", -3.7, 40.4, "Madrid").also { home ->
                val lamp = store.addDevice(home.id, store.putInPairingMode("lamp", "Lamp", false)).apply { dps["1"] = true }
                store.newScene(home.id, "Good night").apply {
                    stickyOnTop = true
                    actions += StandInStore.SceneAction(lamp.devId, mapOf("1" to false))
                }
                store.newScene(home.id, "Leave home")
                // The non-empty condition list is what puts Sunset lights under the automations
                // header in the list test.
                store.newScene(home.id, "Sunset lights").conditions = mutableListOf<Any>("sunset")
            }
        }
        AppDriver.launch()
        // The home's weather shows once the list holds its current home (which the scene list button opens on).
        AppDriver.find("13.6º")
        return home
    }

    @Test
    fun `the shop tab loads the shop page the config names, which the server serves`() {
        AppDriver.guestOnMainScreen()
        AppDriver.click("Shop")
        // The tab's URL is the local server's URL followed by the shop path for the "gb" region.
        assertEquals(AppDriver.serverUrl + "shop/gb/", webView().url)
        // The page is fetched straight from the local server, outside the web view, to confirm the
        // server serves it.
        assertTrue(URL(webView().url).readText().contains("<h1>Shop (gb)</h1>"))
    }

    @Test
    fun `the magazine tab loads the magazine page`() {
        AppDriver.guestOnMainScreen()
        AppDriver.click("Magazine")
        assertEquals(AppDriver.serverUrl + "magazine/gb/", webView().url)
        assertTrue(URL(webView().url).readText().contains("<h1>Magazine (gb)</h1>"))
    }

    @Test
    fun `a recipe link in the shop page opens that recipe`() {
        AppDriver.guestOnMainScreen()
        AppDriver.click("Shop")
        // The page's link is tapped: the web view asks its client whether the app takes the URL.
        val web = webView()
        val link = Uri.parse("https://create-store.com/blog/uk/tomato-basil-soup")
        // The tap is built by hand as a main-frame GET with a user gesture; a true result means
        // the app took the URL instead of the web view.
        val taken = shadowOf(web).webViewClient.shouldOverrideUrlLoading(web, object : WebResourceRequest {
            override fun getUrl() = link
            override fun isForMainFrame() = true
            override fun isRedirect() = false
            override fun hasGesture() = true
            override fun getMethod() = "GET"
            override fun getRequestHeaders() = emptyMap<String, String>()
        })
        AppDriver.settle()
        assertTrue(taken)
        val modal = AppDriver.activity as RecipeDetailModalActivity
        // Only the last path segment is compared, so a link ending in "tomato-basil-soup" matches
        // whatever its host or region prefix is.
        assertEquals("tomato-basil-soup", Uri.parse(modal.recipe!!.link).lastPathSegment)
    }

    @Test
    fun `the scene list shows favourites, tap-to-run scenes and automations`() {
        userWithScenes("scenes@example.com")
        AppDriver.click("scenesButton")
        val screen = AppDriver.screen()
        val order = listOf("Scene list favorites header", "Good night", "Scene list tap to run header", "Leave home",
            "Scene list automations header", "Sunset lights")
        // Filtering to the expected lines checks the order of headers and scenes, whatever else
        // the list shows.
        assertEquals(screen, order, screen.lines().filter { it in order })
    }

    @Test
    fun `switching an automation off disables it`() {
        val home = userWithScenes("toggle@example.com")
        AppDriver.click("scenesButton")
        // The assertion expects this switch to belong to Sunset lights, the home's only
        // automation.
        AppDriver.click("sceneEnabledSwitch")
        assertFalse(StandInStore.get().scenes.values.single { it.homeId == home.id && it.name == "Sunset lights" }.enabled)
    }

    @Test
    fun `a favourite scene on the devices screen runs its actions`() {
        val home = userWithScenes("run@example.com")
        AppDriver.click("Good night")
        val lamp = StandInStore.get().devices.values.single { it.homeId == home.id }
        // The lamp's "1" went from true to false, the value of Good night's action.
        assertEquals(false, lamp.dps["1"])
    }

    @Test
    fun `the geofence picker opens on the given place and answers it`() {
        AppDriver.guestOnMainScreen()
        // The scene bundle's geofence screen asks the router for the map.
        val caller = AppDriver.activity
        // The request code 7 is what the picker's result is checked against below.
        UrlRouter.execute(UrlRouter.makeBuilder(caller, "map_geofence")
            .putExtras(Bundle().apply { putDouble("lat", 40.4168); putDouble("lng", -3.7038) })
            .setRequestCode(7))
        AppDriver.settle()
        val picker = AppDriver.activity as GeofenceSelectionActivity
        assertTrue(AppDriver.screen(), AppDriver.screen().contains("Scenes geofencing radius"))
        AppDriver.click("Update location")
        val result = shadowOf(picker)
        assertTrue(picker.isFinishing)
        assertEquals(7, result.resultCode)
        // A missing extra reads as 0.0, so a lost coordinate fails this comparison.
        assertEquals(LatLng(40.4168, -3.7038), LatLng(result.resultIntent.getDoubleExtra("lat", 0.0), result.resultIntent.getDoubleExtra("lng", 0.0)))
    }
}
