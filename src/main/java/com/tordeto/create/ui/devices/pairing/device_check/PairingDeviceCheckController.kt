/*
 * Builds the checklist a user must complete before pairing a device. It reads the device model
 * from the screen arguments, turns that model's check steps into checkbox rows, and enables the
 * continue button only while every row is checked. For devices flagged isOnlyBle, row 0 stands for
 * location permission plus location service, and row 1 stands for Bluetooth. Checking either row
 * starts the matching system flow, and each result callback re-evaluates the row, unchecking it
 * and showing an error if the condition still fails. getCheckSteps supplies the ordered steps for
 * each model.
 */
package com.tordeto.create.ui.devices.pairing.device_check

import android.Manifest
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import android.view.Menu
import android.view.MenuItem
import android.view.View
import androidx.activity.result.IntentSenderRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.view.ViewCompat
import androidx.lifecycle.lifecycleScope
import com.arasthel.navigation.AppNavigator
import com.arasthel.navigation.annotations.RegisterScreen
import com.arasthel.navigation.utils.FragmentConverter
import com.ikohs.home.R
import com.tordeto.create.dev.databinding.ControllerPairingDeviceCheckBinding
import com.tordeto.create.domain.devices.DeviceModel
import com.tordeto.create.ui.base.BaseFragment
import com.tordeto.create.ui.devices.pairing.PairingNavigatorViewModel
import com.tordeto.create.utils.CustomActivityResultContracts
import com.tordeto.create.utils.LocationManager
import com.tordeto.create.utils.ResourcesWrapper
import com.tordeto.create.utils.ble.BluetoothHelper
import com.tordeto.create.utils.viewBinding
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import org.koin.core.inject

@RegisterScreen(PairingDeviceCheckScreen::class)
class PairingDeviceCheckController : BaseFragment(R.layout.controller_pairing_device_check) {

    /**
     * Koin's sharedViewModel scopes this to the host activity, so the pairing screens share one
     * navigator instance.
     */
    private val pairingNavigatorViewModel: PairingNavigatorViewModel by sharedViewModel()

    private val binding: ControllerPairingDeviceCheckBinding by viewBinding(ControllerPairingDeviceCheckBinding::bind)

    /**
     * Base id for the items in the check list view.
     * The item at index i gets the id baseId + i.
     */
    private val baseId = ViewCompat.generateViewId()

    private val bluetoothHelper: BluetoothHelper by inject()
    private val locationManager: LocationManager by inject()

    // tracks whether the user was sent to grant location permission or settings,
    // so the result is checked again on resume
    private var hasRequestedPermission = false

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Recovers the PairingDeviceCheckScreen arguments attached to this fragment, which carry
        // the device being paired.
        val screen = FragmentConverter(PairingDeviceCheckScreen::class.java, javaClass).getScreen(this)
        val device = screen.deviceModel
        val steps = device.getCheckSteps()

        steps.forEachIndexed { index, step ->
            val checkItem = PairingDeviceStatusCheckbox(
                context = view.context
            ).apply {
                id = baseId + index
                configure(step)
                // Because && binds tighter than ||, row 0 starts checked only when both the
                // permission and the location service are on, row 1 only when Bluetooth is on, and
                // any other index starts unchecked.
                if (device.isOnlyBle) {
                    isChecked = index == 0 && hasLocationPermission() && locationManager.isLocationEnabled || index == 1 && bluetoothHelper.isBleEnabled
                }
            }
            binding.checkListView.addView(checkItem)
        }

        setNavigationTitle(
            binding.defaultToolbar.toolBar,
            R.string.create_pairing_add_device_title,
            true
        )
        // The close action finishes the whole activity through the navigator, not just this
        // screen.
        binding.defaultToolbar.toolBar.menu.add(Menu.NONE, com.tuya.ota.R.id.close, Menu.NONE, null).apply {
            setShowAsActionFlags(MenuItem.SHOW_AS_ACTION_ALWAYS)
            setIcon(R.drawable.ic_close)
            setOnMenuItemClickListener {
                AppNavigator.activityNavigator.finish()
                true
            }
        }

