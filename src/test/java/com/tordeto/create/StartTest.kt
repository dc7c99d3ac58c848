/*
 * Launches a fresh install and checks that the last fragment is the onboarding screen and that its
 * buttons are exactly guest, login and register, in view order.
 */
package com.tordeto.create

import android.widget.Button
import com.tordeto.create.ui.onboarding.initial_screen.InitialScreenController
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class StartTest {
    // The next test's application starts Koin again in the same class loader.
    @After
    fun stop() = stopKoin()

    @Test
    fun `a fresh install starts on the onboarding screen with its three buttons`() {
        val activity = AppDriver.launch() as androidx.fragment.app.FragmentActivity
        val fragment = activity.supportFragmentManager.fragments.last()
        assertTrue(fragment is InitialScreenController)
        val buttons = AppDriver.views().filterIsInstance<Button>().map { it.id }
        // The dev flavour's R.id fields are read by reflection, with getInt(null) for each static
        // id, and the resulting list is compared with the buttons' ids in the order they appear.
        val ids = com.tordeto.create.dev.R.id::class.java
        assertEquals(
            listOf(ids.getField("openGuestButton"), ids.getField("openLoginButton"), ids.getField("openRegisterButton")).map { it.getInt(null) },
            buttons
        )
    }
}
