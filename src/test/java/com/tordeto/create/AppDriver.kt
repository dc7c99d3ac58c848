package com.tordeto.create

import android.Manifest
import android.app.Activity
import android.app.Notification
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.service.notification.StatusBarNotification
import android.view.inputmethod.EditorInfo
import android.location.Address
import android.location.Location
import android.location.LocationManager
import android.net.wifi.ScanResult
import android.net.wifi.SupplicantState
import android.net.wifi.WifiManager
import android.os.Looper
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.AdapterView
import android.widget.Button
import android.widget.CompoundButton
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.test.core.app.ApplicationProvider
import com.google.android.material.chip.Chip
import com.google.firebase.FirebaseApp
import com.google.firebase.messaging.RemoteMessage
import com.tordeto.create.notifications.CreateMessagingService
import com.tuya.smart.standin.StandInStore
import com.tordeto.create.stubs.server.LocalServer
import java.net.HttpURLConnection
import java.net.URL
import java.util.Locale
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowActivity
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowWifiInfo
import com.google.zxing.BarcodeFormat
import com.google.zxing.Result
import com.journeyapps.barcodescanner.BarcodeCallback
import com.journeyapps.barcodescanner.BarcodeResult
import com.journeyapps.barcodescanner.BarcodeView
import org.json.JSONObject
import org.json.JSONTokener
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
            System.setProperty("create.server.url", it)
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
        // An earlier test's activities went with its process: none of them is stopped or destroyed later in this one.
        controllers.removeAll { it.get().application !== app }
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
            val busy = !looper.isIdle || backgroundBusy()
            looper.idle()
            followStartedActivities()
            // Background work runs meanwhile; the app clock moves on as real time would.
            Thread.sleep(50)
            looper.idleFor(java.time.Duration.ofMillis(50))
            quiet = if (busy) 0 else quiet + 1
        }
    }

    /** A call or coroutine still running on a background thread (a slow machine may take long to answer). */
    private fun backgroundBusy() = Thread.getAllStackTraces().keys.any {
        it.state == Thread.State.RUNNABLE && (it.name.startsWith("OkHttp") || it.name.startsWith("DefaultDispatcher-worker"))
    }

    /** Activities seen finishing: the system takes one down a moment later, while the work it started goes on. */
    private val finishing = java.util.Collections.newSetFromMap(java.util.WeakHashMap<Activity, Boolean>())

    private fun followStartedActivities() {
        // An activity that finished gives the screen back to the one below it (on a later pass than the one that saw it finish).
        while (controllers.size > 1 && controllers.last().get().isFinishing &&
            controllers[controllers.size - 2].get().application === controllers.last().get().application) {
            if (finishing.add(controllers.last().get())) return
            val done = controllers.removeAt(controllers.size - 1).pause().stop().destroy().get()
            // What it set as its result goes back to the activity that started it for one.
            runCatching { shadowOf(controllers.last().get()).receiveResult(done.intent, shadowOf(done).resultCode, shadowOf(done).resultIntent) }
            // Shown again, a stopped activity restarts (onRestart, onStart) before it resumes.
            controllers.last().restart().resume()
        }
        val app = shadowOf(ApplicationProvider.getApplicationContext<CreateApplication>())
        while (true) {
            // Robolectric hands the latest first; the system starts them in the order asked.
            generateSequence { app.nextStartedActivity }.toList().ifEmpty { return }.asReversed().forEach(::start)
        }
    }

    private fun start(intent: Intent) {
        // The system's permission dialog opens over the activity that asked (a request made while one is open is cancelled, and starts none).
        if (intent.action == "android.content.pm.action.REQUEST_PERMISSIONS") dialog = activity to shadowOf(activity).lastRequestedPermission
        // The system's picture picker (the chooser's main choice) opens for the app's request; `pick` answers it.
        val target = if (intent.action == Intent.ACTION_CHOOSER) intent.getParcelableExtra(Intent.EXTRA_INTENT) ?: intent else intent
        if (target.action in listOf(Intent.ACTION_PICK, Intent.ACTION_GET_CONTENT, Intent.ACTION_OPEN_DOCUMENT)) picker = activity to intent
        val component = intent.component ?: return
        if (intent.flags and Intent.FLAG_ACTIVITY_CLEAR_TASK != 0) {
            controllers.forEach { if (!it.get().isFinishing) it.pause().stop().destroy() }
            controllers.clear()
        }
        @Suppress("UNCHECKED_CAST")
        val cls = Class.forName(component.className) as Class<Activity>
        // The activity it covers is stopped, as on a phone.
        controllers.lastOrNull()?.pause()?.stop()
        controllers += Robolectric.buildActivity(cls, intent).setup()
    }

    /** The fragment on top of the activity's screen. */
    fun shownScreen(): Fragment = (activity as FragmentActivity).supportFragmentManager.fragments.last()

    /** From the onboarding screen: fills the Register form as a user does (picking [country] if given) and sends it. */
    fun register(email: String, country: String? = null) {
        click("Register")
        country?.let { click("countryEditText"); click(it) }
        type("firstNameEditText", "Ana")
        type("lastNameEditText", "Ruiz")
        type("emailEditText", email)
        type("passwordEditText", "secret123")
        click("registerButton")
    }

    /** A user that only the server knows: registered through its API, so no terms are accepted yet. */
    fun serverUser(email: String) {
        val call = URL(serverUrl + "shop/api/user/register").openConnection() as HttpURLConnection
        call.requestMethod = "POST"
        call.doOutput = true
        call.setRequestProperty("Content-Type", "application/json")
        call.outputStream.use { it.write("""{"first_name":"Eva","last_name":"Gil","email":"$email","password":"secret123","country":"GB"}""".toByteArray()) }
        check(call.responseCode == 200) { "register $email: ${call.responseCode}" }
    }

    /** From the onboarding screen: logs in through the Login form. */
    fun logIn(email: String, password: String = "secret123") {
        click("Login")
        type("emailEditText", email)
        type("passwordEditText", password)
        click("loginButton")
    }

    /** A user registered on the server starts the app, logs in, grants location and accepts the terms. */
    fun newUserLoggedIn(email: String) {
        serverUser(email)
        launch()
        logIn(email)
        grantLocation()
        click("acceptButton")
    }

    /** On the permission screen: the user grants location in the system dialog. */
    fun grantLocation() {
        shadowOf(activity.application).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        click("requestPermissionButton")
    }

    /** Starts the app and logs in as a guest with the default country: the main screen. */
    fun guestOnMainScreen() {
        launch()
        click("Guest")
        click("loginButton")
    }

    /** The shown view whose text, hint, content description or id name is [label]; waits up to [waitMs] for slow background work to show it. */
    fun find(label: String, waitMs: Long = 20000): View {
        val end = System.currentTimeMillis() + waitMs
        while (true) {
            (dialogViews() + views()).firstOrNull { v ->
                (v as? TextView)?.text?.toString() == label || (v as? TextView)?.hint?.toString() == label ||
                    v.contentDescription?.toString() == label || (v.id != View.NO_ID && runCatching { v.resources.getResourceEntryName(v.id) }.getOrNull() == label)
            }?.let { return it }
            if (System.currentTimeMillis() > end) throw NoSuchElementException("Nothing shown is called $label:\n${screen()}")
            settle(500)
        }
    }

    /** Taps [label]: the tap reaches the nearest clickable view holding it (e.g. a list row). */
    fun click(label: String) {
        val v = find(label).let { v -> generateSequence(v) { it.parent as? View }.firstOrNull { it.isClickable || it.parent is AdapterView<*> } ?: v }
        // A row of a list (a dialog's choices) is tapped through its list, as a touch on it would.
        val list = v.parent as? AdapterView<*>
        // A touch on a disabled view does nothing.
        check(v.isEnabled) { "$label is disabled" }
        if (list != null && !v.isClickable) list.getPositionForView(v).let { list.performItemClick(v, it, list.getItemIdAtPosition(it)) } else v.performClick()
        settle()
    }

    fun type(label: String, text: String) {
        val field = find(label).let { it as? EditText ?: views(it).filterIsInstance<EditText>().first() }
        field.requestFocus()
        // The tap on the field brings up the soft keyboard; it is closed after typing.
        keyboard(field, true)
        field.setText(text)
        keyboard(field, false)
        settle()
    }

    /** The soft keyboard's action key (Done, Go, Search) on the focused field: the field's IME action. */
    fun done() {
        val field = (dialogViews() + views()).firstOrNull { it.isFocused } as? TextView ?: error("no field has the focus")
        field.onEditorAction((field.imeOptions and EditorInfo.IME_MASK_ACTION).takeIf { it != EditorInfo.IME_ACTION_UNSPECIFIED } ?: EditorInfo.IME_ACTION_DONE)
        settle()
    }

    private var screenHeight = 0

    /** The soft keyboard shows or hides: the window's visible part (Robolectric's is the display's) shrinks to half the screen as on a phone. */
    private fun keyboard(field: View, shown: Boolean) {
        val display = org.robolectric.shadows.ShadowDisplay.getDefaultDisplay()
        if (shown) screenHeight = android.graphics.Rect().also { display.getRectSize(it) }.height()
        shadowOf(display).setHeight(if (shown) screenHeight / 2 else screenHeight)
        // Every window lays out again, the activity's below a dialog too.
        listOf(field.rootView, activity.window.decorView).distinct().forEach { it.viewTreeObserver.dispatchOnGlobalLayout() }
    }

    /** The phone joins Wi-Fi [ssid] on [mhz] MHz; a scan then sees it and the [nearby] access points. */
    fun wifi(ssid: String, mhz: Int, vararg nearby: String) {
        val wifi = shadowOf(activity.getSystemService(WifiManager::class.java))
        wifi.setConnectionInfo(ShadowWifiInfo.newInstance().also {
            shadowOf(it).setSSID(ssid)
            shadowOf(it).setFrequency(mhz)
            shadowOf(it).setSupplicantState(SupplicantState.COMPLETED)
        })
        wifi.setScanResults((listOf(ssid to mhz) + nearby.map { it to 2437 }).map { (name, f) -> ScanResult().apply { SSID = name; frequency = f } })
        settle()
    }

    /** In the system's permission dialog the user allows what the app asked for. */
    fun grant() {
        val (asker, request) = dialog ?: (activity to (shadowOf(activity).lastRequestedPermission ?: error("no permission was asked for")))
        dialog = null
        shadowOf(asker.application).grantPermissions(*request.requestedPermissions)
        // The answer comes back as the system sends it, which also ends the request: until then the app's next request is cancelled at once.
        shadowOf(asker).internalCallDispatchActivityResult("@android:requestPermissions:", request.requestCode, Activity.RESULT_OK,
            Intent().putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES", request.requestedPermissions)
                .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_RESULTS", IntArray(request.requestedPermissions.size)))
        settle()
    }

    /** The system's permission dialog that is open: the activity that asked, and what it asked for. */
    private var dialog: Pair<Activity, ShadowActivity.PermissionsRequest>? = null

    /** What the open permission dialog asks to allow (empty when none is open). */
    fun asking(): List<String> = dialog?.takeIf { !it.first.isDestroyed }?.second?.requestedPermissions?.toList() ?: emptyList()

    /** A finger touches [label] at its centre and lifts (a view that reacts to touches, not clicks: the map). */
    fun tap(label: String) {
        val v = find(label)
        listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP).forEach { v.dispatchTouchEvent(MotionEvent.obtain(0, 0, it, v.width / 2f, v.height / 2f, 0)) }
        settle()
    }

    /** The phone's GPS finds it at [lat], [lng]. */
    fun position(lat: Double, lng: Double) {
        shadowOf(activity.getSystemService(LocationManager::class.java)).simulateLocation(
            Location(LocationManager.GPS_PROVIDER).apply { latitude = lat; longitude = lng; time = System.currentTimeMillis() })
        settle()
    }

    /** The phone's geocoder service (which Robolectric leaves empty) answers [line] at [lat], [lng] for any point, to every Geocoder. */
    fun place(lat: Double, lng: Double, line: String) {
        PlaceGeocoder.place = Address(Locale.UK).apply { latitude = lat; longitude = lng; thoroughfare = line; setAddressLine(0, line) }
    }

    /** A device of product [productId] waits near the phone in pairing mode (over Bluetooth when [ble]). */
    fun device(productId: String, ble: Boolean) {
        StandInStore.get().putInPairingMode(productId, null, ble)
        settle()
    }

    /** The vendor's cloud offers firmware [version] for product [productId]. */
    fun firmware(productId: String, version: String) {
        StandInStore.get().let { synchronized(it) { it.newestFirmware[productId] = version } }
        settle()
    }

    /** The paired device named [name] reports data point [dp] with [value], a JSON value (a bare word that is none is text). */
    fun report(name: String, dp: String, value: String) {
        val store = StandInStore.get()
        val device = synchronized(store) { store.devices.values.firstOrNull { it.name == name } } ?: error("no paired device is named $name")
        val read = runCatching { JSONTokener(value).nextValue() }.getOrNull()?.takeIf { it !is String || value.startsWith("\"") }
        val dps = mapOf(dp to (read ?: value))
        store.publish(device, dps, JSONObject(dps).toString())
        settle()
    }

    /** The system's picture picker that is open: the activity that asked, and its request. */
    private var picker: Pair<Activity, Intent>? = null

    /** In the open picture picker the user picks a picture (a small PNG served by the media store). */
    fun pick() {
        val (asker, request) = picker ?: error("no picture picker is open")
        picker = null
        val png = java.io.ByteArrayOutputStream().also { Bitmap.createBitmap(64, 64, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.BLUE) }.compress(Bitmap.CompressFormat.PNG, 100, it) }.toByteArray()
        val uri = Uri.parse("content://media/external/images/media/${System.currentTimeMillis()}")
        shadowOf(asker.contentResolver).registerInputStreamSupplier(uri) { png.inputStream() }
        shadowOf(asker).receiveResult(request, Activity.RESULT_OK, Intent().setData(uri))
        settle()
    }

    /** Firebase delivers a push message with [text] and [link] to the app's messaging service. */
    fun push(link: String, text: String) {
        Robolectric.setupService(CreateMessagingService::class.java).onMessageReceived(RemoteMessage(Bundle().apply {
            putString("gcm.n.e", "1")
            putString("gcm.n.body", text)
            putString("deeplink", link)
        }))
        settle()
    }

    /** The notifications the app has posted, latest last. */
    fun notifications(): List<StatusBarNotification> = notificationManager.activeNotifications.sortedBy { it.notification.`when` }

    private val notificationManager get() = ApplicationProvider.getApplicationContext<Context>().getSystemService(NotificationManager::class.java)

    /** The user taps the latest notification: it goes (auto-cancel) and its intent starts. */
    fun tapNotification() {
        val latest = notifications().lastOrNull() ?: error("no notification is posted")
        if (latest.notification.flags and Notification.FLAG_AUTO_CANCEL != 0) notificationManager.cancel(latest.tag, latest.id)
        launch(shadowOf(latest.notification.contentIntent).savedIntent)
    }

    /** The shown camera view reads the code [text]. */
    fun scanCode(text: String) {
        val view = views().filterIsInstance<BarcodeView>().single()
        val callback = BarcodeView::class.java.getDeclaredField("callback").apply { isAccessible = true }.get(view) as BarcodeCallback
        callback.barcodeResult(BarcodeResult(Result(text, null, null, BarcodeFormat.QR_CODE), null))
        settle()
    }

    fun back() {
        activity.onBackPressed()
        settle()
    }

    fun dialogViews(): List<View> =
        // The top one still showing: closing a dialog shows the one below it again.
        ShadowDialog.getShownDialogs().lastOrNull { it.isShowing }?.let { views(it.window!!.decorView) } ?: emptyList()

    fun views(root: View = activity.window.decorView): List<View> =
        if (!root.isShown) emptyList()
        else listOf(root) + ((root as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { views(g.getChildAt(it)) } } ?: emptyList())

    /** What the screen shows (and a dialog over it): texts, buttons as [text], fields as <hint: text>. */
    fun screen(): String = (views() + dialogViews()).mapNotNull {
        when (it) {
            is WebView -> it.url?.let(::pageText)
            is EditText -> "<${it.hint ?: ""}: ${it.text}>"
            is Chip -> "[${it.text}]" + (if (it.isCheckable) checked(it) else "") + disabled(it)
            is CompoundButton -> "[${it.text}]" + checked(it) + disabled(it)
            is Button -> "[${it.text}]" + disabled(it)
            is TextView -> it.text?.toString()?.takeIf { t -> t.isNotBlank() }?.plus(disabled(it))
            else -> null
        }
    }.joinToString("\n")

    private fun checked(v: CompoundButton) = if (v.isChecked) " (checked)" else " (not checked)"

    private fun disabled(v: View) = if (v.isClickable && !v.isEnabled) " (disabled)" else ""

    /** The text of a web view's page (an app asset or a served page), as a device's engine would show it. */
    private fun pageText(url: String): String = runCatching {
        val html = if (url.startsWith(ASSETS)) activity.assets.open(url.removePrefix(ASSETS)).reader().readText() else URL(url).readText()
        html.replace(Regex("<head>.*</head>|<[^>]*>", RegexOption.DOT_MATCHES_ALL), "\n").lines().map { it.trim() }.filter { it.isNotEmpty() }.joinToString("\n")
    }.getOrElse { "(page $url: $it)" }

    private const val ASSETS = "file:///android_asset/"
}
