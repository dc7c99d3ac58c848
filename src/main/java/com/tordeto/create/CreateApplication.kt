/*
 * Sets up process-wide services when the Android application starts. It registers the BouncyCastle
 * security provider, starts Koin with fourteen dependency modules, ties a network monitor to
 * whether the app is visible, starts the Tuya SDKs with a router for a few Tuya page targets, and
 * configures the screen navigator. onCreate fixes the order: Koin has to be running before the
 * visibility callback resolves NetworkMonitor from it. The module functions only declare
 * definitions, and Koin builds the objects when something asks for them. The Tuya router opens
 * device sharing, device settings or geofence screens for the targets it knows and hands every
 * other target back to Tuya.
 */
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
import com.tordeto.create.usecases.devices.PairWithBleDeviceInteractor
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
import org.koin.core.qualifier.named
import org.koin.dsl.module

/**
 * The application uses two injection systems side by side: Hilt through the annotation and base
 * class, and Koin through the startKoin call in onCreate.
 */
@HiltAndroidApp
class CreateApplication : Hilt_CreateApplication() {

    override fun onCreate() {
        // super.onCreate runs first so the Hilt base class finishes its setup before Koin and the
        // SDKs start.
        super.onCreate()
        // TuyaPasswordDecoder asks for the "BC" provider by name.
        Security.addProvider(BouncyCastleProvider())
        // androidContext gives every definition access to the application context. All fourteen
        // modules are loaded in this one call, so definitions in one module can resolve types
        // declared in another.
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
        // The lambda gets true when the app becomes visible, which starts network monitoring, and
        // false when it stops being visible, which stops it. Monitoring therefore runs only while
        // the app is on screen.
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
        setupTuya()
        setupNavigation()
    }

    private fun setupNavigation() {
        // The screen registry and activity navigator must be set on the configuration before
        // initialize, because initialize receives the finished configuration.
        val configuration = AppNavigator.Configuration()
        configuration.screenRegistry = GeneratedScreenRegistry()
        configuration.activityNavigator = MainActivityNavigator()
        AppNavigator.initialize(this, configuration)
    }

    fun routerModule() = module {
        // factory builds a new router on every request, while single keeps one deep link handler
        // per Koin application. The handler is built lazily on first use, and each later request
        // gets that same object.
        factory { AppRouterFactory(this, it) }
        single { DeepLinkHandlerFactory(this, it) }
    }

    fun dataModule() = module {
        // this is the Module being built, so this call adds its definitions directly to the module
        // instead of declaring one definition here.
        CreateApplicationDataModule(this)
    }

    fun profileModule() = module {
        // Inside every definition lambda, this is the resolving Koin scope and it holds the
        // parameters passed to get, both forwarded unchanged to the named definition.
        single { NetworkMonitorSingleton(this, it) }
        factory { ProfileModuleDefinition1(this, it) }
        factory { ProfileModuleDefinition2(this, it) }
        factory { GetAnalyticsPermissionInteractorFactory(this, it) }
        factory { ToggleAnalyticsPermissionInteractorFactory(this, it) }
        viewModel { UserProfileViewModelDefinition(this, it) }
        viewModel { UserInfoProfileViewModelDefinition(this, it) }
        viewModel { UserSecurityProfileViewModelDefinition(this, it) }
        viewModel { PreferencesViewModelDefinition(this, it) }
        viewModel { NotificationsConfigViewModelDefinition(this, it) }
        viewModel { ContactViewModelDefinition(this, it) }
        viewModel { AnalyticsPermissionViewModelDefinition(this, it) }
    }

    fun apiModule() = module {
        // A new client is built on every request. It is wired from two header interceptors, the
        // shared ObjectMapper definition and the cookie jar, each resolved from this same module.
        factory<APIClient> { APIClientImpl(get<CommonHeadersInterceptor>(), get<AuthHeadersInterceptor>(), get<ObjectMapper>(), get<InMemoryCookieJar>()) }
        factory<AuthHeadersInterceptor> { AuthHeadersInterceptor() }
        factory<CommonHeadersInterceptor> { CommonHeadersInterceptor(applicationContext) }
        // Because the clients are factories but the jar is a single, every client gets the same
        // InMemoryCookieJar instance.
        single<InMemoryCookieJar> { InMemoryCookieJar(applicationContext) }
        factory { ObjectMapperFactory(this, it) }
    }

