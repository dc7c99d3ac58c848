/*
 * Checks how GuideMaskLayer sequences its guides on a guest's main screen. guide builds a
 * GuideView over a view found by its id name, with a custom panel holding a text and a positive
 * button. The layer shows one guide at a time, and clicking that guide's positive button moves on
 * to the next. The first test expects the guide added with the higher priority to show first, even
 * though it was added second. The second test expects a guide that joins a layer already showing
 * to come last, whatever its priority. isShowingGuideMaskLayer returns the running layer and null
 * once the last guide is dismissed.
 */
package com.tordeto.create

import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import com.tuya.smart.homepage.mask.GuideMaskLayer
import com.tuya.smart.homepage.mask.GuideView
import com.tuya.smart.homepage.mask.Priority
import com.tuya.smart.standin.StandInStore
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class SceneScreensTest {
    @After
    fun stop() {
        stopKoin()
        StandInStore.reset()
    }

    /** A guide over [anchor] (an id name on the screen): its text and a button that moves on. */
    private fun guide(anchor: String, text: String, button: String): GuideView.Builder {
        val activity = AppDriver.activity
        val positive = Button(activity).apply { this.text = button }
        val custom = LinearLayout(activity).apply {
            orientation = LinearLayout.VERTICAL
            addView(TextView(activity).apply { this.text = text })
            addView(positive)
        }
        // The positive view is the button inside the custom panel, so clicking its text is what
        // advances the layer.
        return GuideView.Builder.DefaultConfig.with(activity, AppDriver.find(anchor))
            .setCustomInteractionView(custom)
            .setPositiveView(positive)
    }

    @Test
    fun `the guide mask shows its guides over the screen one at a time, first by priority, each click moving on`() {
        AppDriver.guestOnMainScreen()
        val energy = guide("Recipes", "Your energy use", "Next tip").build()
        val scene = guide("Devices", "Add a scene here", "Got it").setInsideCircleHighlight(true).build()
        val layer = GuideMaskLayer.Builder()
            .addGuideView(Priority.ENERGY, energy)
            .addGuideView(Priority.ADD_DEVICE_OR_SCENE, scene)
            .build()
        // start only queues the display, so settle runs before the screen is read.
        layer.start()
        AppDriver.settle()
        assertTrue(AppDriver.screen(), AppDriver.screen().contains("Add a scene here"))
        assertFalse(AppDriver.screen().contains("Your energy use"))
        // Identity (===) checks that the activity reports this very layer as showing.
        assertTrue(GuideMaskLayer.isShowingGuideMaskLayer(AppDriver.activity) === layer)

        AppDriver.click("Got it")
        assertFalse(AppDriver.screen().contains("Add a scene here"))
        assertTrue(AppDriver.screen(), AppDriver.screen().contains("Your energy use"))

        AppDriver.click("Next tip")
        assertFalse(AppDriver.screen().contains("Your energy use"))
        // After the last guide is dismissed, no layer is registered for the activity.
        assertTrue(GuideMaskLayer.isShowingGuideMaskLayer(AppDriver.activity) == null)
    }

    @Test
    fun `a guide that joins a showing mask comes after the others whatever its priority`() {
        AppDriver.guestOnMainScreen()
        val layer = GuideMaskLayer.Builder()
            .addGuideView(Priority.ENERGY, guide("Recipes", "Your energy use", "Next tip").build())
            .build()
        layer.start()
        AppDriver.settle()
        // The guide joins while the energy guide is on screen, and it must wait until that guide
        // is dismissed.
        layer.join(Priority.IOT_PREVIEW, guide("Devices", "Preview your devices", "Seen").build())
        assertTrue(AppDriver.screen(), AppDriver.screen().contains("Your energy use"))
        assertFalse(AppDriver.screen().contains("Preview your devices"))

        AppDriver.click("Next tip")
        assertTrue(AppDriver.screen(), AppDriver.screen().contains("Preview your devices"))
    }
}
