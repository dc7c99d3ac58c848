package com.tordeto.create

import android.Manifest
import androidx.fragment.app.FragmentActivity
import com.tordeto.create.ui.main.MainNavigationController
import com.tordeto.create.ui.onboarding.initial_screen.InitialScreenController
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ProfileTest {
    @After
    fun stop() = stopKoin()

    private fun shownScreen() = (AppDriver.activity as FragmentActivity).supportFragmentManager.fragments.last()

    private fun assertShows(vararg texts: String) = AppDriver.screen().let { s -> texts.forEach { assertTrue(s, s.contains(it)) } }

    /** Registers through the app and opens the main screen's profile tab. */
    private fun openProfile(email: String) {
        AppDriver.launch()
        AppDriver.click("Register")
        AppDriver.type("firstNameEditText", "Ana")
        AppDriver.type("lastNameEditText", "Ruiz")
        AppDriver.type("emailEditText", email)
        AppDriver.type("passwordEditText", "secret123")
        AppDriver.click("registerButton")
        shadowOf(AppDriver.activity.application).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        AppDriver.click("requestPermissionButton")
        AppDriver.click("navUserProfile")
    }

    @Test
    fun `the profile tab shows the user and the profile rows`() {
        openProfile("home@example.com")
        assertShows("Ana Ruiz", "home@example.com", "User profile userinfo section", "User profile security section",
            "User profile preferences assistants", "Permissions notifications title", "User profile contact section",
            "User profile about section", "User profile social networks section", "[Logout]")
    }

    @Test
    fun `edited name and email are saved on the server and shown`() {
        openProfile("edit@example.com")
        AppDriver.click("User profile userinfo section")
        assertShows("<User name: Ana>", "<User email: edit@example.com>", "<User country: United Kingdom>")
        AppDriver.type("userNameEditText", "Anabel")
        AppDriver.type("userEmailEditText", "anabel@example.com")
        AppDriver.click("Action save")
        // Back on the profile, which reloads the user from the server.
        assertShows("Anabel Ruiz", "anabel@example.com")
    }

    @Test
    fun `a changed password logs in after logging out`() {
        openProfile("pass@example.com")
        AppDriver.click("User profile security section")
        AppDriver.type("passwordEditText", "secret123")
        AppDriver.type("newPasswordEditText", "better456")
        AppDriver.click("Action save")
        assertShows("User profile userinfo section")
        AppDriver.click("logoutButton")
        AppDriver.click("Action ok")
        assertTrue(AppDriver.screen(), shownScreen() is InitialScreenController)
        AppDriver.click("Login")
        AppDriver.type("emailEditText", "pass@example.com")
        AppDriver.type("passwordEditText", "secret123")
        AppDriver.click("loginButton")
        assertShows("Wrong password")
        AppDriver.click("Action ok")
        AppDriver.type("passwordEditText", "better456")
        AppDriver.click("loginButton")
        assertTrue(AppDriver.screen(), shownScreen() is MainNavigationController)
    }
}
