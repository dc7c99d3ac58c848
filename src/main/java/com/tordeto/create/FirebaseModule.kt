/*
 * Exposes the Firebase analytics, messaging, crashlytics and remote config instances as Koin
 * singletons, so other definitions can inject them by type.
 */
package com.tordeto.create

import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.firebase.crashlytics.ktx.crashlytics
import com.google.firebase.ktx.Firebase
import com.google.firebase.messaging.FirebaseMessaging
import com.google.firebase.messaging.ktx.messaging
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.ktx.remoteConfig
import com.google.firebase.remoteconfig.ktx.remoteConfigSettings
import com.ikohs.home.R
import org.koin.dsl.module
import java.util.concurrent.TimeUnit

val firebaseModule = module {
    single<FirebaseAnalytics> {
        Firebase.analytics
    }

    single<FirebaseMessaging> {
        Firebase.messaging
    }

    single<FirebaseCrashlytics> {
        Firebase.crashlytics
    }

    single<FirebaseRemoteConfig> {
        Firebase.remoteConfig.apply {
            setConfigSettingsAsync(remoteConfigSettings {
                // Fetched config is treated as fresh for six hours (21600 seconds) before a new
                // fetch may reach the server.
                minimumFetchIntervalInSeconds = TimeUnit.HOURS.toSeconds(6)
            })
            // Bundled defaults answer lookups until a fetch activates remote values; both setters
            // are asynchronous and their results are not awaited here.
            setDefaultsAsync(R.xml.remote_config_defaults)
        }
    }
}
