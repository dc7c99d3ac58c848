/*
 * Fragment shown before a firmware upgrade. It blanks the toolbar title and background. When the
 * user taps continue, it pushes the updating screen with a horizontal transition and forwards the
 * upgrade arguments it was opened with.
 */
package com.tordeto.create.ui.devices.settings.fw_upgrade

import android.os.Bundle
import android.view.View

import com.arasthel.navigation.annotations.RegisterScreen
import com.arasthel.navigation.navigators.horizontal
import com.ikohs.home.R
import com.tordeto.create.dev.databinding.ControllerUpgradeFwWarningBinding
import com.tordeto.create.ui.base.BaseFragment
import com.tordeto.create.utils.viewBinding

@RegisterScreen(UpgradeFWWarningScreen::class)
class UpgradeFWWarningController:
    BaseFragment(R.layout.controller_upgrade_fw_warning) {

    private val binding: ControllerUpgradeFwWarningBinding by viewBinding(ControllerUpgradeFwWarningBinding::bind)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val toolBar = binding.defaultToolbar.toolBar
        setNavigationTitle(toolBar, "", true)
        binding.defaultToolbar.appBarLayout.background = null
        binding.continueButton.setOnClickListener {
            val screen = getScreen<UpgradeFWWarningScreen>()
            // When parentNavigator is null, the tap does nothing.
            parentNavigator?.push(horizontal(UpgradeFWUpdatingScreen(screen.upgradeFWArgs)))
        }
    }
}
