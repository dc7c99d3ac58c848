/*
 * Drives the scene pages of the bundle through the running app under Robolectric and reads every
 * result from AppDriver's screen text. Each test first seeds StandInStore with userWithScenes,
 * which logs a user in, writes a home with a lamp, three scenes and two recommendations, and
 * starts the app again. It then reaches a page in one of three ways: through SceneTabHostActivity,
 * which asks the home service for its tab or dashboard fragment; through the home service
 * directly; or through a pop-up menu that clickInPopup finds outside the activity's view tree.
 * Koin and StandInStore are process-wide, so stop clears both after each test.
 */
package com.tordeto.create

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.tuya.smart.api.MicroContext
import com.tuya.smart.homepage.mask.GuideMaskLayer
import com.tuya.smart.scene.business.bean.SceneScope
import com.tuya.smart.scene.business.util.MicroServiceUtil
import com.tuya.smart.scene.home.device.DeviceScenesActivity
import com.tuya.smart.scene.home.sort.SceneSortActivity
import com.tuya.smart.scene.home.tab.SceneViewPagerFragment
import com.tuya.smart.scene.record.list.SceneLogsActivity
import com.tuya.smart.standin.Bundles
import com.tuya.smart.standin.StandInStore
import dagger.hilt.android.internal.managers.ActivityComponentManager
import dagger.hilt.internal.GeneratedComponentManagerHolder
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner

/** The host's home page: shows the scene bundle's home tab (or its dashboard card) that the home service provides. */
class SceneTabHostActivity : AppCompatActivity(), GeneratedComponentManagerHolder {
    /**
     * Hilt's activity component manager, built on first request once the activity exists;
     * implementing GeneratedComponentManagerHolder lets fragments hosted here get an activity
     * component from their host.
     */
    private val manager by lazy { ActivityComponentManager(this) }
    override fun componentManager() = manager
    override fun generatedComponent(): Any = manager.generatedComponent()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The fixed CONTAINER id serves both as the content view's id and as the target of the
        // fragment transaction below.
        setContentView(FrameLayout(this).apply { id = CONTAINER })
        // `!!` makes the activity fail at once with a NullPointerException if the bundle
        // registered no home service.
        val home = MicroServiceUtil.homeService!!
        // The DASHBOARD extra defaults to false, which picks the home tab fragment; true picks the
        // dashboard card, which must not be null.
        val page = if (intent.getBooleanExtra(DASHBOARD, false)) home.providerSceneDashboardFragment()!! else home.providerSceneHomeFragment()
        // commitNow adds the page synchronously, so the fragment manager already holds exactly
        // this one fragment when onCreate returns, which the guide test relies on.
        supportFragmentManager.beginTransaction().add(CONTAINER, page).commitNow()
    }

    companion object {
        const val DASHBOARD = "dashboard"
        private const val CONTAINER = 0x7f0f5c01
    }
}

@RunWith(RobolectricTestRunner::class)
class SceneRoutesTest {
    @After
    fun stop() {
        // The next test's application starts Koin again, and resetting the store lets each test
        // seed only its own homes and scenes.
        stopKoin()
        StandInStore.reset()
    }

    /** A logged-in user whose home has a lamp, a tap-to-run scene on it, two others and two recommendations; the app started. */
    private fun userWithScenes(email: String): StandInStore.Home {
        // The user logs in before the store is written, and the launch at the end starts the app
        // again so it loads the seeded home.
        AppDriver.newUserLoggedIn(email)
        val store = StandInStore.get()
        // The store's monitor is held for the whole seeding, as in the other store reads here, so
        // all the writes happen as one block.
        val home = synchronized(store) {
            store.createHome("Casa", -3.7, 40.4, "Madrid").also { home ->
                val lamp = store.addDevice(home.id, store.putInPairingMode("lamp", "Lamp", false)).apply { dps["1"] = true }
                store.newScene(home.id, "Good night").apply {
                    stickyOnTop = true
                    actions += StandInStore.SceneAction(lamp.devId, mapOf("1" to false))
                }
                store.newScene(home.id, "Leave home")
                // A non-empty condition list is what puts Sunset lights among the automations; the
                // tab test expects it on the automation page and the other two scenes on
                // tap-to-run.
                store.newScene(home.id, "Sunset lights").conditions = mutableListOf<Any>("sunset")
                // The tab test expects the recommendation created with true after the automations
                // and the one created with false after the tap-to-run scenes.
                store.newRecommend("Wake up gently", false)
                store.newRecommend("Lights off when leaving", true)
            }
        }
        AppDriver.launch()
        return home
    }

    /** The host shows the bundle's scene tab (or dashboard card) on the home, as its home page does. */
    private fun openSceneTab(home: StandInStore.Home, dashboard: Boolean = false) {
        // The scene scope is pointed at the seeded home before the page opens, so the bundle's
        // page shows this home.
        SceneScope.setHomeId(home.id)
        AppDriver.activity.startActivity(Intent(AppDriver.activity, SceneTabHostActivity::class.java).putExtra(SceneTabHostActivity.DASHBOARD, dashboard))
        // settle lets the queued work run, so the new activity and its fragment are on screen
        // before any assertion.
        AppDriver.settle()
    }

    /** Taps [label] in a pop-up window over the screen. */
    private fun clickInPopup(label: String) {
        // The ⋮ menu is a pop-up with its own root view in the window manager, outside the
        // activity's tree, so the roots are read by reflection from WindowManagerGlobal's private
        // mViews list.
        val global = Class.forName("android.view.WindowManagerGlobal")
        @Suppress("UNCHECKED_CAST")
        val roots = global.getDeclaredField("mViews").apply { isAccessible = true }.get(global.getMethod("getInstance").invoke(null)) as List<View>
        // last picks the most recently added window's view when the same label is also on the
        // screen beneath.
        val view = roots.flatMap { AppDriver.views(it) }.last { (it as? TextView)?.text?.toString() == label }
        (generateSequence(view) { it.parent as? View }.firstOrNull { it.isClickable } ?: view).performClick()
        AppDriver.settle()
    }

