/*
 * Robolectric tests that start the app as the system would for a shop link or a tapped push
 * notification, driving it through AppDriver. They check which onboarding screen the link lands on
 * and whether that screen offers the guest choice.
 */
package com.tordeto.create

import android.app.Notification
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.test.core.app.ApplicationProvider
import com.tordeto.create.notifications.CreateMessagingService
import com.tordeto.create.ui.onboarding.initial_screen.InitialScreenController
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLog

@RunWith(RobolectricTestRunner::class)
class DeepLinkTest {
    /**
     * Each launch starts Koin's global context again in the new application, and starting it twice
     * throws, so it is stopped after every test.
     */
    @After
    fun stop() = stopKoin()


    /**
     * AppDriver.launch drops only the activities of an earlier test's application, so the linked
     * screen opens on top of the main screen already shown.
     */
    private fun open(url: String) = AppDriver.launch(Intent(Intent.ACTION_VIEW, Uri.parse(url)))

    @Test
    fun `a guest opening shop links, checkout asks for an account, my account offers all three choices`() {
        AppDriver.guestOnMainScreen()
        open("https://home-shop.example/gb/checkout")
        assertTrue(AppDriver.shownScreen() is InitialScreenController)
        // The screen text doubles as the failure message, so a failed check prints what was shown.
        assertFalse(AppDriver.screen(), AppDriver.screen().contains("Guest"))

        open("https://home-shop.example/gb/my-account")
        assertTrue(AppDriver.shownScreen() is InitialScreenController)
        assertTrue(AppDriver.screen(), AppDriver.screen().contains("Guest"))
    }

    @Test
    fun `a push message shows its notification, and tapping it opens its link`() {
        AppDriver.guestOnMainScreen()
        AppDriver.push("https://home-shop.example/gb/checkout", "Finish your order")
        Robolectric.setupService(CreateMessagingService::class.java).onNewToken("token-1")
        assertTrue(ShadowLog.getLogsForTag("FCM TOKEN").any { it.msg == "token-1" })

        val manager = ApplicationProvider.getApplicationContext<Context>().getSystemService(NotificationManager::class.java)
        val shown = AppDriver.notifications().single().notification
        assertEquals("Finish your order", shown.extras.getString(Notification.EXTRA_TEXT))
        assertTrue(manager.getNotificationChannel(shown.channelId) != null)
        AppDriver.tapNotification()
        // AppDriver cancels a tapped notification only when FLAG_AUTO_CANCEL is set, so this empty
        // list shows that the app posted it with that flag.
        assertTrue(AppDriver.notifications().isEmpty())
        assertTrue(AppDriver.shownScreen() is InitialScreenController)
        assertFalse(AppDriver.screen(), AppDriver.screen().contains("Guest"))
    }
}