    fun storageModule() = module {
        // The Application is passed once to build the definition object, which is then called at
        // once with the scope and parameters. A new object is constructed on every resolution.
        factory { StorageSharedPreferencesFactory(this@CreateApplication)(this, it) }
        factory { StorageUserPersistorFactory(this, it) }
        factory { StorageSecureKeyStoreFactory(this@CreateApplication)(this, it) }
    }

    fun countriesModule() = module {
        // this is the Module under construction, so the countries definitions are added straight
        // into it.
        CreateApplicationCountriesModule(this)
    }

    fun configModule() = module {
        // The config data source and analytics manager are singles, so every interactor created by
        // the factories below shares one instance of each.
        single { ConfigDataSourceSingleton(this, it) }
        single { AnalyticsManagerFactory(this, it) }
        factory { NotificationsHandlerFactory(this, it) }
        factory { ChangelogFactory(this, it) }
        factory { RefreshConfigInteractorFactory(this, it) }
        factory { GetConfigInteractorFactory(this, it) }
        factory { GetUserProfileWebSectionsInteractorFactory(this, it) }
        factory { GetTypeformConfigInteractorFactory(this, it) }
        factory { GetWebViewIgnoredURLsInteractorDefinition(this, it) }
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
        // Unlike the session manager above, the Tuya session manager is a factory, so each request
        // gets a fresh one.
        factory { TuyaSessionManagerFactory(this, it) }
        // One cookie manager per Koin application, built on first request.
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
        // The Tuya device service and the Wi-Fi access point scanner are singles shared by all
        // pairing screens. The rest of this module is built anew per request or per ViewModel.
        single { TuyaDeviceServiceFactory(this, it) }
        single { WifiAPScannerDefinition(this, it) }
        factory { CreateApplicationDeviceModule1(this, it) }
        factory { DeviceManagerDefinition(this, it) }
        factory { LocationManagerDefinition(this, it) }
        factory { BluetoothHelperDefinition(this, it) }
        factory { GetCurrentWifiConnectionInteractorFactory(this, it) }
        factory { ScanWifiConnectionsInteractorFactory(this, it) }
        factory { GetPairingTokenInteractorDefinition(this, it) }
        factory { PairWithWifiDeviceInteractorDefinition(this, it) }
        // The explicit type parameter registers this definition under the
        // PairWithBleDeviceInteractor type. Callers must request it by that type to resolve it.
        factory<PairWithBleDeviceInteractor> { PairWithBleDeviceInteractorDefinition(this, it) }
        factory { RenameDeviceInteractorDefinition(this, it) }
        factory { ShareDeviceInteractorFactory(this, it) }
        factory { GetSharedUsersForDeviceInteractorFactory(this, it) }
        factory { UpgradeFWInteractorFactory(this, it) }
        factory { RemoveReceivedSharedDeviceInteractorFactory(this, it) }
        factory { RemoveUserFromSharedDeviceInteractorFactory(this, it) }
        factory { RenameSharedUserInteractorFactory(this, it) }
        factory { CreateApplicationDeviceModule10(this, it) }
        factory { CreateApplicationDeviceModule11(this, it) }
        factory { CreateApplicationDeviceModule12(this, it) }
        factory { CreateApplicationDeviceModule13(this, it) }
        factory { CreateApplicationDeviceModule14(this, it) }
        factory { CreateApplicationDeviceModule15(this, it) }
        factory { CreateApplicationDeviceModule16(this, it) }
        viewModel { DeviceModelSelectionViewModelFactory(this, it) }
        viewModel { PairingScanningViewModelFactory(this, it) }
        viewModel { PairingSuccessViewModelFactory(this, it) }
        viewModel { PairingWifiCredentialsViewModelFactory(this, it) }
        viewModel { PairingWifiTutorialViewModelFactory(this, it) }
        viewModel { DeviceSettingsViewModelFactory(this, it) }
        viewModel { PairingModeSelectionViewModelDefinition(this, it) }
        viewModel { PairingNavigatorViewModelDefinition(this, it) }
        viewModel { SharedDeviceUserViewModelDefinition(this, it) }
        viewModel { ShareDeviceWithUserViewModelDefinition(this, it) }
        viewModel { UpgradeFWUpdatingViewModelDefinition(this, it) }
    }

