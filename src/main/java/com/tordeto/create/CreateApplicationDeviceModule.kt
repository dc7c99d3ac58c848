/*
 * Registers the device feature's dependencies in a Koin module: pairing and device services, the
 * interactors that wrap them, and the pairing and settings view models. Each `get()` is resolved
 * by Koin from the constructor parameter's type when an instance is first created, not when it is
 * declared. So the order of definitions here does not matter, but every requested type must be
 * defined in some loaded module. Definitions declared with `single` are shared for the life of the
 * container, `factory` ones are rebuilt per request, and `viewModel` ones go through Android's
 * ViewModel support.
 */
package com.tordeto.create

import com.tordeto.create.domain.devices.DeviceManager
import com.tordeto.create.domain.devices.tuya.TuyaDeviceService
import com.tordeto.create.domain.devices.tuya.TuyaPairingService
import com.tordeto.create.ui.devices.pairing.PairingNavigatorViewModel
import com.tordeto.create.ui.devices.pairing.device_model_selection.DeviceModelSelectionViewModel
import com.tordeto.create.ui.devices.pairing.mode_selection.PairingModeSelectionViewModel
import com.tordeto.create.ui.devices.pairing.scanning.PairingScanningViewModel
import com.tordeto.create.ui.devices.pairing.success.PairingSuccessViewModel
import com.tordeto.create.ui.devices.pairing.wifi_credentials.PairingWifiCredentialsViewModel
import com.tordeto.create.ui.devices.pairing.wifi_tutorial.PairingWifiTutorialViewModel
import com.tordeto.create.ui.devices.settings.DeviceSettingsViewModel
import com.tordeto.create.ui.devices.settings.device_sharing.ShareDeviceWithUserViewModel
import com.tordeto.create.ui.devices.settings.device_sharing.SharedDeviceUserViewModel
import com.tordeto.create.ui.devices.settings.fw_upgrade.UpgradeFWUpdatingViewModel
import com.tordeto.create.usecases.devices.DeviceTogglePowerInteractor
import com.tordeto.create.usecases.devices.FactoryResetDeviceInteractor
import com.tordeto.create.usecases.devices.GetDeviceByIdInteractor
import com.tordeto.create.usecases.devices.GetDevicesInteractor
import com.tordeto.create.usecases.devices.GetFirmwareInfoInteractor
import com.tordeto.create.usecases.devices.GetPairingTokenInteractor
import com.tordeto.create.usecases.devices.GetSharedUsersForDeviceInteractor
import com.tordeto.create.usecases.devices.PairWithBleDeviceInteractor
import com.tordeto.create.usecases.devices.PairWithBleDeviceInteractorImpl
import com.tordeto.create.usecases.devices.PairWithWifiDeviceInteractor
import com.tordeto.create.usecases.devices.RefreshDevicesInteractor
import com.tordeto.create.usecases.devices.RemoveDeviceInteractor
import com.tordeto.create.usecases.devices.RenameDeviceInteractor
import com.tordeto.create.usecases.devices.ShareDeviceInteractor
import com.tordeto.create.usecases.devices.UpgradeFWInteractor
import com.tordeto.create.usecases.devices.sharing.RemoveReceivedSharedDeviceInteractor
import com.tordeto.create.usecases.devices.sharing.RemoveUserFromSharedDeviceInteractor
import com.tordeto.create.usecases.devices.sharing.RenameSharedUserInteractor
import com.tordeto.create.utils.LocationManager
import com.tordeto.create.utils.WifiAPScanner
import com.tordeto.create.utils.ble.BluetoothHelper

import org.koin.android.ext.koin.androidApplication
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.module.Module
import org.koin.dsl.bind

/**
 * Implementing `(Module) -> Unit` lets the object be called like a function on a `Module`, adding
 * all these definitions to that module in one call.
 */
internal object CreateApplicationDeviceModule : (Module) -> Unit {

    override fun invoke(module: Module) {
        // Both service types are factories, so each interactor that asks for one gets its own
        // instance, whereas `DeviceManager` below is a single instance shared by every consumer.
        module.factory { TuyaPairingService() }
        module.factory { TuyaDeviceService() }
        module.single { DeviceManager() }
        // `androidApplication()` only resolves if Koin was started with an Android context;
        // otherwise creating this single fails.
        module.single { WifiAPScanner(androidApplication()) }
        module.single { LocationManager(androidApplication()) }

        module.factory { PairWithWifiDeviceInteractor(get(), get(), get()) }
        // The `bind` clause also registers this definition under the interface, so a request for
        // `PairWithBleDeviceInteractor` yields `PairWithBleDeviceInteractorImpl`; without it, only
        // the Impl type could be injected.
        module.factory{ PairWithBleDeviceInteractorImpl(get()) } bind PairWithBleDeviceInteractor::class
        module.factory { GetPairingTokenInteractor(get()) }
        module.factory { RenameDeviceInteractor(get()) }
        module.factory { GetDevicesInteractor(get(), get(), get()) }
        module.factory { RefreshDevicesInteractor( get(), get()) }
        module.factory { DeviceTogglePowerInteractor(get(), get()) }
        // The explicit type argument fixes the second dependency as `GetDevicesInteractor`, while
        // the first is still inferred from the constructor.
        module.factory { GetDeviceByIdInteractor(get(), get<GetDevicesInteractor>()) }
        module.factory { GetFirmwareInfoInteractor(get()) }
        module.factory { RemoveDeviceInteractor(get()) }
        module.factory { FactoryResetDeviceInteractor(get()) }
        module.factory { UpgradeFWInteractor(get()) }
        module.factory { ShareDeviceInteractor(get()) }
        module.factory { GetSharedUsersForDeviceInteractor(get()) }
        module.factory { RemoveReceivedSharedDeviceInteractor(get()) }
        module.factory { RemoveUserFromSharedDeviceInteractor(get()) }
        module.factory { RenameSharedUserInteractor(get()) }

        // These are created through Koin's `viewModel` DSL, which ties each instance to the
        // Android ViewModel lifecycle of its owner.
        module.viewModel { PairingScanningViewModel(get()) }
        module.viewModel { PairingWifiCredentialsViewModel(get(), get()) }
        module.viewModel { DeviceModelSelectionViewModel(get()) }
        module.viewModel { PairingWifiTutorialViewModel(get(), get()) }

        module.viewModel { PairingSuccessViewModel(get(), get()) }
        // The ten `get()` calls must line up one-to-one with the constructor's parameters, each
        // resolved by its own type, so adding a parameter means adding a `get()` here.
        module.viewModel { DeviceSettingsViewModel(get(), get(), get(), get(), get(), get(), get(), get(), get(), get() ) }
        // Unlike the neighbouring definitions, this view model uses `factory`, so each direct Koin
        // request builds a new instance; the same holds for the three `factory` view models below.
        module.factory { PairingModeSelectionViewModel(get()) }
        module.viewModel { PairingNavigatorViewModel() }
        module.factory { UpgradeFWUpdatingViewModel(get(), get()) }
        module.factory { SharedDeviceUserViewModel(get(), get()) }
        module.factory { ShareDeviceWithUserViewModel(get(), get()) }
        // One `BluetoothHelper`, built on the application context, is shared for as long as the
        // Koin container lives.
        module.single { BluetoothHelper(androidApplication()) }


    }
}
