/*
 * Registers the homes feature's Koin definitions into a module supplied by the caller. The flow
 * runs in layers: local, remote and weather data sources feed one shared HomeRepository, and most
 * interactors wrap that repository. The member-sharing interactors skip the repository and use
 * RemoteHomeDataSource directly. Tuya wrappers are built around instances taken from TuyaHomeSdk,
 * and view models sit on top.
 */
package com.tordeto.create

import com.tordeto.create.domain.analytics.AnalyticsManager
import com.tordeto.create.domain.homes.HomeRepository
import com.tordeto.create.domain.homes.HomeRepositoryImpl
import com.tordeto.create.domain.homes.LocalHomeDataSource
import com.tordeto.create.domain.homes.LocalHomeDataSourceImpl
import com.tordeto.create.domain.homes.RemoteHomeDataSource
import com.tordeto.create.domain.homes.RemoteHomeDataSourceImpl
import com.tordeto.create.domain.homes.weather.WeatherDataSource
import com.tordeto.create.domain.homes.weather.WeatherDataSourceImpl
import com.tordeto.create.tuya.TuyaHomeManagerWrapper
import com.tordeto.create.tuya.TuyaHomeManagerWrapperImpl
import com.tordeto.create.tuya.TuyaHomeMemberWrapper
import com.tordeto.create.tuya.TuyaHomeMemberWrapperImpl
import com.tordeto.create.ui.main.home_settings.home_sharing.HomeMemberViewModel
import com.tordeto.create.ui.main.home_settings.home_sharing.ShareHomeWithUserViewModel
import com.tordeto.create.ui.main.location_selection.LocationSelectionViewModel
import com.tordeto.create.usecases.homes.AddHomeInteractor
import com.tordeto.create.usecases.homes.AddHomeInteractorImpl
import com.tordeto.create.usecases.homes.GetCurrentHomeInteractor
import com.tordeto.create.usecases.homes.GetCurrentHomeInteractorImpl
import com.tordeto.create.usecases.homes.GetHomeMembersInteractor
import com.tordeto.create.usecases.homes.GetHomeMembersInteractorImpl
import com.tordeto.create.usecases.homes.GetHomesInteractor
import com.tordeto.create.usecases.homes.GetHomesInteractorImpl
import com.tordeto.create.usecases.homes.GetWeatherInteractor
import com.tordeto.create.usecases.homes.GetWeatherInteractorImpl
import com.tordeto.create.usecases.homes.HomeNeedsLocationInteractor
import com.tordeto.create.usecases.homes.HomeNeedsLocationInteractorImpl
import com.tordeto.create.usecases.homes.LocationRequestedForHomeInteractor
import com.tordeto.create.usecases.homes.LocationRequestedForHomeInteractorImpl
import com.tordeto.create.usecases.homes.RefreshHomesInteractor
import com.tordeto.create.usecases.homes.RefreshHomesInteractorImpl
import com.tordeto.create.usecases.homes.RemoveHomeInteractor
import com.tordeto.create.usecases.homes.RemoveHomeInteractorImpl
import com.tordeto.create.usecases.homes.RemoveHomeMemberInteractor
import com.tordeto.create.usecases.homes.RemoveHomeMemberInteractorImpl
import com.tordeto.create.usecases.homes.SetCurrentHomeInteractor
import com.tordeto.create.usecases.homes.SetCurrentHomeInteractorImpl
import com.tordeto.create.usecases.homes.ShareHomeInteractor
import com.tordeto.create.usecases.homes.ShareHomeInteractorImpl
import com.tordeto.create.usecases.homes.UpdateHomeInteractor
import com.tordeto.create.usecases.homes.UpdateHomeInteractorImpl
import com.tordeto.create.usecases.homes.UpdateHomeMemberInteractor
import com.tordeto.create.usecases.homes.UpdateHomeMemberInteractorImpl
import com.tordeto.create.utils.GeocoderWrapper
import com.tuya.smart.home.sdk.TuyaHomeSdk

import org.koin.android.ext.koin.androidApplication
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.module.Module

/**
 * Implementing (Module) -> Unit lets a caller apply these definitions as HomesModule(module) to a
 * module it builds itself.
 */
