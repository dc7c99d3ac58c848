/*
 * Shows a generic pairing tutorial and wires up its actions. Once the view exists, it titles the
 * toolbar, adds a close action, formats the four step texts with OrderedListSpan and hooks up two
 * buttons. Continue hands off to the shared PairingNavigatorViewModel with DeviceModel.Unknown,
 * while Need help pushes the contact screen onto the parent navigator.
 */
package com.tordeto.create.ui.devices.pairing.pairing_tutorial

import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import com.arasthel.navigation.AppNavigator
import com.arasthel.navigation.annotations.RegisterScreen
import com.arasthel.navigation.navigators.horizontal
import com.ikohs.home.R
import com.tordeto.create.dev.databinding.ControllerGenericPairingTutorialBinding
import com.tordeto.create.domain.devices.DeviceModel
import com.tordeto.create.ui.base.BaseFragment
import com.tordeto.create.ui.devices.pairing.PairingNavigatorViewModel
import com.tordeto.create.ui.user_profile.contact.ContactScreenKey
import com.tordeto.create.utils.OrderedListSpan
import com.tordeto.create.utils.viewBinding
import kotlin.LazyThreadSafetyMode
import org.koin.androidx.viewmodel.ext.android.getSharedViewModel

@RegisterScreen(GenericPairingTutorialScreen::class)
class GenericPairingTutorialController : BaseFragment(R.layout.controller_generic_pairing_tutorial) {

    private val binding by viewBinding(ControllerGenericPairingTutorialBinding::bind)
    /**
     * Resolved on the first Continue tap; Koin's shared view model is scoped to the host activity,
     * so pairing state outlives this fragment.
     */
    private val pairingNavigatorViewModel by lazy(LazyThreadSafetyMode.NONE) {
        getSharedViewModel<PairingNavigatorViewModel>()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.defaultToolbar.toolBar.setNavigationTitle(R.string.create_generic_pairing_title, true)
        // Lifts the app bar once the view with id scrollView scrolls, so the layout must contain
        // that id.
        binding.defaultToolbar.appBarLayout.setLiftOnScrollTargetViewId(R.id.scrollView)

        with(binding) {
            defaultToolbar.toolBar.menu.add(Menu.NONE, R.id.close, Menu.NONE, null).apply {
                setShowAsActionFlags(MenuItem.SHOW_AS_ACTION_ALWAYS)
                setIcon(R.drawable.ic_close)
                setOnMenuItemClickListener {
                    // Ends the whole activity rather than popping this screen; returning true
                    // marks the click as handled.
                    AppNavigator.activityNavigator.finish()
                    true
                }
            }

            listOf(
                tutorialStep1TextView,
                tutorialStep2TextView,
                tutorialStep3TextView,
                tutorialStep4TextView
            ).forEach { OrderedListSpan.applyTo(it) }

            tutorialContinueButton.setOnClickListener {
                pairingNavigatorViewModel.navigateToModeSelectionScreen(DeviceModel.Unknown, true)
            }

            tutorialNeedHelpButton.setOnClickListener {
                // If no parent navigator is attached, the tap does nothing.
                parentNavigator?.push(horizontal(ContactScreenKey))
            }
        }
    }
}
