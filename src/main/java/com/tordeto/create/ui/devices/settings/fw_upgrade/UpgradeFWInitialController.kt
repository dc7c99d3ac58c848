/*
 * Shows the first step of the firmware upgrade flow, built from the args held by the
 * UpgradeFWInitialScreen that opened it. After the toolbar is set up, the update count picks one
 * of two view setups: one offers the upgrade and moves on to the warning screen, the other says no
 * update exists and just goes back.
 */
package com.tordeto.create.ui.devices.settings.fw_upgrade

import android.os.Bundle
import android.view.View
import androidx.core.view.isGone
import androidx.core.view.isVisible
import com.arasthel.navigation.annotations.RegisterScreen
import com.arasthel.navigation.base.NavigationFragment
import com.arasthel.navigation.navigators.horizontal
import com.arasthel.navigation.utils.FragmentConverter
import com.ikohs.home.R
import com.tordeto.create.dev.databinding.ControllerUpgradeFwInitialBinding
import com.tordeto.create.ui.base.BaseFragment
import com.tordeto.create.utils.ResourcesWrapper
import com.tordeto.create.utils.viewBinding

@RegisterScreen(UpgradeFWInitialScreen::class)
class UpgradeFWInitialController : BaseFragment(R.layout.controller_upgrade_fw_initial) {

    // Args come from the screen this fragment was opened with
    private val upgradeArgs by lazy {
        val fragment: NavigationFragment = this
        FragmentConverter(UpgradeFWInitialScreen::class.java, fragment.javaClass)
            .getScreen(fragment).upgradeFWArgs
    }

    private val binding by viewBinding(ControllerUpgradeFwInitialBinding::bind)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Any positive count means an update is available; a count of 0 or below takes the
        // not-needed branch.
        val isUpdateAvailable = upgradeArgs.count > 0

        binding.defaultToolbar.toolBar.setNavigationTitle("", enableBackButton = true)
        binding.defaultToolbar.appBarLayout.background = null

        if (isUpdateAvailable) {
            setupViewsForUpgradeNeeded()
        } else {
            setupViewsForUpgradeNotNeeded()
        }
    }

    private fun setupViewsForUpgradeNeeded() {
        // The count fills the title's format argument, e.g. a count of 2 is placed into the title
        // string.
        binding.titleView.text = ResourcesWrapper.getString(
            R.string.create_device_update_info_available_title,
            upgradeArgs.count
        )
        binding.messageView.setText(R.string.create_device_update_info_available_message)

        // A null version leaves the text null and hides the view; e.g. version "1.2" is formatted
        // into the version string and shown.
        binding.versionTextView.apply {
            text = upgradeArgs.version?.let {
                ResourcesWrapper.getString(
                    R.string.create_device_update_info_available_version,
                    it
                )
            }
            isVisible = upgradeArgs.version != null
        }

        binding.continueButton.apply {
            setText(R.string.create_action_accept)
            setOnClickListener {
                // Passes the same args on, so the warning screen sees the same device, version and
                // count.
                parentNavigator?.push(horizontal(UpgradeFWWarningScreen(upgradeArgs)))
            }
        }
    }

    private fun setupViewsForUpgradeNotNeeded() {
        binding.titleView.setText(R.string.create_device_update_info_unavailable_title)
        binding.messageView.setText(R.string.create_device_update_info_unavailable_message)

        binding.versionTextView.apply {
            isGone = true
        }

        binding.continueButton.apply {
            setText(R.string.create_action_accept)
            setOnClickListener {
                parentNavigator?.pop()
            }
        }
    }
}
