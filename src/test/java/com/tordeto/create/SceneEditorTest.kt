/*
 * Runs the whole app through AppDriver under Robolectric to check that scenes added, edited and
 * deleted in the scene editor end up in StandInStore and in the scene list. userWithLamp logs a
 * user in and builds a home with a lamp and any scenes under the store lock. It then relaunches
 * the app and waits for the home's weather text, so the device list holds a current home before "+
 * Scene" or the scenes tab is used. Each test clicks through screens by text or view id, then
 * checks both the store's scenes or saved rules and the lines on screen.
 */
package com.tordeto.create

import android.location.Address
import android.view.MotionEvent
import android.view.ViewGroup
import android.widget.Switch
import com.tuya.smart.scene.model.NormalScene
import com.tuya.smart.scene.model.condition.SceneCondition
import com.tuya.smart.standin.StandInStore
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import java.util.Locale
import org.robolectric.shadows.ShadowToast

/**
 * The tests share no fields; each builds its own user, home and scenes through userWithLamp.
 */
@RunWith(RobolectricTestRunner::class)
class SceneEditorTest {
    /**
     * Koin and StandInStore outlive a test, so both are torn down before the next launch.
     */
    @After
    fun stop() {
        stopKoin()
        StandInStore.reset()
    }

    /** A user logs in; a home with a lamp and the [scenes] is made (on another phone) and the app starts again. */
    private fun userWithLamp(email: String, scenes: StandInStore.(StandInStore.Home, StandInStore.Device) -> Unit = { _, _ -> }): StandInStore.Home {
        AppDriver.newUserLoggedIn(email)
        val store = StandInStore.get()
        val home = synchronized(store) {
            store.createHome("Casa", -3.7, 40.4, "Madrid").also { home ->
                val lamp = store.addDevice(home.id, store.putInPairingMode("lamp", "Lamp", false)).apply { dps["1"] = true }
                store.scenes(home, lamp)
            }
        }
        // The app starts only after the home exists, so it reads the home as it starts.
        AppDriver.launch()
        // The home's weather shows once the list holds its current home (which "+ Scene" opens on).
        AppDriver.find("13.6º")
        return home
    }

    /** In the editor: the lamp switched to [value] is added as an action. */
    private fun addLampAction(value: String) {
        // Adds a lamp action through the device-action screens. The value is the switch label
        // clicked, On or Off, and Next returns to the editor with the action appended.
        AppDriver.click("Add action")
        AppDriver.click("Control single device")
        AppDriver.click("Lamp")
        AppDriver.click("Switch")
        AppDriver.click(value)
        AppDriver.click("Confirm")
        AppDriver.click("Next")
    }

    /**
     * Filters the store's scenes by home, so single() and isEmpty() see only this home's scenes.
     */
    private fun scenesOf(home: StandInStore.Home) = StandInStore.get().scenes.values.filter { it.homeId == home.id }

    /** Two conditions on the lamp's switch: an automation whose conditions conflict when all must hold. */
    private fun lampIsOn(lamp: StandInStore.Device) = SceneCondition(1, expr = listOf(listOf("\$dp1", "==", true))).apply {
        entityId = lamp.devId
        entitySubIds = "1"
        entityName = lamp.name
    }

    @Test
    fun `a scene added from the device list with a condition and an action is saved and listed`() {
        val home = userWithLamp("add@example.com")
        AppDriver.click("addButton")
        AppDriver.click("Scene")
        AppDriver.click("Add condition")
        AppDriver.click("Launch Tap-to-Run")
        addLampAction("Off")
        AppDriver.click("Save")
        val scene = scenesOf(home).single()
        // The new scene is named after the lamp, and its one action sets dp 1 to false.
        assertEquals("Lamp", scene.name)
        assertEquals(mapOf("1" to false), scene.actions.single().dps)
        // Back on the devices tab, which restarts and reloads its scenes, the new scene is a favourite.
        assertTrue(AppDriver.screen(), "Device list automations header" in AppDriver.screen().lines())
        AppDriver.click("scenesButton")
        // The list row counts one task for the scene's one action.
        assertTrue(AppDriver.screen(), AppDriver.screen().lines().containsAll(listOf("Lamp", "Scene list item tasks 1")))
    }

    @Test
    fun `a listed scene opens in the editor, a change saved shows in the list, and delete removes it`() {
        val home = userWithLamp("editscene@example.com") { home, lamp ->
            newScene(home.id, "Good night").apply {
                stickyOnTop = true
                // A scene with one lamp action and no conditions; stickyOnTop places it among the
                // favourites.
                actions += StandInStore.SceneAction(lamp.devId, mapOf("1" to false))
            }
        }
        AppDriver.click("scenesButton")
        AppDriver.click("Good night")
        // A scene without conditions is a tap-to-run one.
        assertTrue(AppDriver.screen(), AppDriver.screen().lines().containsAll(listOf("Good night", "Launch Tap-to-Run", "Lamp")))
        addLampAction("On")
        AppDriver.click("Save")
        // The task count rises to 2 once the On action is added.
        assertTrue(AppDriver.screen(), AppDriver.screen().lines().containsAll(listOf("Good night", "Scene list item tasks 2")))

        AppDriver.click("Good night")
        AppDriver.click("More settings")
        AppDriver.click("Delete scene")
        // OK confirms the delete, after which the scene is gone from both the store and the list.
        AppDriver.click("OK")
        assertTrue(scenesOf(home).isEmpty())
        assertFalse(AppDriver.screen(), AppDriver.screen().lines().contains("Good night"))
    }

