package com.tordeto.create

import androidx.fragment.app.FragmentActivity
import com.tordeto.create.ui.onboarding.request_permissions.RequestPermissionsController
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.After
import org.junit.Assert.assertEquals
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
    fun `registering through the app logs in and asks for the location permission`() {
        AppDriver.launch()
        AppDriver.click("Register")
        AppDriver.type("firstNameEditText", "Ana")
        AppDriver.type("lastNameEditText", "Ruiz")
        AppDriver.type("emailEditText", "ana.register@example.com")
        AppDriver.type("passwordEditText", "secret123")
        AppDriver.click("registerButton")
        assertTrue(shownScreen() is RequestPermissionsController)
    }

    @Test
    fun `a wrong password shows the server's error, the right one logs in`() {
        AppDriver.launch()
        val body = """{"first_name":"Luis","last_name":"Gil","email":"luis@example.com","password":"secret123","country":"gb","newsletter":false}"""
        OkHttpClient().newCall(
            Request.Builder().url(AppDriver.serverUrl + "shop/api/user/register")
                .post(body.toRequestBody("application/json".toMediaType())).build()
        ).execute().use { assertEquals(200, it.code) }

        AppDriver.click("Login")
        AppDriver.type("emailEditText", "luis@example.com")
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
