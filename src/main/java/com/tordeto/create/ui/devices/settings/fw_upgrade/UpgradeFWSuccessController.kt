/*
 * Shows the screen reached after a successful firmware upgrade. It clears the toolbar title and
 * its app bar background. Both the continue button and back navigation pop the enclosing fragment
 * navigator back to its root screen.
 */
package com.tordeto.create.ui.devices.settings.fw_upgrade

import android.os.Bundle
import android.view.View

import com.arasthel.navigation.annotations.RegisterScreen
import com.arasthel.navigation.navigators.FragmentNavigator
import com.ikohs.home.R
import com.tordeto.create.dev.databinding.ControllerUpgradeFwSuccessBinding
import com.tordeto.create.ui.base.BaseFragment
import com.tordeto.create.utils.viewBinding

@RegisterScreen(UpgradeFWSuccessScreen::class)
class UpgradeFWSuccessController: BaseFragment(R.layout.controller_upgrade_fw_success) {

    private val binding by viewBinding(ControllerUpgradeFwSuccessBinding::bind)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.defaultToolbar.toolBar.setNavigationTitle("", false)
        binding.defaultToolbar.appBarLayout.background = null
        binding.continueButton.setOnClickListener {
            goBack()
        }
    }

    /**
     * If parentNavigator is null or is not a FragmentNavigator, this does nothing and the user
     * stays on this screen.
     */
    override fun goBack() {
        (parentNavigator as? FragmentNavigator)?.popToRoot()
    }

}
