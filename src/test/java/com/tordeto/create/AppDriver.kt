package com.tordeto.create

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import com.google.firebase.FirebaseApp
import com.tordeto.create.stubs.server.LocalServer
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.android.controller.ActivityController

/**
 * Plays the host's part under Robolectric: starts the local server and points the app at it,
 * launches the launcher activity, starts every activity the app asks for, runs the main looper
 * while background work finishes, and reads the screen.
 */
object AppDriver {
    val serverUrl: String by lazy {
        LocalServer.start(0).also {
            System.setProperty("create.api.url", it + "shop/api/")
            System.setProperty("create.recipes.search.url", it + "blog/search/")
        }
    }

    private val controllers = mutableListOf<ActivityController<out Activity>>()

    val activity: Activity get() = controllers.last().get()

    /** Starts the app as the system does for [intent] (default: the launcher's). */
    fun launch(intent: Intent? = null): Activity {
        serverUrl
        FakeAndroidKeyStore.install()
        // What FirebaseInitProvider does at process start on a device; Robolectric starts no providers.
        FirebaseApp.initializeApp(ApplicationProvider.getApplicationContext())
        val app = ApplicationProvider.getApplicationContext<CreateApplication>()
        val launcher = intent ?: app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        start(launcher.setComponent(launcher.resolveActivity(app.packageManager)))
        settle()
        return activity
    }

    /** Runs the main looper until background work has been quiet for a while, at most [maxMs]. */
    fun settle(maxMs: Long = 5000) {
        val looper = shadowOf(Looper.getMainLooper())
        var quiet = 0
        val end = System.currentTimeMillis() + maxMs
        while (quiet < 10 && System.currentTimeMillis() < end) {
            val busy = !looper.isIdle
            looper.idle()
            followStartedActivities()
            // Background work runs meanwhile; the app clock moves on as real time would.
            Thread.sleep(50)
            looper.idleFor(java.time.Duration.ofMillis(50))
            quiet = if (busy) 0 else quiet + 1
        }
    }

    private fun followStartedActivities() {
        val app = shadowOf(ApplicationProvider.getApplicationContext<CreateApplication>())
        while (true) {
            // Robolectric hands the latest first; the system starts them in the order asked.
            generateSequence { app.nextStartedActivity }.toList().ifEmpty { return }.asReversed().forEach(::start)
        }
    }

    private fun start(intent: Intent) {
        val component = intent.component ?: return
        if (intent.flags and Intent.FLAG_ACTIVITY_CLEAR_TASK != 0) {
            controllers.forEach { if (!it.get().isFinishing) it.pause().stop().destroy() }
            controllers.clear()
        }
        @Suppress("UNCHECKED_CAST")
        val cls = Class.forName(component.className) as Class<Activity>
        controllers.lastOrNull()?.pause()
        controllers += Robolectric.buildActivity(cls, intent).setup()
    }

    /** The shown view whose text, hint or id name is [label]. */
    fun find(label: String): View = (dialogViews() + views()).firstOrNull { v ->
        (v as? TextView)?.text?.toString() == label || (v as? TextView)?.hint?.toString() == label ||
            (v.id != View.NO_ID && runCatching { v.resources.getResourceEntryName(v.id) }.getOrNull() == label)
    } ?: throw NoSuchElementException("Nothing shown is called $label:\n${screen()}")

    /** Taps [label]: the tap reaches the nearest clickable view holding it (e.g. a list row). */
    fun click(label: String) {
        find(label).let { v -> generateSequence(v) { it.parent as? View }.firstOrNull { it.isClickable } ?: v }.performClick()
        settle()
    }

    fun type(label: String, text: String) {
        val field = find(label).let { it as? EditText ?: views(it).filterIsInstance<EditText>().first() }
        field.requestFocus()
        field.setText(text)
        settle()
    }

    fun back() {
        activity.onBackPressed()
        settle()
    }

    fun dialogViews(): List<View> =
        ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }?.let { views(it.window!!.decorView) } ?: emptyList()

    fun views(root: View = activity.window.decorView): List<View> =
        if (!root.isShown) emptyList()
        else listOf(root) + ((root as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { views(g.getChildAt(it)) } } ?: emptyList())

    /** What the screen shows (and a dialog over it): texts, buttons as [text], fields as <hint: text>. */
    fun screen(): String = (views() + dialogViews()).mapNotNull {
        when (it) {
            is EditText -> "<${it.hint ?: ""}: ${it.text}>"
            is Button -> "[${it.text}]"
            is TextView -> it.text?.toString()?.takeIf { t -> t.isNotBlank() }
            else -> null
        }
    }.joinToString("\n")
}
