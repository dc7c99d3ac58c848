/*
 * Shows the firmware-upgrade error screen: a toolbar with an empty title and a back button, and a
 * continue button that pushes the contact screen horizontally onto the parent navigator. Going
 * back pops the whole stack to its root rather than one step.
 */
package com.tordeto.create.ui.devices.settings.fw_upgrade

import android.os.Bundle
import android.view.View
import com.arasthel.navigation.annotations.RegisterScreen
import com.arasthel.navigation.navigators.FragmentNavigator
import com.arasthel.navigation.navigators.horizontal
import com.ikohs.home.R
import com.tordeto.create.dev.databinding.ControllerUpgradeFwErrorBinding
import com.tordeto.create.ui.base.BaseFragment
import com.tordeto.create.ui.user_profile.contact.ContactScreenKey
import com.tordeto.create.utils.viewBinding

@RegisterScreen(UpgradeFWErrorScreen::class)
class UpgradeFWErrorController : BaseFragment(R.layout.controller_upgrade_fw_error) {

    private val binding by viewBinding(ControllerUpgradeFwErrorBinding::bind)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.defaultToolbar.toolBar.setNavigationTitle("", enableBackButton = true)
        binding.defaultToolbar.appBarLayout.background = null

        binding.continueButton.setOnClickListener {
            parentNavigator?.push(horizontal(ContactScreenKey))
        }
    }

    /**
     * Does nothing when there is no parent navigator or it is not a FragmentNavigator, so back is
     * ignored in that case.
     */
    override fun goBack() {
        val navigator = parentNavigator as? FragmentNavigator ?: return
        navigator.popToRoot()
    }
}
