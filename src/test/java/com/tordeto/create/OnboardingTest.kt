/*
 * Walks the sign-in paths through the real screens: registering and then logging in again after
 * the stored preferences are cleared, the register form's field errors, a soft login, terms asked
 * for after the permission screen, password reset, and guest entry with a country pick. Each test
 * starts with AppDriver.launch. Several first create an account on AppDriver's server with
 * serverUser. Outcomes are checked by the controller type of the shown screen or by text in the
 * screen dump. Koin is stopped after each test so that the next launch can start it again.
 */
package com.tordeto.create

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import com.tordeto.create.ui.main.MainNavigationController
import com.tordeto.create.ui.onboarding.initial_screen.InitialScreenController
import com.tordeto.create.ui.onboarding.request_permissions.RequestPermissionsController
import com.tordeto.create.ui.success_screen.SuccessScreenController
import com.tordeto.create.ui.update_alert.UpdateAlertController
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class OnboardingTest {
    @After
    fun stop() = stopKoin()

    @Test
    fun `a user registered through the app logs in again, and a wrong password shows the server's error`() {
        AppDriver.launch()
        AppDriver.register("ana@example.com")
        assertTrue(AppDriver.shownScreen() is RequestPermissionsController)

        // A later start without the stored session: the app's data is cleared, as on a new device.
        ApplicationProvider.getApplicationContext<Context>()
            .getSharedPreferences("create_prefs", Context.MODE_PRIVATE).edit().clear().commit()
        // With the session gone, the relaunch lands on the initial screen instead of going past
        // it.
        AppDriver.launch()
        assertTrue(AppDriver.shownScreen() is InitialScreenController)
        AppDriver.logIn("ana@example.com", "wrong-password")
        // The error text comes from the server, and the screen dump is the failure message.
        assertTrue(AppDriver.screen(), AppDriver.screen().contains("Wrong password"))
        // A failed login must not move on to the permission screen.
        assertTrue(AppDriver.shownScreen() !is RequestPermissionsController)

        // After the error dialog is dismissed, only the password is typed again on the login form
        // before logging in.
        AppDriver.click("Action ok")
        AppDriver.type("passwordEditText", "secret123")
        AppDriver.click("loginButton")
        assertTrue(AppDriver.shownScreen() is RequestPermissionsController)
    }

    @Test
    fun `register shows the field errors the form has`() {
        AppDriver.launch()
        AppDriver.click("Register")
        AppDriver.type("firstNameEditText", "")
        AppDriver.type("emailEditText", "not-an-email")
        AppDriver.type("passwordEditText", "short")
        AppDriver.type("lastNameEditText", "Ruiz")
        val screen = AppDriver.screen()
        // All three field errors are shown together.
        assertTrue(screen, listOf("Error empty field", "Error invalid email", "Error password format").all { it in screen })
        // The register button stays disabled while the form has errors.
        assertFalse(AppDriver.find("registerButton").isEnabled)
    }

    @Test
    fun `on code 500 the app logs in through the soft login`() {
        AppDriver.serverUser("err500.eva@example.com")
        AppDriver.launch()
        AppDriver.logIn("err500.eva@example.com")
        // The login still ends on the permission screen.
        assertTrue(AppDriver.shownScreen() is RequestPermissionsController)
    }

    @Test
    fun `terms not yet accepted are asked for after the permission screen, and accepting them goes on to the main screen`() {
        AppDriver.serverUser("terms@example.com")
        AppDriver.launch()
        AppDriver.logIn("terms@example.com")
        AppDriver.grantLocation()
        // The terms request is shown by UpdateAlertController, and accepting it leads to the main
        // navigation.
        assertTrue(AppDriver.screen(), AppDriver.shownScreen() is UpdateAlertController)
        AppDriver.click("acceptButton")
        assertTrue(AppDriver.screen(), AppDriver.shownScreen() is MainNavigationController)
    }

    @Test
    fun `reset password, an unknown email shows the server's error, a known one the success screen`() {
        AppDriver.serverUser("reset@example.com")
        AppDriver.launch()
        AppDriver.click("Login")
        AppDriver.click("Reset password")
        AppDriver.type("emailEditText", "nobody@example.com")
        AppDriver.click("resetPasswordButton")
        // An unknown email gets the server's error in a dialog, which is dismissed before the
        // known email is tried.
        assertTrue(AppDriver.screen(), AppDriver.screen().contains("Unknown email"))
        AppDriver.click("Action ok")
        AppDriver.type("emailEditText", "reset@example.com")
        AppDriver.click("resetPasswordButton")
        assertTrue(AppDriver.screen(), AppDriver.shownScreen() is SuccessScreenController)
    }

    @Test
    fun `a guest picks a country and reaches the main screen as a guest`() {
        AppDriver.launch()
        AppDriver.click("Guest")
        AppDriver.click("countryEditText")
        AppDriver.type("search_src_text", "spa")
        // Typing "spa" filters the country list, so France is gone.
        assertFalse(AppDriver.screen().contains("France"))
        AppDriver.click("Spain")
        assertTrue(AppDriver.screen(), AppDriver.screen().contains("<Country: Spain>"))
        AppDriver.click("loginButton")
        assertTrue(AppDriver.shownScreen() is MainNavigationController)
        // As a guest, the main screen shows the guest login view.
        assertTrue(AppDriver.find("guestLoginView").isShown)
    }
}
