package com.tordeto.create

import android.location.Address
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import com.tordeto.create.ui.scenes.select_location.GeofenceSelectionActivity
import com.tuya.smart.scene.construct.detail.SceneDetailActivity
import com.tuya.smart.scene.model.NormalScene
import com.tuya.smart.standin.StandInStore
import java.util.Locale
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner

/** The scene editor's conditions and actions, each added from the device list's "+ Scene" through its screens. */
@RunWith(RobolectricTestRunner::class)
class SceneEditorPartsTest {
    @After
    fun stop() {
        stopKoin()
        StandInStore.reset()
    }

    /** A logged-in user whose home (in Madrid) has a lamp, a scene "Good night" and an automation "Sunset lights"; the editor opens on a new scene. */
    private fun newScene(email: String): StandInStore.Home {
        AppDriver.newUserLoggedIn(email)
        val store = StandInStore.get()
        val home = synchronized(store) {
            store.createHome("Casa", -3.7, 40.4, "Madrid").also { home ->
                store.addDevice(home.id, store.putInPairingMode("lamp", "Lamp", false)).apply { dps["1"] = true }
                store.newScene(home.id, "Good night")
                store.newScene(home.id, "Sunset lights").conditions = mutableListOf<Any>("sunset")
            }
        }
        AppDriver.launch()
        // The home's weather shows once the list holds its current home (which "+ Scene" opens on).
        AppDriver.find("13.6º")
        AppDriver.click("addButton")
        AppDriver.click("Scene")
        return home
    }

    private fun shows(vararg texts: String) = AppDriver.screen().let { screen -> texts.forEach { assertTrue(screen, screen.lines().contains(it)) } }

    /** The conditions of the scene being edited, as the editor holds them. */
    private fun editedScene() = ((AppDriver.activity as SceneDetailActivity).viewModel.sceneDetail.value as NormalScene)

    @Test
    fun `a weather condition takes its kind, operator, value and the home's city`() {
        newScene("weather@example.com")
        AppDriver.click("Add condition")
        AppDriver.click("When weather changes")
        AppDriver.click("Temperature")
        shows("Madrid")
        AppDriver.click("Greater than")
        AppDriver.click("Next")
        shows("Temperature : Greater than5°C")
        val condition = editedScene().conditions!!.single()
        assertEquals(listOf(listOf("\$temp", ">", 5)), condition.expr)
        assertEquals("Madrid", condition.entityName)
    }

    @Test
    fun `a timer condition takes its time and repeat days`() {
        newScene("timer@example.com")
        AppDriver.click("Add condition")
        AppDriver.click("Schedule")
        AppDriver.click("Once")
        AppDriver.click("Monday")
        AppDriver.click("Friday")
        AppDriver.click("Next")
        shows("Mon Fri")
        AppDriver.click("Next")
        val expr = editedScene().conditions!!.single().expr!!.single() as Map<*, *>
        assertEquals("0100010", expr["loops"])
        shows("Schedule", expr["time"] as String)
    }

    @Test
    fun `a geofence condition takes the place picked on the app's map and arriving`() {
        newScene("geofence@example.com")
        AppDriver.click("Add condition")
        AppDriver.click("When location changes")
        AppDriver.click("OK")
        AppDriver.click("Arrive")
        val picker = AppDriver.activity as GeofenceSelectionActivity
        PlaceGeocoder.place = Address(Locale.UK).apply { thoroughfare = "Calle Mayor"; locality = "Madrid" }
        AppDriver.click("Update location")
        shows("Calle Mayor, Madrid")
        assertEquals(listOf("\$action", "==", "enter"), editedScene().conditions!!.single().expr!!.first())
    }

    @Test
    fun `a device condition takes a data point of a home's device and its value`() {
        newScene("devcond@example.com")
        AppDriver.click("Add condition")
        AppDriver.click("When device status changes")
        AppDriver.click("Lamp")
        AppDriver.click("Switch")
        AppDriver.click("On")
        shows("Lamp", "Switch:On")
        assertEquals(listOf(listOf("\$dp1", "==", true)), editedScene().conditions!!.single().expr)
    }

