package com.tordeto.create

import android.app.Activity
import android.content.Intent
import android.graphics.Typeface
import com.arasthel.navigation.AppNavigator
import com.arasthel.navigation.navigators.MainActivityNavigator
import com.arasthel.navigation.navigators.vertical
import com.arasthel.navigation.screen.GeneratedScreenRegistry
import com.facebook.drawee.backends.pipeline.Fresco
import com.facebook.react.views.text.ReactFontManager
import com.fasterxml.jackson.databind.ObjectMapper
import com.google.android.gms.maps.model.LatLng
import com.ikohs.home.R
import com.tordeto.create.data.api.common.APIClient
import com.tordeto.create.data.api.common.APIClientImpl
import com.tordeto.create.data.api.common.cookie.InMemoryCookieJar
import com.tordeto.create.data.api.common.interceptors.AuthHeadersInterceptor
import com.tordeto.create.data.api.common.interceptors.CommonHeadersInterceptor
import com.tordeto.create.tuya.CurrentTuyaHomeHolder
import com.tordeto.create.ui.base.ModalScreen
import com.tordeto.create.ui.devices.settings.DeviceSettingsActivity
import com.tordeto.create.ui.devices.settings.device_sharing.ShareDeviceOnlyScreen
import com.tordeto.create.ui.scenes.select_location.GeofenceSelectionActivity
import com.tordeto.create.utils.ApplicationVisibleChecker
import com.tordeto.create.utils.NetworkMonitor
import com.tuya.smart.commonbiz.bizbundle.family.api.AbsBizBundleFamilyService
import com.tuya.smart.home.sdk.TuyaHomeSdk
import com.tuya.smart.optimus.sdk.TuyaOptimusSdk
import com.tuya.smart.wrapper.api.TuyaWrapper
import dagger.hilt.android.HiltAndroidApp
import java.security.Security
import org.bouncycastle.jce.provider.BouncyCastleProvider
import org.koin.android.ext.android.get
import org.koin.android.ext.koin.androidContext
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.context.startKoin
import org.koin.dsl.module

@HiltAndroidApp
class CreateApplication : Hilt_CreateApplication() {

    override fun onCreate() {
        super.onCreate()
        // TuyaPasswordDecoder asks for the "BC" provider by name.
        Security.addProvider(BouncyCastleProvider())
        // Koin must start before the lifecycle callback and the Tuya router run, since both
        // resolve dependencies through get().
        startKoin {
            androidContext(applicationContext)
            modules(
                routerModule(),
                apiModule(),
                dataModule(),
                storageModule(),
                configModule(),
                sessionModule(),
                countriesModule(),
                deviceModule(),
                homesModule(),
                profileModule(),
                scenesModule(),
                recipesModule(),
                ecommerceModule(),
                firebaseModule()
            )
        }
        registerActivityLifecycleCallbacks(
            ApplicationVisibleChecker { isVisible ->
                val networkMonitor = get<NetworkMonitor>()
                if (isVisible) {
                    networkMonitor.start()
                } else {
                    networkMonitor.stop()
                }
            }
        )
        // The Tuya router is registered before AppNavigator is initialized. This works because the
        // router reads AppNavigator.activityNavigator only when a route fires.
        setupTuya()
        setupNavigation()
    }

    private fun setupNavigation() {
        val configuration = AppNavigator.Configuration()
        configuration.screenRegistry = GeneratedScreenRegistry()
        configuration.activityNavigator = MainActivityNavigator()
        AppNavigator.initialize(this, configuration)
    }

    fun routerModule() = module {
        factory { AppRouterFactory(this, it) }
        // One shared handler for the whole app.
        single { DeepLinkHandlerFactory(this, it) }
    }

    fun dataModule() = module {
        CreateApplicationDataModule(this)
    }

    fun profileModule() = module {
        // Kept as a single so the visibility callback controls the one monitor the rest of the app
        // uses.
        single { NetworkMonitorSingleton(this, it) }
    }

    fun apiModule() = module {
        // A factory, so each injection gets a new client. They still share one cookie jar, because
        // InMemoryCookieJar is a single.
        factory<APIClient> { APIClientImpl(get<CommonHeadersInterceptor>(), get<AuthHeadersInterceptor>(), get<ObjectMapper>(), get<InMemoryCookieJar>()) }
        factory<AuthHeadersInterceptor> { AuthHeadersInterceptor() }
        factory<CommonHeadersInterceptor> { CommonHeadersInterceptor(applicationContext) }
        // Single, so cookies set through one APIClient are visible to every other.
        single<InMemoryCookieJar> { InMemoryCookieJar(applicationContext) }
        factory { ObjectMapperFactory(this, it) }
    }

    fun storageModule() = module {
        factory { StorageSharedPreferencesFactory(this@CreateApplication)(this, it) }
        factory { StorageUserPersistorFactory(this, it) }
        factory { StorageSecureKeyStoreFactory(this@CreateApplication)(this, it) }
    }

    fun countriesModule() = module {
        CreateApplicationCountriesModule(this)
    }

