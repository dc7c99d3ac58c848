/*
 * Drives the firmware-updating screen from its injected view model's state. Progress values fill a
 * bar capped at 100 and a formatted text label. A consumed navigation event pushes the success or
 * error screen horizontally. The upgrade is started once per fragment instance, and back
 * navigation is disabled.
 */
package com.tordeto.create.ui.devices.settings.fw_upgrade

import android.os.Bundle
import android.view.View

import androidx.lifecycle.distinctUntilChanged
import androidx.lifecycle.map

import com.arasthel.navigation.annotations.RegisterScreen
import com.arasthel.navigation.navigators.horizontal
import com.ikohs.home.R
import com.tordeto.create.dev.databinding.ControllerUpgradeFwUpdatingBinding
import com.tordeto.create.extensions.filterNotNull
import com.tordeto.create.ui.base.BaseFragment
import com.tordeto.create.utils.ResourcesWrapper
import com.tordeto.create.utils.viewBinding

import org.koin.android.ext.android.inject

@RegisterScreen(UpgradeFWUpdatingScreen::class)
class UpgradeFWUpdatingController: BaseFragment(R.layout.controller_upgrade_fw_updating) {

    private val binding by viewBinding(ControllerUpgradeFwUpdatingBinding::bind)
    private val viewModel: UpgradeFWUpdatingViewModel by inject()
    /**
     * This is a plain fragment field, so it survives view re-creation while the fragment is kept.
     * It is not saved in the bundle, so a newly created fragment dispatches StartUpgrade again.
     */
    private var upgradeStarted = false

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.defaultToolbar.toolBar.setNavigationTitle("", false)

        // Progress is treated as a percentage. For example, 42 fills 42 of 100 and prints "42" in
        // the label.
        binding.progressBar.max = 100

        // distinctUntilChanged skips redrawing when a new state changes only its navigation field.
        viewModel.state.map { it.progress }.distinctUntilChanged().observe(viewLifecycleOwner) { progress ->
            binding.progressBar.progress = progress
            val text = ResourcesWrapper.getString(R.string.create_device_upgrade_info_total_progress, progress.toString())
            binding.updateModuleProgressTextView.text = text
        }

        // consume() runs on every state emission. Emissions where it gives null are dropped by
        // filterNotNull, and a second equal target in a row is dropped by distinctUntilChanged.
        viewModel.state.map { it.navigation.consume() }.distinctUntilChanged().filterNotNull().observe(viewLifecycleOwner) { navigation ->
            val screen = when (navigation) {
                is UpgradeFWUpdating.Navigation.Success -> UpgradeFWSuccessScreen
                is UpgradeFWUpdating.Navigation.Error -> UpgradeFWErrorScreen
            }
            // If parentNavigator is null, no screen is pushed.
            parentNavigator?.push(horizontal(screen))
        }

        // StartUpgrade is dispatched once, on the first view creation, with the device id from
        // the screen's args.
        if (!upgradeStarted) {
            upgradeStarted = true
            val args = screen<UpgradeFWUpdatingScreen>().upgradeFWArgs
            viewModel.dispatch(UpgradeFWUpdating.Action.StartUpgrade(
                    deviceId = args.deviceId
            ))
        }
    }

    override fun goBack() {
        // Back navigation is ignored while the upgrade is running.
    }

}
