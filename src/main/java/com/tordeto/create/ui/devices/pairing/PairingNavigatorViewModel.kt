/*
 * Drives the device-pairing flow: it keeps the state gathered across the pairing screens and
 * decides which screen to show next on a bound FragmentNavigator. That state is the Wi-Fi
 * credentials, token, mode, model, paired device and error count. Screens call its navigate
 * methods, which may first store the values they receive and then push, replace, pop back to or
 * reset screens. bindNavigator has to run before any navigation call, because the navigator is
 * lateinit. The success, error and cancel paths also log analytics events, and the error path also
 * reports a PairingError to Crashlytics.
 */
package com.tordeto.create.ui.devices.pairing

import android.os.Build
import androidx.lifecycle.ViewModel
import com.arasthel.navigation.navigators.FragmentNavigator
import com.arasthel.navigation.navigators.horizontal
import com.tordeto.create.domain.analytics.AnalyticsEvent
import com.tordeto.create.domain.analytics.AnalyticsManager
import com.tordeto.create.domain.devices.Device
import com.tordeto.create.domain.devices.DeviceModel
import com.tordeto.create.domain.devices.PairingMode
import com.tordeto.create.domain.devices.SimpleDevice
import com.tordeto.create.ui.devices.pairing.device_check.PairingDeviceCheckScreen
import com.tordeto.create.ui.devices.pairing.device_check.getCheckSteps
import com.tordeto.create.ui.devices.pairing.device_version_selection.PairingDeviceVersionSelectionScreen
import com.tordeto.create.ui.devices.pairing.error.PairingErrorScreen
import com.tordeto.create.ui.devices.pairing.mode_selection.PairingModeSelectionScreen
import com.tordeto.create.ui.devices.pairing.pairing_tutorial.GenericPairingTutorialScreen
import com.tordeto.create.ui.devices.pairing.pairing_tutorial.PairingTutorialScreen
import com.tordeto.create.ui.devices.pairing.qr_scan.PairingQRScanMode
import com.tordeto.create.ui.devices.pairing.qr_scan.PairingQRScreen
import com.tordeto.create.ui.devices.pairing.scanning.PairingDevice
import com.tordeto.create.ui.devices.pairing.scanning.PairingScanningScreen
import com.tordeto.create.ui.devices.pairing.success.PairingSuccessScreen
import com.tordeto.create.ui.devices.pairing.wifi_credentials.PairingWifiCredentialsScreen
import com.tordeto.create.ui.devices.pairing.wifi_tutorial.PairingWifiTutorialScreen
import com.tordeto.create.utils.CrashlyticsWrapper
import com.tordeto.create.utils.LocationManager
import com.tordeto.create.utils.ble.BluetoothHelper
import com.tuya.smart.home.sdk.TuyaHomeSdk

/**
 * homeId is passed into the mode-selection and scanning screens it builds.
 */