    fun configModule() = module {
        single { ConfigDataSourceSingleton(this, it) }
        single { AnalyticsManagerFactory(this, it) }
        factory { NotificationsHandlerFactory(this, it) }
        factory { ChangelogFactory(this, it) }
        factory { RefreshConfigInteractorFactory(this, it) }
        factory { GetConfigInteractorFactory(this, it) }
        factory { AcceptTermsAndPrivacyInteractorFactory(this, it) }
        factory { NeedsTermsApprovalInteractorFactory(this, it) }
        factory { DismissBackgroundLocationPopupInteractorFactory(this, it) }
        factory { DidDismissBackgroundLocationPopupInteractorFactory(this, it) }
        viewModel { RequestPermissionViewModelDefinition(this, it) }
        viewModel { UpdateAlertViewModelDefinition(this, it) }
    }

    fun sessionModule() = module {
        // A single: the session (current user, guest state) lives in this one object.
        single { SessionManagerFactory(this, it) }
        factory { TuyaSessionManagerFactory(this, it) }
        single { CookieManagerFactory(this, it) }
        factory { ProfileDataSourceFactory(this, it) }
        factory { LoginInteractorFactory(this, it) }
        factory { LogoutInteractorFactory(this, it) }
        factory { RegisterInteractorFactory(this, it) }
        factory { ResetPasswordInteractorFactory(this, it) }
        factory { RefreshSessionInteractorFactory(this, it) }
        factory { RefreshUserProfileInteractorFactory(this, it) }
        factory { GetCurrentUserProfileInteractorFactory(this, it) }
        viewModel { InitialScreenViewModelFactory(this, it) }
        viewModel { LoginViewModelFactory(this, it) }
        viewModel { GuestLoginViewModelFactory(this, it) }
        viewModel { ResetPasswordViewModelFactory(this, it) }
        viewModel { RegisterViewModelFactory(this, it) }
        viewModel { SplashViewModelFactory(this, it) }
    }

    fun deviceModule() = module {
    }

    fun homesModule() = module {
    }

    fun scenesModule() = module {
    }

    fun recipesModule() = module {
    }

    fun ecommerceModule() = module {
    }

    fun firebaseModule() = firebaseModule

    private fun setupTuya() {
        Fresco.initialize(this)
        TuyaHomeSdk.setDebugMode(false)
        TuyaHomeSdk.init(this)
        TuyaWrapper.init(this) { errorCode, urlBuilder ->
            println("Error($errorCode): URL not found: $urlBuilder")
        }
        TuyaWrapper.registerRouter { mUrlBuilder, callback ->
            if (mUrlBuilder == null) {
                // A null builder is handed straight back to the default routing.
                callback.onContinue(mUrlBuilder)
                return@registerRouter
            }
            val context = mUrlBuilder.context
            when (mUrlBuilder.target) {
                "dev_share_edit" -> {
                    // If the id is missing or not a String, the request is dropped without calling
                    // onContinue, so nothing opens.
                    val devId = mUrlBuilder.params.get("intent_devid") as? String
                        ?: return@registerRouter
                    AppNavigator.activityNavigator.push(
                        ModalScreen(
                            ShareDeviceOnlyScreen(
                                deviceId = devId
                            )
                        ).vertical()
                    )
                }

                "panelMore" -> {
                    // A missing or non-String id still opens the settings screen, with a null
                    // "device_id" extra.
                    val deviceId = mUrlBuilder.params.get("extra_panel_dev_id")
                    val settingsIntent = Intent(context, DeviceSettingsActivity::class.java).apply {
                        putExtra("device_id", deviceId as? String)
                    }
                    context.startActivity(settingsIntent)
                }

                "panelAction" -> {
                    val deviceId = mUrlBuilder.params.get("extra_panel_dev_id")
                    val settingsIntent = Intent(context, DeviceSettingsActivity::class.java).apply {
                        putExtra("device_id", deviceId as? String)
                    }
                    context.startActivity(settingsIntent)
                }

                "map_geofence" -> {
                    // Both coordinates must be boxed Doubles. A numeric value of another type,
                    // such as an Integer, casts to null, and the screen opens with no location.
                    val latitude = mUrlBuilder.params.get("lat") as? Double
                    val longitude = mUrlBuilder.params.get("lng") as? Double
                    val location = if (latitude != null && longitude != null) {
                        LatLng(latitude, longitude)
                    } else {
                        null
                    }
                    val settingsIntent = Intent(context, GeofenceSelectionActivity::class.java).apply {
                        putExtra("location", location)
                        // The request code travels both as an extra and as the result request
                        // code.
                        putExtra("resultCode", mUrlBuilder.requestCode)
                    }
                    // startActivityForResult needs an Activity. With any other context the request
                    // is dropped without onContinue.
                    if (context !is Activity) return@registerRouter
                    context.startActivityForResult(settingsIntent, mUrlBuilder.requestCode)
                }

                else -> callback.onContinue(mUrlBuilder)
            }
        }
        // CurrentTuyaHomeHolder answers the Tuya bundles that ask for the family service.
        TuyaWrapper.registerService(
            AbsBizBundleFamilyService::class.java,
            CurrentTuyaHomeHolder
        )
        TuyaOptimusSdk.init(this)

        ReactFontManager.getInstance().apply {
            // Resources.getFont needs API level 26 or higher.
            val regularTypeface = resources.getFont(R.font.public_sans_regular)
            val boldTypeface = resources.getFont(R.font.public_sans_bold)
            setTypeface("", Typeface.NORMAL, regularTypeface)
            setTypeface("", Typeface.BOLD, boldTypeface)
        }
    }
}
