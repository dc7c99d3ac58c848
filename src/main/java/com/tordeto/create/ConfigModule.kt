/*
 * Wires the configuration feature into Koin. Long-lived services and the local config store are
 * singletons, interactors are rebuilt on each request, and screen models are registered either as
 * Android view models or as plain factories. Every get() resolves a constructor argument by its
 * expected type, so each dependency named here must be declared in some module loaded into the
 * same Koin application, or creation fails when it is first requested. The cast on each interactor
 * factory makes Koin bind it under its interface type, which is the type consumers ask for.
 */
package com.tordeto.create

import com.tordeto.create.domain.analytics.AnalyticsManager
import com.tordeto.create.domain.config.ConfigDataSource
import com.tordeto.create.ui.changelog.Changelog
import com.tordeto.create.ui.onboarding.request_permissions.RequestPermissionViewModel
import com.tordeto.create.ui.update_alert.UpdateAlertViewModel
import com.tordeto.create.ui.user_profile.UserProfileViewModel
import com.tordeto.create.ui.user_profile.about_app.analytics.AnalyticsPermissionViewModel
import com.tordeto.create.ui.user_profile.contact.ContactViewModel
import com.tordeto.create.ui.user_profile.notifications.NotificationsConfigViewModel
import com.tordeto.create.usecases.config.AcceptTermsAndPrivacyInteractor
import com.tordeto.create.usecases.config.DidDismissBackgroundLocationPopupInteractor
import com.tordeto.create.usecases.config.DismissBackgroundLocationPopupInteractor
import com.tordeto.create.usecases.config.GetAnalyticsPermissionInteractor
import com.tordeto.create.usecases.config.GetConfigInteractor
import com.tordeto.create.usecases.config.GetCurrentWifiConnectionInteractor
import com.tordeto.create.usecases.config.GetTypeformConfigInteractor
import com.tordeto.create.usecases.config.GetUserProfileWebSectionsInteractor
import com.tordeto.create.usecases.config.NeedsTermsApprovalInteractor
import com.tordeto.create.usecases.config.RefreshConfigInteractor
import com.tordeto.create.usecases.config.ScanWifiConnectionsInteractor
import com.tordeto.create.usecases.config.ToggleAnalyticsPermissionInteractor
import com.tordeto.create.utils.NetworkMonitor
import com.tordeto.create.utils.NotificationsHandler
import org.koin.android.ext.koin.androidContext
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

internal val configModule = module {

    // single keeps one shared monitor, so the Wi-Fi interactor below and any other consumer see
    // the same instance.
    single { NetworkMonitor(context = get()) }

    // The explicit type argument binds this one instance under ConfigDataSource, so requests for
    // the interface receive it rather than needing the local class.
    single<ConfigDataSource> { ConfigDataLocalStorage(context = get(), moshi = get()) }

    // One manager for the whole application, so the permission interactor it receives is resolved
    // once, when the manager is created, even though that interactor is declared as a factory.
    single {
        AnalyticsManager(
            context = get(),
            isLoggedUseCase = get(),
            deviceInfoProvider = get(),
            getAnalyticsPermissionInteractor = get()
        )
    }

    single {
        NotificationsHandler(context = get())
    }

    single { Changelog(moshi = get()) }

    factory { RefreshConfigInteractorImpl(gateway = get()) as RefreshConfigInteractor }

    factory { GetConfigInteractorImpl(gateway = get()) as GetConfigInteractor }

    factory { AcceptTermsAndPrivacyInteractorImpl(gateway = get()) as AcceptTermsAndPrivacyInteractor }

    factory { NeedsTermsApprovalInteractorImpl(gateway = get()) as NeedsTermsApprovalInteractor }

    // Unlike its neighbours, this interactor reads from the shared NetworkMonitor instead of a
    // gateway.
    factory { GetCurrentWifiConnectionInteractorImpl(networkMonitor = get()) as GetCurrentWifiConnectionInteractor }

    factory { ScanWifiConnectionsInteractorImpl(gateway = get()) as ScanWifiConnectionsInteractor }

    factory { GetAnalyticsPermissionInteractorImpl(gateway = get()) as GetAnalyticsPermissionInteractor }

    factory { ToggleAnalyticsPermissionInteractorImpl(gateway = get()) as ToggleAnalyticsPermissionInteractor }

    factory { DismissBackgroundLocationPopupInteractorImpl(gateway = get()) as DismissBackgroundLocationPopupInteractor }

    factory { DidDismissBackgroundLocationPopupImpl(gateway = get()) as DidDismissBackgroundLocationPopupInteractor }

    // viewModel ties the instance to the Android ViewModel lifecycle of the requesting screen
    // instead of building a new one on every request.
    viewModel { RequestPermissionViewModel(backgroundLocationPermissionInteractor = get(), context = get()) }

    viewModel {
        UserProfileViewModel(
            notificationsHandler = get(),
            getUserProfileWebSectionsInteractor = get(),
            getInfoInteractor = get(),
            clearRemoteNotificationsInteractor = get(),
            clearLocalDataInteractor = get(),
            context = get()
        )
    }

    viewModel { AnalyticsPermissionViewModel(getAnalyticsPermission = get(), toggleAnalyticsPermission = get()) }

    // Declared with factory, so every request builds a new instance and no ViewModel store retains
    // it.
    factory { ContactViewModel(getInfoInteractor = get(), context = get()) }

    factory {
        UpdateAlertViewModel(
            packageName = androidContext().packageName,
            getInfoInteractor = get(),
            getConfigInteractor = get()
        )
    }

    factory {
        NotificationsConfigViewModel(
            monitorField = get(),
            getNotificationsFields = get(),
            updateNotificationsConfig = get()
        )
    }

    factory { GetTypeformConfigInteractorImpl(gateway = get()) as GetTypeformConfigInteractor }

    factory { GetUserProfileWebSectionsInteractorImpl(gateway = get()) as GetUserProfileWebSectionsInteractor }
}