    fun homesModule() = module {
        // The local home data source and home repository are singles, so current-home state read
        // and written by the interactors below goes through one shared object of each.
        single { LocalHomeDataSourceDefinition(this, it) }
        single { HomeRepositoryFactory(this, it) }
        factory { RemoteHomeDataSourceFactory(this, it) }
        factory { WeatherDataSourceFactory(this, it) }
        factory { TuyaHomeManagerWrapperFactory(this, it) }
        factory { TuyaHomeMemberWrapperFactory(this, it) }
        factory { GeocoderWrapperFactory(this, it) }
        factory { AddHomeInteractorDefinition(this, it) }
        factory { GetCurrentHomeInteractorFactory(this, it) }
        factory { GetHomesInteractorFactory(this, it) }
        factory { SetCurrentHomeInteractorDefinition(this, it) }
        factory { RefreshHomesInteractorFactory(this, it) }
        factory { UpdateHomeInteractorDefinition(this, it) }
        factory { RemoveHomeInteractorDefinition(this, it) }
        factory { GetHomeMembersInteractorFactory(this, it) }
        factory { ShareHomeInteractorFactory(this, it) }
        factory { UpdateHomeMemberInteractorFactory(this, it) }
        factory { RemoveHomeMemberInteractorFactory(this, it) }
        factory { GetWeatherInteractorFactory(this, it) }
        factory { HomeNeedsLocationInteractorDefinition(this, it) }
        factory { LocationRequestedForHomeInteractorDefinition(this, it) }
        viewModel { AddHomeViewModelFactory(this, it) }
        viewModel { HomeMemberViewModelFactory(this, it) }
        viewModel { ShareHomeWithUserViewModelFactory(this, it) }
        viewModel { LocationSelectionViewModelFactory(this, it) }
        viewModel { DeviceListViewModelFactory(this, it) }
        viewModel { MainNavigationViewModelFactory(this, it) }
    }

    /**
     * Returns the top-level scenesModule value instead of building a module here.
     */
    fun scenesModule() = scenesModule

    fun recipesModule() = module {
        // The qualifiers let the two snake-case mappers be requested apart. A consumer has to ask
        // with named("recipes") or named("search") to get the matching one.
        factory(named("recipes")) { SnakeCaseObjectMapperDefinition(this, it) }
        factory(named("search")) { SnakeCaseObjectMapperDefinitionAlt(this, it) }
        factory { RecipesAPIClientDefinition(this, it) }
        factory { RecipesSearchAPIClientDefinition(this, it) }
        // The data sources keep their pages and caches, so each is one shared object.
        single { RecipesDataSourceDefinition(this, it) }
        single { RecipeCategoriesDataSourceDefinition(this, it) }
        single { RecipeTagsDataSourceDefinition(this, it) }
        single { SearchRecipesDataSourceDefinition(this, it) }
        single { WishlistDataSourceDefinition(this, it) }
        factory { GetRecipesCountryInteractorDefinition(this, it) }
        factory { LoadNewRecipesInteractorDefinition(this, it) }
        factory { LoadMoreRecipesInteractorDefinition(this, it) }
        factory { ApplyRecipeFiltersInteractorDefinition(this, it) }
        factory { GetRecipeByIdInteractorDefinition(this, it) }
        factory { GetRecipeBySlugInteractorDefinition(this, it) }
        factory { GetRecipeCategoriesInteractorDefinition(this, it) }
        factory { GetRecipeTagByIdInteractorDefinition(this, it) }
        factory { GetRecipeProductMappingsInteractorDefinition(this, it) }
        factory { SearchRecipeTagsInteractorDefinition(this, it) }
        factory { SearchRecipesInteractorDefinition(this, it) }
        factory { WishlistInteractorDefinition(this, it) }
        viewModel { RecipesListViewModelDefinition(this, it) }
        viewModel { RecipeDetailViewModelDefinition(this, it) }
        viewModel { SearchRecipesViewModelDefinition(this, it) }
        viewModel { SearchRecipeIngredientsViewModelDefinition(this, it) }
        viewModel { WishlistViewModelDefinition(this, it) }
    }

    fun ecommerceModule() = module {
        // Only one definition: the e-commerce home screen's ViewModel.
        viewModel { EcommerceHomeViewModelDefinition(this, it) }
    }

    /**
     * Returns the top-level firebaseModule value, as scenesModule does above.
     */
    fun firebaseModule() = firebaseModule