class PairingNavigatorViewModel(
    val homeId: Long,
    val homeName: String,
    private val analyticsManager: AnalyticsManager,
    private val bluetoothHelper: BluetoothHelper,
    private val locationManager: LocationManager
) : ViewModel() {

    /* Getters */
    var wifiCredentials: WiFiCredentials? = null
        private set

    var pairingToken: String? = null
        private set

    var pairingMode: PairingMode? = null
        private set

    var deviceModel: DeviceModel? = null
        private set

    var pairedDevice: Device? = null
        private set

    /**
     * Goes up by one on each navigateToErrorScreen call and is not reset here, so a second failure
     * shows PairingErrorScreen(2).
     */
    var numberOfErrors: Int = 0
        private set

    fun isBleEnabled() = bluetoothHelper.isBleEnabled
    /* Navigation */
    private lateinit var navigator: FragmentNavigator

    /**
     * Call this before any navigate method; reading the uninitialised lateinit navigator throws
     * UninitializedPropertyAccessException.
     */
    fun bindNavigator(fragmentNavigator: FragmentNavigator) { navigator = fragmentNavigator }


    fun navigateToPairingQRScan(scanMode: PairingQRScanMode = PairingQRScanMode.DEVICE_SCAN) =
        navigator.push(horizontal(PairingQRScreen(scanMode)))

    /**
     * The model is stored first, so later steps and the analytics events can read it whichever
     * branch is taken.
     */
    fun navigateToStartDevicePairing(deviceModel: DeviceModel) {
        this.deviceModel = deviceModel

        // If the device can only be paired over bluetooth
        if (deviceModel.isOnlyBle) {
            // If any of location permission, location or bluetooth isn't enabled
            if (!locationManager.hasLocationPermissions || !locationManager.isLocationEnabled || !bluetoothHelper.isBleEnabled) {
                navigateToDeviceCheckScreen(deviceModel)
            } else { // Else, start with the tutorial directly
                navigateToTutorial(deviceModel)
            }
        } else {
            navigateToCommonWifiInstructions(deviceModel)
        }
    }

    /**
     * If popUntil finds no matching EZ tutorial screen and returns false, a new one is pushed;
     * otherwise the user is taken back to the existing one.
     */
    fun navigateToCommonWifiInstructions(deviceModel: DeviceModel) {
        val previousScreen = PairingWifiTutorialScreen(PairingMode.EZ, true)
        if (!navigator.popUntil(previousScreen)) {
            navigator.push(horizontal(previousScreen))
        }
    }

    fun updateWifiCredentials(credentials: WiFiCredentials) {
        wifiCredentials = credentials
    }

    fun navigateToWifiCredentials(
        enableBackButton: Boolean,
        closeIfCredentialsSaved: Boolean,
        deviceModel: DeviceModel? = null
    ) =
        navigator.push(
            horizontal(
                PairingWifiCredentialsScreen(
                    enableBackButton,
                    closeIfCredentialsSaved,
                    deviceModel
                )
            )
        )

    /**
     * The stored model wins over the argument. If both are null, the credentials are still saved
     * but no navigation happens. A model with no check steps skips straight to the tutorial.
     */
    fun navigateToTutorialOrDeviceCheckScreens(
        credentials: WiFiCredentials,
        deviceModel: DeviceModel? = null
    ) {
        wifiCredentials = credentials

        val model = this.deviceModel ?: deviceModel ?: return
        val steps = model.getCheckSteps()
        if (steps.isEmpty()) {
            navigateToTutorial(model)
        } else {
            navigateToDeviceCheckScreen(model)
        }
    }

    fun navigateToDeviceCheckScreen(deviceModel: DeviceModel) {
        navigator.push(horizontal(PairingDeviceCheckScreen(deviceModel)))
    }

    fun navigateToDeviceModelVersionSelectionScreen(deviceModel: DeviceModel) {
        navigator.push(horizontal(PairingDeviceVersionSelectionScreen(deviceModel)))
    }

    fun navigateToTutorial(
        deviceModel: DeviceModel,
    ) {
        // Unknown models always get a new generic tutorial pushed. Any other model reuses a
        // PairingTutorialScreen for it already on the stack, and a new one is pushed only when
        // popUntil reports none.
        when (deviceModel) {
            is DeviceModel.Unknown -> navigator.push(horizontal(GenericPairingTutorialScreen))
            else -> {
                val previousScreen = PairingTutorialScreen(deviceModel)
                if (!navigator.popUntil(previousScreen)) {
                    navigator.push(horizontal(previousScreen))
                }
            }
        }
    }

    /**
     * The model is stored even when no credentials exist yet; in that case the method returns
     * without navigating.
     */
    fun navigateToModeSelectionScreen(deviceModel: DeviceModel, autoDetectSelected: Boolean) {
        this.deviceModel = deviceModel
        wifiCredentials ?: return

        val screen = PairingModeSelectionScreen(
            homeId,
            deviceModel,
            wifiCredentials!!,
            autoDetectSelected
        )

        navigator.push(horizontal(screen))
    }

    /**
     * Mode, token and credentials are stored and the mode is logged before the model is resolved.
     * They are therefore kept and logged even when no model is available and the method returns
     * early.
     */
    fun navigateToPairingScreen(
        pairingMode: PairingMode,
        token: String,
        wifiCredentials: WiFiCredentials,
        deviceModel: DeviceModel? = null
    ) {
        this.pairingMode = pairingMode
        this.pairingToken = token
        this.wifiCredentials = wifiCredentials
        analyticsManager.log(AnalyticsEvent.PairingMode(pairingMode.name))

        val model = this.deviceModel ?: deviceModel ?: return
        val screen = PairingScanningScreen(
            homeId,
            model,
            PairingDevice.WifiDevice(token, wifiCredentials, pairingMode)
        )

        // In AP mode the scanning screen replaces the current one
        if (pairingMode == PairingMode.AP) {
            navigator.replace(horizontal(screen))
        } else { // Otherwise, it is pushed on top
            navigator.push(horizontal(screen))
        }
    }

    /**
     * The mode is fixed to BLE and logged, and the scanning screen gets BleDevice, which carries
     * no token or credentials.
     */
    fun navigateToBlePairingScreen(deviceModel: DeviceModel) {
        this.deviceModel = deviceModel
        pairingMode = PairingMode.BLE
        analyticsManager.log(AnalyticsEvent.PairingMode(PairingMode.BLE.name))
        val screen = PairingScanningScreen(
            homeId,
            deviceModel,
            PairingDevice.BleDevice
        )
        navigator.push(horizontal(screen))
    }

    /**
     * Only the token is stored; the optional credentials go to the AP tutorial screen and are not
     * kept in this model.
     */
    fun navigateToAPWifiInstructions(
        token: String,
        enableBackButton: Boolean,
        credentials: WiFiCredentials? = null
    ) {
        pairingToken = token

        navigator.push(
            horizontal(
                PairingWifiTutorialScreen(
                    PairingMode.AP,
                    enableBackButton,
                    credentials
                )
            )
        )
    }

    /**
     * Converts through Device.fromSimpleDevice and hands off to the Device overload, so both entry
     * points log and navigate the same way.
     */
    fun navigateToSuccessScreen(simpleDevice: SimpleDevice) =
        navigateToSuccessScreen(Device.fromSimpleDevice(simpleDevice))

    /**
     * If the mode or model was never set, it is logged as an empty string.
     */
    fun navigateToSuccessScreen(device: Device) {
        pairedDevice = device

        analyticsManager.log(
            AnalyticsEvent.PairingSuccess(
                pairingMode?.name ?: "",
                deviceModel?.name ?: "",
                Build.VERSION.SDK_INT.toString()
            )
        )

        navigator.reset(
            horizontal(
                PairingSuccessScreen
            )
        )
    }

    /**
     * Records the failure three ways: it logs an analytics event with the Tuya user uid (null when
     * there is no current user), sends a PairingError to Crashlytics, and replaces the current
     * screen with an error screen showing the updated count.
     */
    fun navigateToErrorScreen() {
        numberOfErrors++

        analyticsManager.log(
            AnalyticsEvent.PairingError(
                TuyaHomeSdk.getUserInstance().user?.uid,
                pairingMode?.name ?: "",
                deviceModel?.name ?: "",
                Build.VERSION.SDK_INT.toString()
            )
        )

        CrashlyticsWrapper.recordException(
            PairingError(
                deviceModel?.name ?: "",
                pairingMode?.name ?: ""
            )
        )

        navigator.replace(horizontal(PairingErrorScreen(numberOfErrors)))
    }

    /**
     * Logs the cancellation before finishing, so the event is sent even though the navigator
     * closes right after.
     */
    fun closePairing() {
        analyticsManager.log(AnalyticsEvent.PairingCancel)
        navigator.finish()
    }
}