    @Test
    fun `a delay, a scene to run, an automation to enable and a notification reach the editor in turn, a drag sorts them, a swipe removes one, a row reopens`() {
        newScene("actions@example.com")
        AppDriver.click("Add condition")
        AppDriver.click("Schedule")
        AppDriver.click("Next")
        AppDriver.click("Add action")
        AppDriver.click("Delay the action")
        AppDriver.click("Next")
        AppDriver.click("Add action")
        AppDriver.click("Select smart scene")
        AppDriver.click("Run a scene")
        AppDriver.click("Good night")
        AppDriver.click("Next")
        AppDriver.click("Add action")
        AppDriver.click("Select smart scene")
        AppDriver.click("Switch an automation")
        AppDriver.click("Sunset lights")
        AppDriver.click("Next")
        AppDriver.click("Add action")
        AppDriver.click("Send notification")
        AppDriver.click("Message center")
        AppDriver.click("Next")
        shows("Delay", "Good night", "Sunset lights", "Message center")
        val kinds = { editedScene().actions!!.map { it.actionExecutor } }
        assertEquals(listOf("delay", "ruleTrigger", "ruleEnable", "appPushTrigger"), kinds())
        // The delay is dragged one row down, below the scene to run.
        val (list, callbacks) = touch("rv_scene_detail_action")
        callbacks.first().onMove(list, list.findViewHolderForAdapterPosition(0)!!, list.findViewHolderForAdapterPosition(1)!!)
        AppDriver.settle()
        assertEquals(listOf("ruleTrigger", "delay", "ruleEnable", "appPushTrigger"), kinds())
        swipeAway("rv_scene_detail_action", 3)
        assertEquals(listOf("ruleTrigger", "delay", "ruleEnable"), kinds())
        // The delay opens again on its row and goes back to its place.
        AppDriver.click("Delay")
        AppDriver.click("Next")
        assertEquals(listOf("ruleTrigger", "delay", "ruleEnable"), kinds())
    }

    /** The editor's list [id] and its two touch helpers: dragging a row after a long press, and swiping one away. */
    private fun touch(id: String): Pair<RecyclerView, List<ItemTouchHelper.Callback>> = (AppDriver.find(id) as RecyclerView).let { list ->
        list to (0 until list.itemDecorationCount).map { ItemTouchHelper::class.java.getDeclaredField("mCallback").apply { isAccessible = true }.get(list.getItemDecorationAt(it)) as ItemTouchHelper.Callback }
    }

    /** The user swipes row [row] of list [id] to the left, which runs its delete menu item. */
    private fun swipeAway(id: String, row: Int) {
        val (list, callbacks) = touch(id)
        callbacks.last().onSwiped(list.findViewHolderForAdapterPosition(row)!!, ItemTouchHelper.LEFT)
        AppDriver.settle()
    }

    @Test
    fun `a condition on the scene is edited on its row and removed by a swipe`() {
        newScene("editrow@example.com")
        AppDriver.click("Add condition")
        AppDriver.click("Schedule")
        AppDriver.click("Next")
        AppDriver.click("Add condition")
        AppDriver.click("When device status changes")
        AppDriver.click("Lamp")
        AppDriver.click("Switch")
        AppDriver.click("On")
        // The timer condition opens again on its row (its time); its repeat days change.
        AppDriver.click(editedScene().conditions!![0].exprDisplay!!)
        AppDriver.click("Once")
        AppDriver.click("Sunday")
        AppDriver.click("Next")
        AppDriver.click("Next")
        assertEquals("1000000", (editedScene().conditions!![0].expr!!.single() as Map<*, *>)["loops"])
        // The device condition's value changes on its detail screen.
        AppDriver.click("Switch:On")
        AppDriver.click("Off")
        shows("Switch:Off")
        swipeAway("rv_scene_detail_condition", 0)
        assertEquals(listOf(1), editedScene().conditions!!.map { it.entityType })
    }
}
