/*
 * Tests the profile tab end to end. In each test, openProfile registers a new user through the app
 * and opens the profile tab, and the test then checks the profile's screens against AppDriver's
 * text dump. The contact phone, schedule, email types, social networks and legal texts come from
 * the local server, so the assertions check those values. Koin is stopped after each test so the
 * next launch can start it again.
 */
package com.tordeto.create

import android.Manifest
import android.app.Application
import android.widget.CompoundButton
import androidx.test.core.app.ApplicationProvider
import com.tuya.smart.home.sdk.TuyaHomeSdk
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
    /**
     * Each launch starts Koin; stopping it after every test lets the next one start it cleanly.
     */
    @After
    fun stop() = stopKoin()


    /**
     * Takes one screen dump and checks each text as a substring of it; the dump is the failure
     * message, so a failing run shows the screen.
     */
    private fun assertShows(vararg texts: String) = AppDriver.screen().let { s -> texts.forEach { assertTrue(s, s.contains(it)) } }

    /** Registers through the app (in [country] when given) and opens the main screen's profile tab. */
    private fun openProfile(email: String, country: String? = null) {
        AppDriver.launch()
        // With country null, register keeps its own default, which the edit screen shows as United
        // Kingdom.
        AppDriver.register(email, country)
        // Location is granted right after registering, before the profile tab is tapped.
        AppDriver.grantLocation()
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
        // The edit screen starts from the registered user: first name, email and default country.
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
        // The current password has to be the one set at registration, secret123.
        AppDriver.type("passwordEditText", "secret123")
        AppDriver.type("newPasswordEditText", "better456")
        AppDriver.click("Action save")
        assertShows("User profile userinfo section")
        // Logging out asks for confirmation first, then returns to the initial screen.
        AppDriver.click("logoutButton")
        AppDriver.click("Action ok")
        assertTrue(AppDriver.screen(), AppDriver.shownScreen() is InitialScreenController)
        // Logs back in with the old password, which is now refused.
        AppDriver.click("Login")
        AppDriver.type("emailEditText", "pass@example.com")
        AppDriver.type("passwordEditText", "secret123")
        AppDriver.click("loginButton")
        assertShows("Wrong password")
        AppDriver.click("Action ok")
        AppDriver.type("passwordEditText", "better456")
        AppDriver.click("loginButton")
        assertTrue(AppDriver.screen(), AppDriver.shownScreen() is MainNavigationController)
    }

    @Test
    fun `deleting the account logs out`() {
        openProfile("delete@example.com")
        AppDriver.click("User profile security section")
        // Deletion asks twice, and each prompt takes an accept.
        AppDriver.click("deleteButton")
        AppDriver.click("Action accept")
        AppDriver.click("Action accept")
        assertTrue(AppDriver.screen(), AppDriver.shownScreen() is InitialScreenController)
    }

    @Test
    fun `a picked picture becomes the avatar`() {
        openProfile("avatar@example.com")
        AppDriver.click("userAvatarButton")
        AppDriver.pick()
        // Read straight from the SDK's current user: after the pick, its headPic holds a file:
        // URI.
        assertTrue(TuyaHomeSdk.getUserInstance().user!!.headPic!!.startsWith("file:"))
    }

    @Test
    fun `the voice assistants screen lists the assistants and opens a scene tutorial`() {
        openProfile("voice@example.com")
        AppDriver.click("User profile preferences assistants")
        assertShows("Google Home", "Google Home scenes", "Alexa", "Alexa scenes")
        // The scenes row opens the scene tutorial; after going back, the assistant's own row opens
        // its steps.
        AppDriver.click("Google Home scenes")
        assertShows("Assistants scene tutorial google home title 1")
        AppDriver.back()
        AppDriver.click("Google Home")
        assertShows("Assistants google step1")
    }

    @Test
    fun `notification switches are kept when the screen is left`() {
        // Granted up front, so the app has POST_NOTIFICATIONS before the notifications screen
        // opens.
        shadowOf(ApplicationProvider.getApplicationContext<Application>()).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        openProfile("notify@example.com")
        AppDriver.click("Permissions notifications title")
        // The switch's starting state isn't assumed; the test only checks that it flips and keeps
        // its new value after the screen is left and reopened.
        val before = (AppDriver.find("recipesSwitch") as CompoundButton).isChecked
        AppDriver.click("recipesSwitch")
        AppDriver.back()
        AppDriver.click("Permissions notifications title")
        assertTrue((AppDriver.find("recipesSwitch") as CompoundButton).isChecked != before)
    }

    @Test
    fun `contact shows the server's phone, schedule and email types`() {
        openProfile("contact@example.com")
        AppDriver.click("User profile contact section")
        // The phone number and schedule come from the local server's contact data.
        assertShows("+44 20 7946 0000", "Mon-Fri 9:00-18:00")
        AppDriver.click("Send email")
        assertShows("Support", "Orders")
    }

    @Test
    fun `contact for a user of Spain offers the contact forms, and one opens its page`() {
        // Registers the user in Spain, which brings up the contact forms.
        openProfile("forms@example.com", "Spain")
        AppDriver.click("User profile contact section")
        assertShows("Contact typeform title", "Contact typeform opt modify order", "Contact typeform opt report issue")
        AppDriver.click("Contact typeform opt return order")
        // The form page is the Spanish one, and its path ends in the chosen option.
        assertShows("Contact title", "Contact form (es)", "/forms/es/return-order")
        AppDriver.back()
        assertShows("Contact typeform opt return order")
    }

    @Test
    fun `about shows the version and opens the compliance policy`() {
        openProfile("about@example.com")
        AppDriver.click("User profile about section")
        // The app's version name.
        assertShows("4.14.5")
        AppDriver.click("Compliance policy reference")
        assertShows("Compliance policy description")
    }

    @Test
    fun `about's terms and privacy pages show their text for the user's country`() {
        openProfile("legal@example.com")
        AppDriver.click("User profile about section")
        AppDriver.click("Terms reference")
        // The texts are for the user's country, which is United Kingdom by default.
        assertShows("Legal terms conditions", "Terms and conditions for United Kingdom.")
        AppDriver.back()
        AppDriver.click("Privacy policy reference")
        assertShows("Privacy policy for United Kingdom.")
    }

    @Test
    fun `the privacy page switches analytics`() {
        openProfile("privacy@example.com")
        AppDriver.click("User profile about section")
        AppDriver.click("Privacy policy reference")
        val before = (AppDriver.find("analyticsSwitch") as CompoundButton).isChecked
        AppDriver.click("analyticsSwitch")
        assertTrue((AppDriver.find("analyticsSwitch") as CompoundButton).isChecked != before)
    }

    @Test
    fun `social networks come from the server's config, in their order`() {
        openProfile("social@example.com")
        AppDriver.click("User profile social networks section")
        // The newlines between the names check their order, not just that each one is present.
        assertTrue(AppDriver.screen(), AppDriver.screen().contains("Instagram\nPinterest\nYoutube"))
    }
}