    @Test
    fun `every service of the bundle configuration is found by its interface`() {
        AppDriver.launch()
        Bundles.SERVICES.keys.forEach { name ->
            val service = MicroContext.findServiceByInterface<Any>(name)
            // A null lookup fails too, because isInstance(null) is false.
            assertTrue(name, Class.forName(name).isInstance(service))
        }
    }

    @Test
    fun `the scene tab the home service provides shows the home's scenes and recommendations`() {
        userWithScenes("tab@example.com").let(::openSceneTab)
        val screen = AppDriver.screen()
        // The automation page, then the tap-to-run page, each with its recommendation after the home's scenes.
        val pages = listOf("Automation", "Tap-to-Run", "Sunset lights", "Lights off when leaving", "Good night", "Leave home", "Wake up gently")
        // Filtering the lines down to the expected labels checks only their order and ignores any
        // other text; the whole screen is the failure message.
        assertEquals(screen, pages, screen.lines().filter { it in pages })
    }

    @Test
    fun `entering the tab shows its guide banners, then the guide mask over the add-scene button`() {
        val home = userWithScenes("guide@example.com")
        StandInStore.get().let { synchronized(it) { it.sceneGuideBanners += arrayOf("Scenes run devices together", "") } }
        openSceneTab(home)
        // The host's tab bar selects the scene tab.
        ((AppDriver.activity as FragmentActivity).supportFragmentManager.fragments.single() as SceneViewPagerFragment).onTabEnter()
        AppDriver.settle()
        assertTrue(AppDriver.screen(), "Scenes run devices together" in AppDriver.screen())
        // Dismissing the banner with OK is what leads to the add-scene guide text.
        AppDriver.click("OK")
        assertTrue(AppDriver.screen(), "Create a scene here" in AppDriver.screen())
        assertTrue(GuideMaskLayer.isShowingGuideMaskLayer(AppDriver.activity) != null)
    }

    @Test
    fun `the tab's manage menu opens the sort screen on the home's tap-to-run scenes`() {
        userWithScenes("sort@example.com").let(::openSceneTab)
        // The tap-to-run page is selected first, so Manage opens the sort screen on those scenes.
        AppDriver.click("Tap-to-Run")
        AppDriver.click("⋮")
        clickInPopup("Manage")
        assertTrue(AppDriver.activity is SceneSortActivity)
        val screen = AppDriver.screen()
        assertTrue(screen, "Good night" in screen.lines() && "Leave home" in screen.lines())
    }

    @Test
    fun `the tab's log opens the runs of the home's scenes`() {
        val home = userWithScenes("log@example.com")
        // Tapping Good night on the devices screen runs it once before the tab opens, so the log
        // has exactly one run.
        AppDriver.click("Good night")
        openSceneTab(home)
        AppDriver.click("⋮")
        clickInPopup("Log")
        assertTrue(AppDriver.activity is SceneLogsActivity)
        assertEquals(listOf("Good night: succeeded"), AppDriver.screen().lines())
        AppDriver.click("Good night: succeeded")
        // The run's detail shows the scene and the outcome of its one action, on the lamp.
        assertEquals(listOf("Good night", "Lamp: done"), AppDriver.screen().lines())
    }

    @Test
    fun `the home service opens a device's scenes`() {
        val home = userWithScenes("device@example.com")
        SceneScope.setHomeId(home.id)
        val lamp = StandInStore.get().devices.values.single { it.homeId == home.id }
        MicroServiceUtil.homeService!!.launchDeviceScenesActivity(AppDriver.activity, lamp.devId, null)
        AppDriver.settle()
        assertTrue(AppDriver.activity is DeviceScenesActivity)
        val screen = AppDriver.screen().lines()
        assertTrue(screen.toString(), "Lamp" in screen && "Good night" in screen)
        // Leave home has no action on the lamp, so only Good night counts as one of the lamp's
        // scenes.
        assertFalse(screen.toString(), "Leave home" in screen)
    }

    @Test
    fun `the dashboard card shows the recommendations, then the tap-to-run scenes`() {
        userWithScenes("card@example.com").let { openSceneTab(it, dashboard = true) }
        // The card's strip is the screen's only RecyclerView.
        val strip = AppDriver.views().filterIsInstance<RecyclerView>().single()
        val shown = mutableListOf<String>()
        // A RecyclerView lays out only the items in view, so each position is scrolled to in turn
        // and new lines are kept in first-seen order, without the section heading.
        for (position in 0 until strip.adapter!!.itemCount) {
            strip.scrollToPosition(position)
            AppDriver.settle()
            AppDriver.screen().lines().filter { it !in shown && it != "Smart recommendation" }.forEach { shown += it }
        }
        // Recommendations come before the tap-to-run scenes, and the automation Sunset lights is
        // not on the card.
        assertEquals(listOf("Wake up gently", "Lights off when leaving", "Good night", "Leave home"), shown)
    }

    @Test
    fun `a recommendation in the tab opens its detail`() {
        userWithScenes("recommend@example.com").let(::openSceneTab)
        AppDriver.click("Wake up gently")
        assertTrue(AppDriver.screen(), "Wake up gently" in AppDriver.screen().lines())
        assertEquals("RecommendDetailActivity", AppDriver.activity.javaClass.simpleName)
    }
}