internal object HomesModule : (Module) -> Unit {
    override fun invoke(module: Module) {
        // run makes the module the receiver, so each factory, single and viewModel call below
        // registers on it.
        module.run {
            // core
            factory<LocalHomeDataSource> { LocalHomeDataSourceImpl(get()) }
            // Each bare get() is resolved by the constructor's parameter type when an instance is
            // requested, so a missing definition fails at creation time, not at registration.
            factory<RemoteHomeDataSource> { RemoteHomeDataSourceImpl(get(), get()) }
            // A new weather source is built on each request, but the one held by the repository
            // single lives as long as that repository.
            factory<WeatherDataSource> { WeatherDataSourceImpl(get()) }
            // This is the only single here. Every interactor shares this repository, and the data
            // sources it receives live as long as it does, even though they are declared as
            // factories.
            single<HomeRepository> { HomeRepositoryImpl(get<LocalHomeDataSource>(), get<RemoteHomeDataSource>(), get<WeatherDataSource>(), get<AnalyticsManager>()) }

            // utils
            factory { GeocoderWrapper(androidApplication()) }

            // interactors
            factory<RefreshHomesInteractor> { RefreshHomesInteractorImpl(get<HomeRepository>()) }
            // Each interactor is a fresh object, but every one of these wraps the same repository
            // instance, so state held in the repository is seen by all of them.
            factory<GetHomesInteractor> { GetHomesInteractorImpl(get<HomeRepository>()) }
            factory<GetCurrentHomeInteractor> { GetCurrentHomeInteractorImpl(get<HomeRepository>()) }
            factory<GetWeatherInteractor> { GetWeatherInteractorImpl(get<HomeRepository>()) }
            factory<AddHomeInteractor> { AddHomeInteractorImpl(get<HomeRepository>()) }
            factory<UpdateHomeInteractor> { UpdateHomeInteractorImpl(get<HomeRepository>()) }
            factory<RemoveHomeInteractor> { RemoveHomeInteractorImpl(get<HomeRepository>()) }
            factory<SetCurrentHomeInteractor> { SetCurrentHomeInteractorImpl(get<HomeRepository>()) }
            // The argument type is inferred from the constructor, so it need not be
            // HomeRepository.
            factory<HomeNeedsLocationInteractor> { HomeNeedsLocationInteractorImpl(get()) }
            factory<LocationRequestedForHomeInteractor> { LocationRequestedForHomeInteractorImpl(get()) }
            // This creates a separate RemoteHomeDataSource, not the one held by the repository, so
            // nothing cached in the repository's copy is visible here.
            factory<GetHomeMembersInteractor> { GetHomeMembersInteractorImpl(get<RemoteHomeDataSource>()) }
            factory<ShareHomeInteractor> { ShareHomeInteractorImpl(get<RemoteHomeDataSource>()) }
            factory<UpdateHomeMemberInteractor> { UpdateHomeMemberInteractorImpl(get<RemoteHomeDataSource>()) }
            factory<RemoveHomeMemberInteractor> { RemoveHomeMemberInteractorImpl(get<RemoteHomeDataSource>()) }

            // tuya
            factory<TuyaHomeManagerWrapper> { TuyaHomeManagerWrapperImpl(TuyaHomeSdk.getHomeManagerInstance()) }
            // The member wrapper follows the same per-request pattern as the home manager wrapper.
            factory<TuyaHomeMemberWrapper> { TuyaHomeMemberWrapperImpl(TuyaHomeSdk.getMemberInstance()) }

            // view models
            viewModel { LocationSelectionViewModel(geocoderWrapper = get()) }
            // Here this is the Koin Scope and it holds the injection parameters, so the factory
            // gets both and can resolve further dependencies and read caller-supplied values.
            viewModel { DeviceListViewModelFactory(this, it) }
            // registered as plain factories, not flagged as view models
            factory { AddHomeViewModelFactory(this, it) }
            // Because this is a factory, each injection returns a new HomeMemberViewModel.
            factory { HomeMemberViewModel(get(), get()) }
            // getDefaultCountryInteractor has no definition in this module, so another loaded
            // module must provide it.
            factory { ShareHomeWithUserViewModel(analyticsManager = get(), getDefaultCountryInteractor = get(), shareHomeInteractor = get()) }
            // This is passed the Scope and parameters in the same way as the device list entry.
            viewModel { MainNavigationViewModelFactory(this, it) }
        }
    }
}