        binding.checkListView.onAllItemsChecked = { isChecked ->
            binding.continueButton.isEnabled = isChecked
        }
        if (device.isOnlyBle) {
            binding.checkListView.onItemCheckStatusChange = { index, isChecked ->
                when(index) {
                    0 -> { // location permission and location service enabled
                        // The order of checks is location service first, then whether app settings
                        // must be opened, then the runtime permission. Each branch fires only when
                        // the row was just checked, so unchecking a row starts nothing.
                        if (isChecked && !locationManager.isLocationEnabled) {// we check if location is not enabled
                            hasRequestedPermission = true
                            enableLocationSetting()
                        } else {
                            if (isChecked && locationManager.mustOpenLocationSettings(requireActivity())) { // then we check whether the app settings must be opened
                                hasRequestedPermission = true
                                // Opens this app's details page in system settings. The result is
                                // not delivered to a launcher, so onResume picks it up through
                                // hasRequestedPermission.
                                val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
                                val uri = Uri.fromParts("package", requireContext().packageName, null)
                                intent.data = uri
                                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                                intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY)
                                startActivity(intent)
                            } else {
                                // then we check if the permission is granted
                                if (isChecked && !hasLocationPermission()) {
                                    hasRequestedPermission = true
                                    // The answer arrives in requestLocationPermissionLauncher.
                                    requestLocationPermissionLauncher.launch(Manifest.permission.ACCESS_FINE_LOCATION)
                                }
                            }
                        }
                    }

                    1 -> { // bluetooth enabled
                        // make sure it is activated
                        if (isChecked) {
                            if (bluetoothHelper.isBleEnabled) {
                                // is enabled, do nothing
                            } else {
                                // The outcome arrives in enableBluetoothLauncher, which unchecks
                                // row 1 if the user declines.
                                enableBluetoothLauncher.launch(Unit)
                            }
                        }
                    }
                }
            }
        }

        // Sets the starting state from the rows pre-checked in the loop above.
        binding.continueButton.isEnabled = binding.checkListView.allItemsChecked

        binding.continueButton.setOnClickListener {
            pairingNavigatorViewModel.navigateToTutorial(device)
        }
    }

    override fun onResume() {
        super.onResume()
        // Rechecks the location row after returning from the settings screens or dialogs opened
        // for it.
        if (hasRequestedPermission) {
            handleLocationPermissionResult()
        }
    }

    /**
     * The launchers are registered as property initializers so that registration happens during
     * fragment construction, as the AndroidX activity result API requires.
     */
    private val enableBluetoothLauncher =
        registerForActivityResult(CustomActivityResultContracts.EnableBluetooth) { isEnabled ->
            val bluetoothItem = binding.checkListView.steps.getOrNull(1)
            bluetoothItem?.apply {
                if (!isEnabled) {
                    isChecked = false
                    showError(R.string.create_pairing_device_check_bluetooth_error)
                } else {
                    hideError()
                }
            }
        }

    private fun enableLocationSetting() {
        // enableLocation runs in lifecycleScope, so the work is cancelled if the fragment is
        // destroyed before it returns.
        lifecycleScope.launch {
            val result = locationManager.enableLocation()
            // location is already enabled
            if (result is LocationManager.EnableLocationResult.OK) {
                handleLocationPermissionResult()
            } else if (result is LocationManager.EnableLocationResult.NeedsResolution) {
                locationSettingLauncher.launch(IntentSenderRequest.Builder(result.resolution).build())
            }
        }
    }

    private fun hasLocationPermission(): Boolean {
        return locationManager.hasLocationPermissions
    }

    /**
     * Decides the final state of row 0. The row is checked only when both the permission and the
     * location service hold; otherwise it is unchecked and shows the location error.
     */
    private fun handleLocationPermissionResult() {
        val locationItem = binding.checkListView.steps.firstOrNull()
        locationItem?.apply {
            if (hasLocationPermission() && locationManager.isLocationEnabled) {
                isChecked = true
                hideError()
            } else {
                isChecked = false
                showError(R.string.create_pairing_device_check_location_permission_error)
            }
        }
    }

    private val requestLocationPermissionLauncher =
        registerForActivityResult(ActivityResultContracts.RequestPermission()) { isGranted ->
            if (isGranted && locationManager.isLocationEnabled) {
                enableLocationSetting()
            } else {
                handleLocationPermissionResult()
            }
        }

    private val locationSettingLauncher = registerForActivityResult(
        ActivityResultContracts.StartIntentSenderForResult()
    ) {
        handleLocationPermissionResult()
    }
}

/**
 * The order of the steps matters, because the controller treats index 0 as the location row and
 * index 1 as the Bluetooth row for devices flagged isOnlyBle. Models not listed get an empty list,
 * which produces a checklist with no rows.
 */
fun DeviceModel.getCheckSteps(): List<DeviceCheckStep> {
    return when (this) {
        is DeviceModel.NetbotS15 -> listOf(
            DeviceCheckStep(
                ResourcesWrapper.getString(R.string.create_pairing_device_check_battery_title),
                ResourcesWrapper.getString(R.string.create_pairing_device_check_battery_message)
            ),
            DeviceCheckStep(
                ResourcesWrapper.getString(R.string.create_pairing_device_check_dock_title),
                ResourcesWrapper.getString(R.string.create_pairing_device_check_dock_message)
            )
        )
        is DeviceModel.BalanceBodyPro -> listOf(
            DeviceCheckStep(
                ResourcesWrapper.getString(R.string.create_pairing_device_check_location_permission_title),
                ResourcesWrapper.getString(R.string.create_pairing_device_check_location_permission_message)
            ),
            DeviceCheckStep(
                ResourcesWrapper.getString(R.string.create_pairing_device_check_bluetooth_title),
                ResourcesWrapper.getString(R.string.create_pairing_device_check_bluetooth_message)
            )
        )
        else -> emptyList()
    }
}
