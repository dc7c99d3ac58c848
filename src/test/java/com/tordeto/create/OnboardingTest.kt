package com.tordeto.create

import android.content.Context
import androidx.fragment.app.FragmentActivity
import androidx.test.core.app.ApplicationProvider
import com.tordeto.create.ui.onboarding.initial_screen.InitialScreenController
import com.tordeto.create.ui.onboarding.request_permissions.RequestPermissionsController
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class OnboardingTest {
    @After
    fun stop() = stopKoin()

    private fun shownScreen() = (AppDriver.activity as FragmentActivity).supportFragmentManager.fragments.last()

    @Test
    fun `a user registered through the app logs in again, and a wrong password shows the server's error`() {
        AppDriver.launch()
        AppDriver.click("Register")
        AppDriver.type("firstNameEditText", "Ana")
        AppDriver.type("lastNameEditText", "Ruiz")
        AppDriver.type("emailEditText", "ana@example.com")
        AppDriver.type("passwordEditText", "secret123")
        AppDriver.click("registerButton")
        assertTrue(shownScreen() is RequestPermissionsController)

        // A later start without the stored session: the app's data is cleared, as on a new device.
        ApplicationProvider.getApplicationContext<Context>()
            .getSharedPreferences("create_prefs", Context.MODE_PRIVATE).edit().clear().commit()
        AppDriver.launch()
        assertTrue(shownScreen() is InitialScreenController)
        AppDriver.click("Login")
        AppDriver.type("emailEditText", "ana@example.com")
        AppDriver.type("passwordEditText", "wrong-password")
        AppDriver.click("loginButton")
        assertTrue(AppDriver.screen(), AppDriver.screen().contains("Wrong password"))
        assertTrue(shownScreen() !is RequestPermissionsController)

        AppDriver.click("Action ok")
        AppDriver.type("passwordEditText", "secret123")
        AppDriver.click("loginButton")
        assertTrue(shownScreen() is RequestPermissionsController)
    }
}
