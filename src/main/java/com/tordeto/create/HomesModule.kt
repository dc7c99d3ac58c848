package com.tordeto.create

import com.tordeto.create.domain.homes.HomeRepository
import com.tordeto.create.domain.homes.LocalHomeDataSource
import com.tordeto.create.domain.homes.RemoteHomeDataSource
import com.tordeto.create.domain.homes.weather.WeatherDataSource
import com.tordeto.create.tuya.TuyaHomeManagerWrapper
import com.tordeto.create.tuya.TuyaHomeMemberWrapper
import com.tordeto.create.ui.devices.list.DeviceListViewModel
import com.tordeto.create.ui.main.MainNavigationViewModel
import com.tordeto.create.ui.main.home_settings.AddHomeViewModel
import com.tordeto.create.ui.main.home_settings.home_sharing.HomeMemberViewModel
import com.tordeto.create.ui.main.home_settings.home_sharing.ShareHomeWithUserViewModel
import com.tordeto.create.ui.main.location_selection.LocationSelectionViewModel
import com.tordeto.create.usecases.homes.AddHomeInteractor
import com.tordeto.create.usecases.homes.GetCurrentHomeInteractor
import com.tordeto.create.usecases.homes.GetHomeMembersInteractor
import com.tordeto.create.usecases.homes.GetHomesInteractor
import com.tordeto.create.usecases.homes.GetWeatherInteractor
import com.tordeto.create.usecases.homes.HomeNeedsLocationInteractor
import com.tordeto.create.usecases.homes.LocationRequestedForHomeInteractor
import com.tordeto.create.usecases.homes.RefreshHomesInteractor
import com.tordeto.create.usecases.homes.RemoveHomeInteractor
import com.tordeto.create.usecases.homes.RemoveHomeMemberInteractor
import com.tordeto.create.usecases.homes.SetCurrentHomeInteractor
import com.tordeto.create.usecases.homes.ShareHomeInteractor
import com.tordeto.create.usecases.homes.UpdateHomeInteractor
import com.tordeto.create.usecases.homes.UpdateHomeMemberInteractor
import com.tordeto.create.utils.GeocoderWrapper

import org.koin.android.ext.koin.androidApplication
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.module.Module

/**
 * Its type matches the receiver lambda that Koin's module builder takes, so this object can stand
 * in for a module body. Invoking it only adds definitions to the given Module.
 */
internal object HomesModule : (Module) -> Unit {
    override fun invoke(module: Module) {
        module.run {
            // core
            factory { LocalHomeDataSource(androidApplication()) }
            // Both bare get() calls resolve by constructor parameter type. Those types must be
            // defined in a loaded module, or resolution throws the first time this source is
            // requested.
            factory { RemoteHomeDataSource(get(), get()) }
            factory { WeatherDataSource(androidApplication()) }
            // This is the only single here. Every interactor shares this repository, and the data
            // sources and Tuya wrapper it receives live as long as it does, even though they are
            // declared as factories.
            single { HomeRepository(get<LocalHomeDataSource>(), get<RemoteHomeDataSource>(), get<TuyaHomeManagerWrapper>(), get<WeatherDataSource>()) }

            // utils
            factory { GeocoderWrapper(androidApplication()) }

            // interactors
            factory { RefreshHomesInteractor(get<HomeRepository>()) }
            // A new interactor per injection stays cheap because each one only wraps the shared
            // repository.
            factory { GetHomesInteractor(get<HomeRepository>()) }
            factory { GetCurrentHomeInteractor(get<HomeRepository>()) }
            factory { GetWeatherInteractor(get<HomeRepository>()) }
            factory { AddHomeInteractor(get<HomeRepository>()) }
            factory { UpdateHomeInteractor(get<HomeRepository>()) }
            factory { RemoveHomeInteractor(get<HomeRepository>()) }
            factory { SetCurrentHomeInteractor(get<HomeRepository>()) }
            factory { HomeNeedsLocationInteractor(get<HomeRepository>()) }
            factory { LocationRequestedForHomeInteractor(get<HomeRepository>()) }
            factory { GetHomeMembersInteractor(get<HomeRepository>()) }
            factory { ShareHomeInteractor(get<HomeRepository>()) }
            factory { UpdateHomeMemberInteractor(get<HomeRepository>()) }
            factory { RemoveHomeMemberInteractor(get<HomeRepository>()) }

            // tuya
            factory { TuyaHomeManagerWrapper(androidApplication()) }
            factory { TuyaHomeMemberWrapper(androidApplication()) }

            // view models
            viewModel { LocationSelectionViewModel(androidApplication(), get(), get(), get(), get(), get(), get(), get(), get()) }
            viewModel {
                DeviceListViewModel(
                    androidApplication(),
                    get(),
                    get(),
                    get(),
                    get()
                )
            }
            // registered as plain factories, not flagged as view models
            factory { AddHomeViewModel(get(), get(), get(), get(), get(), get(), get()) }
            // These are rebuilt on every injection and, unlike the viewModel entries, are not kept
            // across configuration changes.
            factory { HomeMemberViewModel(get(), get(), get()) }
            factory { ShareHomeWithUserViewModel(get()) }
            viewModel {
                MainNavigationViewModel(
                    get(),
                    get(),
                    get(),
                    get(),
                    get(),
                    get(),
                    get(),
                    get()
                )
            }
        }
    }
}