    private fun setupTuya() {
        // Fresco is initialised before the Tuya SDKs so its image pipeline is ready before
        // anything that uses it.
        Fresco.initialize(this)
        // Debug mode is turned off before TuyaHomeSdk.init, so the SDK starts with it already off.
        TuyaHomeSdk.setDebugMode(false)
        TuyaHomeSdk.init(this)
        // The lambda runs when Tuya cannot route a URL. It only prints the error code and the URL
        // builder to standard output, and nothing is opened.
        TuyaWrapper.init(this) { errorCode, urlBuilder ->
            println("Error($errorCode): URL not found: $urlBuilder")
        }
        // Each Tuya navigation request passes through here. A target handled below does not call
        // callback.onContinue, so Tuya's own routing is skipped for it. Targets not listed fall to
        // the else branch and go back to Tuya.
        TuyaWrapper.registerRouter { mUrlBuilder, callback ->
            if (mUrlBuilder == null) {
                callback.onContinue(mUrlBuilder)
                return@registerRouter
            }
            val context = mUrlBuilder.context
            // Matching is by exact target string. panelMore and panelAction do the same thing, and
            // only map_geofence uses the request code.
            when (mUrlBuilder.target) {
                "dev_share_edit" -> {
                    // The device id must be a String. If it is missing or of another type, the
                    // router returns without pushing a screen and without continuing, so nothing
                    // happens.
                    val devId = mUrlBuilder.params.get("intent_devid") as? String
                        ?: return@registerRouter
                    // The sharing screen is wrapped in ModalScreen and pushed with vertical() on
                    // the app's own activity navigator instead of being started through the Tuya
                    // context.
                    AppNavigator.activityNavigator.push(
                        ModalScreen(
                            ShareDeviceOnlyScreen(
                                deviceId = devId
                            )
                        ).vertical()
                    )
                }

                "panelMore" -> {
                    // as? String turns a missing or non-String id into null, and that null is put
                    // in the device_id extra. The settings screen still opens.
                    val deviceId = mUrlBuilder.params.get("extra_panel_dev_id")
                    val settingsIntent = Intent(context, DeviceSettingsActivity::class.java).apply {
                        putExtra("device_id", deviceId as? String)
                    }
                    context.startActivity(settingsIntent)
                }

                "panelAction" -> {
                    // Same handling as panelMore: the same activity is opened with the same
                    // device_id extra.
                    val deviceId = mUrlBuilder.params.get("extra_panel_dev_id")
                    val settingsIntent = Intent(context, DeviceSettingsActivity::class.java).apply {
                        putExtra("device_id", deviceId as? String)
                    }
                    context.startActivity(settingsIntent)
                }

                "map_geofence" -> {
                    // Both values must already be Doubles. A coordinate sent as the String "2.17"
                    // casts to null.
                    val latitude = mUrlBuilder.params.get("lat") as? Double
                    val longitude = mUrlBuilder.params.get("lng") as? Double
                    // A location is built only when both coordinates cast. For example, lat 41.4
                    // and lng 2.17 give LatLng(41.4, 2.17), while lat 41.4 with no lng gives a
                    // null location extra.
                    val location = if (latitude != null && longitude != null) {
                        LatLng(latitude, longitude)
                    } else {
                        null
                    }
                    // The request code is sent twice: as the resultCode extra and as the request
                    // code of startActivityForResult below.
                    val settingsIntent = Intent(context, GeofenceSelectionActivity::class.java).apply {
                        putExtra("location", location)
                        putExtra("resultCode", mUrlBuilder.requestCode)
                    }
                    // startActivityForResult exists only on Activity. With any other context the
                    // router returns without opening the screen or continuing.
                    if (context !is Activity) return@registerRouter
                    context.startActivityForResult(settingsIntent, mUrlBuilder.requestCode)
                }

                else -> callback.onContinue(mUrlBuilder)
            }
        }
        // When a Tuya bundle asks for AbsBizBundleFamilyService, it is given the
        // CurrentTuyaHomeHolder object as the implementation.
        TuyaWrapper.registerService(
            AbsBizBundleFamilyService::class.java,
            CurrentTuyaHomeHolder
        )
        // The Optimus SDK is initialised after the wrapper's router and service registration are
        // in place.
        TuyaOptimusSdk.init(this)

        // Registers the Public Sans regular and bold fonts with React Native's font manager for
        // the NORMAL and BOLD styles. React Native text drawn in those styles then uses these
        // typefaces.
        ReactFontManager.getInstance().apply {
            val regularTypeface = resources.getFont(R.font.public_sans_regular)
            val boldTypeface = resources.getFont(R.font.public_sans_bold)
            setTypeface("", Typeface.NORMAL, regularTypeface)
            setTypeface("", Typeface.BOLD, boldTypeface)
        }
    }
}
