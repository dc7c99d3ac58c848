/*
 * Hosts the app's fragment navigator and routes each launching or new intent to a screen. Both
 * onCreate and onNewIntent read a MainScreenKey from the intent. When the key wraps a screen, the
 * theme depends on whether that screen is a SplashKey, and the navigator either pops back to the
 * screen or resets to it. Without a key, AppRouter sets up the initial navigation. After routing,
 * a DEEPLINK string extra is parsed as a URI and passed to DeepLinkHandler, and each resume logs
 * an app-open event and the current day/night theme.
 */
package com.tordeto.create.ui

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.content.res.Configuration
import android.os.Build
import android.os.Bundle
import android.util.Log
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatDelegate
import androidx.core.content.ContextCompat
import androidx.core.net.toUri
import com.arasthel.navigation.annotations.RegisterScreen
import com.arasthel.navigation.navigators.FragmentNavigator
import com.arasthel.navigation.navigators.fade
import com.arasthel.navigation.navigators.getScreenOrNull
import com.google.firebase.ktx.Firebase
import com.google.firebase.messaging.ktx.messaging
import com.ikohs.home.R
import com.tordeto.create.domain.analytics.AnalyticsEvent
import com.tordeto.create.domain.analytics.AnalyticsManager
import com.tordeto.create.ui.base.BaseActivity
import com.tordeto.create.ui.base.ParcelableScreen
import com.tordeto.create.ui.onboarding.AppRouter
import com.tordeto.create.ui.splash.SplashKey
import com.tordeto.create.utils.DeepLinkHandler
import kotlinx.coroutines.tasks.await
import kotlinx.parcelize.Parcelize
import org.koin.core.KoinComponent
import org.koin.core.inject

@RegisterScreen(MainScreenKey::class)
class MainActivity : BaseActivity(), KoinComponent {

    companion object {
        const val DEEPLINK = "deeplink"
    }

    /**
     * Bound on the first setup call and reused afterwards, so a new intent navigates within the
     * same container instead of binding another.
     */
    private var childNavigator: FragmentNavigator? = null
    private val appRouter: AppRouter by inject()
    private val analyticsManager: AnalyticsManager by inject()
    private val deepLinkHandler: DeepLinkHandler by inject()

    /**
     * The result callback is empty, so a denied notification permission changes nothing in this
     * activity.
     */
    private val requestPermissionLauncher =
        registerForActivityResult(ActivityResultContracts.RequestPermission()) {
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        // The theme is chosen before the window and content view are created so it applies to them.
        val startScreen = getScreenOrNull(intent, MainScreenKey::class.java)?.screen
        // When the intent carries no screen key, no theme is set here and the activity keeps the
        // theme it already has.
        if (startScreen != null) {
            setTheme(if (startScreen is SplashKey) R.style.SplashTheme else R.style.AppTheme)
        }
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main)
        setupAppFragmentNavigator(intent = intent)
        handleIntent(intent)
        askNotificationPermission()
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        setupAppFragmentNavigator(intent = intent)
        intent?.let {
            handleIntent(it)
        }
    }

    private fun setupAppFragmentNavigator(intent: Intent?) {
        val navigator = childNavigator ?: bindChildNavigator(R.id.nav_host_fragment)
        childNavigator = navigator

        val screen = getScreenOrNull(intent, MainScreenKey::class.java)?.screen
        when {
            screen != null -> {
                if (screen is SplashKey) {
                    setTheme(R.style.SplashTheme)
                } else {
                    setTheme(R.style.AppTheme)
                }
                // If a screen of the same class is already in the navigator, it pops back to it;
                // otherwise it clears the stack and shows the screen with a fade.
                if (navigator.contains(screen::class.java)) {
                    navigator.popToRoot(screen)
                } else {
                    navigator.reset(fade(screen))
                }
            }

            else -> appRouter.setupInitialNavigation()
        }
    }

    override fun onResume() {
        super.onResume()
        analyticsManager.log(AnalyticsEvent.AppOpen)
        sendAppThemeAnalytics()
    }

    private fun sendAppThemeAnalytics() {
        // The default night mode is set to follow the system before the uiMode night bits are
        // read, and it is set back to always-light once the event is logged.
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM)
        // Masking keeps only the night bits, so other uiMode flags do not affect the match below.
        val currentNightMode = resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK
        val theme = when (currentNightMode) {
            Configuration.UI_MODE_NIGHT_YES -> "dark"
            Configuration.UI_MODE_NIGHT_NO -> "light"
            else -> "unknown"
        }
        analyticsManager.log(AnalyticsEvent.AppTheme(theme))
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO)
    }

    private fun handleIntent(intent: Intent) {
        // Intents without the DEEPLINK string extra are ignored; otherwise the value is converted
        // with toUri and handed to the handler.
        intent.getStringExtra(DEEPLINK)?.let {
            val uri = it.toUri()
            deepLinkHandler.handle(uri)
        }
    }

    private fun askNotificationPermission() {
        // This is only necessary for API level >= 33 (TIRAMISU)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            // The system dialog is launched only while the permission is not yet granted, so users
            // who granted it see no prompt on later creations.
            if (ContextCompat.checkSelfPermission(
                    this,
                    Manifest.permission.POST_NOTIFICATIONS
                ) !=
                PackageManager.PERMISSION_GRANTED
            ) {
                requestPermissionLauncher.launch(Manifest.permission.POST_NOTIFICATIONS)
            }
        }
    }

    private suspend fun Activity.logFcmToken() {
        // runCatching sends a failed token fetch to the failure branch, so this suspend function
        // logs a message instead of throwing to its caller.
        runCatching {
            Firebase.messaging.token.await()
        }.onSuccess { token ->
            Log.d("FCM TOKEN", token)
        }.onFailure {
            Log.d("FCM TOKEN", "Could not be retrieved")
        }
    }
}

/**
 * Wraps the target screen so it can travel in an intent as a parcel and be read back with
 * getScreenOrNull in this activity.
 */
@Parcelize
data class MainScreenKey(
    val screen: ParcelableScreen,
) : ParcelableScreen