    @Test
    fun `the editor's settings rename the scene, give it a colour and icon, turn show-on-top off, and it leaves the favourites`() {
        val home = userWithLamp("top@example.com") { home, lamp ->
            newScene(home.id, "Good night").apply {
                stickyOnTop = true
                actions += StandInStore.SceneAction(lamp.devId, mapOf("1" to false))
            }
        }
        AppDriver.click("scenesButton")
        AppDriver.click("Good night")
        AppDriver.click("More settings")
        AppDriver.type("ty_common_et_name", "Sleep")
        AppDriver.click("cell_recover_style")
        AppDriver.click("#D0021B")
        AppDriver.click("scene_icon_label.png")
        AppDriver.click("OK")
        // The switch of the "show on home page" cell.
        AppDriver.views(AppDriver.find("cell_show_home")).filterIsInstance<Switch>().single().performClick()
        // The first Save leaves the settings screen, and the second saves the scene.
        AppDriver.click("Save")
        AppDriver.click("Save")
        assertEquals(listOf(listOf("Sleep", false, "D0021B", "scene_icon_label.png")),
            scenesOf(home).map { listOf(it.name, it.stickyOnTop, it.displayColor, it.coverIcon) })
        val screen = AppDriver.screen().lines()
        // Sleep must now come after the tap-to-run header. A missing line gives an indexOf of -1,
        // which the range check also rejects.
        assertTrue(screen.toString(), screen.indexOf("Scene list tap to run header") in 0 until screen.indexOf("Sleep"))
    }

    @Test
    fun `a scene without a condition is not saved`() {
        val home = userWithLamp("nocond@example.com")
        AppDriver.click("addButton")
        AppDriver.click("Scene")
        addLampAction("Off")
        AppDriver.click("Save")
        assertEquals("Add a condition first", ShadowToast.getTextOfLatestToast())
        assertTrue(scenesOf(home).isEmpty())
    }

    @Test
    fun `two conditions on one data point are refused when all must hold and saved when any may`() {
        val home = userWithLamp("match@example.com") { home, lamp ->
            newScene(home.id, "Lamp twice").apply {
                // Two identical conditions on dp 1, which conflict only when all conditions must
                // hold.
                conditions = mutableListOf<Any>(lampIsOn(lamp), lampIsOn(lamp))
                actions += StandInStore.SceneAction(lamp.devId, mapOf("1" to false))
            }
        }
        AppDriver.click("scenesButton")
        AppDriver.click("Lamp twice")
        // Switches the match type from any to all before saving.
        AppDriver.click("When any condition is met")
        AppDriver.click("When all conditions are met")
        AppDriver.click("Save")
        assertEquals("The scene already has this condition", ShadowToast.getTextOfLatestToast())
        // The refused save leaves no rule for the scene in sceneRules.
        assertEquals(null, StandInStore.get().sceneRules[scenesOf(home).single().id])

        AppDriver.click("When all conditions are met")
        AppDriver.click("When any condition is met")
        AppDriver.click("Save")
        // Back on any, the save succeeds and the stored rule has match type 1.
        assertEquals(1, (StandInStore.get().sceneRules[scenesOf(home).single().id] as NormalScene).matchType)
    }

    @Test
    fun `the place picked on the app's location screen for the effective period reaches the scene`() {
        val home = userWithLamp("place@example.com") { home, lamp ->
            newScene(home.id, "Lamp on").apply {
                conditions = mutableListOf<Any>(lampIsOn(lamp))
                actions += StandInStore.SceneAction(lamp.devId, mapOf("1" to false))
            }
        }
        AppDriver.click("scenesButton")
        AppDriver.click("Lamp on")
        AppDriver.click("More settings")
        AppDriver.click("cell_effective_period")
        AppDriver.click("ty_cell_location")
        // The app's location screen: a tap on the map, where the geocoder finds Paris.
        PlaceGeocoder.place = Address(Locale.UK).apply {
            thoroughfare = "Rue de Rivoli"; locality = "Paris"; postalCode = "75001"; countryName = "France"
            latitude = 48.8566; longitude = 2.3522; setAddressLine(0, "Rue de Rivoli, Paris")
        }
        val map = (AppDriver.find("mapFragment") as ViewGroup).getChildAt(0)
        // A down event and then an up event at the same point make a tap on the map fragment's
        // first child view.
        listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP).forEach { map.dispatchTouchEvent(MotionEvent.obtain(0, 0, it, 10f, 10f, 0)) }
        AppDriver.settle()
        AppDriver.click("updateLocationButton")
        AppDriver.click("Done")
        AppDriver.click("Save")
        AppDriver.click("Save")
        // The place chosen for the effective period is kept in the scene's single pre-condition,
        // whose expr carries the city name and id.
        val expr = (StandInStore.get().sceneRules[scenesOf(home).single().id] as NormalScene).preConditions!!.single().expr!!
        assertEquals(listOf("Paris", "c7"), listOf(expr.cityName, expr.cityId))
    }
}
