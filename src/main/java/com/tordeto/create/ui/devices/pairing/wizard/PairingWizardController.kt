/*
 * Fragment for PairingWizardScreen that shows only a toolbar and, as soon as its view exists,
 * hands control to the shared PairingNavigatorViewModel. It reads its screen arguments and picks
 * the Wi-Fi credentials step, the access-point Wi-Fi instructions or the success screen from
 * navigateTo. The view model is resolved lazily with the home id, home name and parent navigator
 * as parameters, so it is first needed inside onViewCreated.
 */
package com.tordeto.create.ui.devices.pairing.wizard

import android.os.Bundle
import android.view.View

import com.arasthel.navigation.annotations.RegisterScreen
import com.arasthel.navigation.navigators.FragmentNavigator
import com.arasthel.navigation.utils.FragmentConverter
import com.ikohs.home.R
import com.tordeto.create.dev.databinding.ControllerPairingWizardBinding
import com.tordeto.create.domain.devices.DeviceModel
import com.tordeto.create.ui.base.BaseFragment
import com.tordeto.create.ui.devices.pairing.PairingNavigatorViewModel
import com.tordeto.create.ui.devices.pairing.PairingWizardNavigation
import com.tordeto.create.utils.viewBinding

import org.koin.androidx.viewmodel.ext.android.getSharedViewModel
import org.koin.core.parameter.parametersOf

@RegisterScreen(PairingWizardScreen::class)
class PairingWizardController : BaseFragment(R.layout.controller_pairing_wizard) {

    private val binding by viewBinding(ControllerPairingWizardBinding::bind)

    // Shared view model, created lazily with the home and the parent navigator as parameters.
    private val pairingNavigatorViewModel: PairingNavigatorViewModel by lazy {
        // The screen is rebuilt from the fragment's arguments; the cast throws if they hold any
        // other screen type.
        val screen =
            FragmentConverter(PairingWizardScreen::class.java, this::class.java).getScreen(this) as PairingWizardScreen
        val homeId = screen.homeId
        val homeName = screen.homeName
        // Koin passes these parameters to the view model definition when the shared instance is
        // created.
        getSharedViewModel {
            // parentNavigator must be a FragmentNavigator, or this cast throws when the view model
            // is first used.
            parametersOf(
                homeId, homeName, parentNavigator as FragmentNavigator
            )
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.defaultToolbar.toolBar.setNavigationTitle(
            R.string.create_pairing_device_selection_title,
            true
        )

        val screen =
            FragmentConverter(PairingWizardScreen::class.java, this::class.java).getScreen(this) as PairingWizardScreen
        when (screen.navigateTo) {
            PairingWizardNavigation.CREDENTIALS -> {
                // Opens the credentials step with back navigation disabled; it closes once
                // credentials are saved, and no device model is known yet.
                pairingNavigatorViewModel.navigateToWifiCredentials(
                    enableBackButton = false,
                    closeIfCredentialsSaved = true,
                    deviceModel = DeviceModel.Unknown
                )
            }
            PairingWizardNavigation.APWIFI -> {
                // If either token or credentials is missing, no navigation happens and only the
                // toolbar is shown.
                if (screen.token != null && screen.credentials != null) {
                    pairingNavigatorViewModel.navigateToAPWifiInstructions(
                        screen.token,
                        enableBackButton = false,
                        credentials = screen.credentials
                    )
                }
            }
            PairingWizardNavigation.SUCCESS -> {
                // Without a device to show, no navigation happens.
                if (screen.simpleDevice != null) {
                    pairingNavigatorViewModel.navigateToSuccessScreen(
                        screen.simpleDevice
                    )
                }
            }
        }
    }
}
