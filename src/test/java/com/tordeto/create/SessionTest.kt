/*
 * Checks the app's session handling against LocalServer across server and process restarts.
 * restartServer starts the server again on the port taken from AppDriver.serverUrl, and restartApp
 * stops Koin, reruns the application's onCreate and launches again, so memory state is lost while
 * stored preferences and credentials stay. The tests depend on accounts the server answers in
 * particular ways: one that gets the forced update, and one whose login gets a 500. Stopping or
 * restarting the server mid-test is how failure and an unknown account are produced.
 */
package com.tordeto.create

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import com.tordeto.create.stubs.server.LocalServer
import com.tordeto.create.ui.main.MainNavigationController
import com.tordeto.create.ui.onboarding.initial_screen.InitialScreenController
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class SessionTest {
    @After
    fun stop() = stopKoin()

    /**
     * A getter, so each use reads the application object that is current at that moment.
     */
    private val app get() = ApplicationProvider.getApplicationContext<CreateApplication>()

    private fun assertShown(screen: Class<*>) {
        val shown = AppDriver.shownScreen()
        assertTrue("${shown.javaClass.simpleName}:\n${AppDriver.screen()}", screen.isInstance(shown))
    }

    private fun assertShows(text: String) = assertTrue(AppDriver.screen(), AppDriver.screen().contains(text))

    /** Restarts the local server on its port with an empty user store. */
    private fun restartServer() = LocalServer.start(AppDriver.serverUrl.substringAfterLast(':').trimEnd('/').toInt())

    /** A new process: memory is gone, stored preferences and credentials stay. */
    private fun restartApp() {
        // Koin is stopped first because the application's onCreate starts it again.
        stopKoin()
        app.onCreate()
        AppDriver.launch()
    }

    @Test
    fun `the error screen retries once the server is back, and an outdated account gets the forced update`() {
        AppDriver.launch()
        // With the server down, the login request fails and the generic error screen shows.
        LocalServer.stop()
        AppDriver.click("Login")
        assertShows("Error screen generic error title")
        restartServer()
        AppDriver.click("errorScreenButton")
        assertShown(InitialScreenController::class.java)

        AppDriver.register("update.ana@example.com")
        assertShows("App update forced title")
    }

    @Test
    fun `after an app update the changelog pages show before the main screen`() {
        app.getSharedPreferences("create_prefs", Context.MODE_PRIVATE).edit()
            .putString("last_changelog_version_shown", "4.10.0").commit()
        AppDriver.launch()
        AppDriver.register("changelog.ana@example.com")
        AppDriver.grantLocation()
        assertShows("Changelog intro title")
        AppDriver.click("Action continue")
        AppDriver.click("Action finish")
        assertShown(MainNavigationController::class.java)
    }

    @Test
    fun `a stored session logs in again at start (soft login on 500), and an unknown account logs out`() {
        AppDriver.launch()
        AppDriver.register("err500.ana@example.com")
        assertShows("Login is not available, use the soft login")
        AppDriver.click("Action ok")
        AppDriver.click("Login")
        AppDriver.type("emailEditText", "err500.ana@example.com")
        AppDriver.type("passwordEditText", "secret123")
        AppDriver.click("loginButton")
        AppDriver.grantLocation()
        // Login lands on the terms because registration ended before they were accepted.
        AppDriver.click("Action accept") // the registration stopped before the terms were accepted
        assertShown(MainNavigationController::class.java)

        restartApp()
        assertShown(MainNavigationController::class.java)

        // The restarted server has an empty user store, so the stored account is unknown at the
        // next start and the app returns to the initial screen.
        restartServer()
        restartApp()
        assertShown(InitialScreenController::class.java)
    }
}
