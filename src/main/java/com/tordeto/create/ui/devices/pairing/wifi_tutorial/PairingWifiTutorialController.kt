/*
 * onViewCreated reads the screen arguments once. It then sets up the toolbar, header and
 * instruction list for EZ or AP mode, and wires the continue button. AP pairing can start in two
 * ways: directly from the button when the shared navigator view model already holds a token, or
 * from the view model's state once a requested token arrives. Both paths end in pairInAPMode,
 * which picks the Wi-Fi credentials and hands them to the navigator. The other two observers show
 * the loading HUD and error dialogs. addInstruction appends one view per instruction point in list
 * order.
 */
package com.tordeto.create.ui.devices.pairing.wifi_tutorial

import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.lifecycle.distinctUntilChanged
import androidx.lifecycle.map
import com.arasthel.navigation.AppNavigator
import com.arasthel.navigation.annotations.RegisterScreen
import com.arasthel.navigation.utils.FragmentConverter
import com.ikohs.home.R
import com.tordeto.create.dev.databinding.ControllerPairingWifiTutorialBinding
import com.tordeto.create.dev.databinding.ItemInstructionsApLabelBinding
import com.tordeto.create.dev.databinding.ItemInstructionsSpecialNoticeBinding
import com.tordeto.create.domain.devices.DeviceModel
import com.tordeto.create.domain.devices.PairingMode
import com.tordeto.create.extensions.filterNotNull
import com.tordeto.create.extensions.mapNotNull
import com.tordeto.create.ui.base.BaseFragment
import com.tordeto.create.ui.devices.pairing.PairingNavigatorViewModel
import com.tordeto.create.ui.devices.pairing.WiFiCredentials
import com.tordeto.create.ui.views.ErrorPresenter
import com.tordeto.create.ui.views.LoadingHUD
import com.tordeto.create.utils.viewBinding
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * Instructions before pairing over Wi-Fi. EZ: how to prepare the phone's network, then the Wi-Fi
 * credentials step. AP: how to join the device's access point, then AP pairing with the token the
 * flow holds (one is fetched when none is held).
 */
@RegisterScreen(PairingWifiTutorialScreen::class)
class PairingWifiTutorialController : BaseFragment(R.layout.controller_pairing_wifi_tutorial) {

    private val binding by viewBinding(ControllerPairingWifiTutorialBinding::bind)
    /**
     * Shared with the activity, so this screen reads the token, credentials, home ID and device
     * model that the other pairing screens have set.
     */
    private val pairingNavigatorViewModel: PairingNavigatorViewModel by sharedViewModel()
    /**
     * Scoped to this fragment. Only this fragment's state stream drives the token request, loading
     * HUD and error dialogs.
     */
    private val viewModel: PairingWifiTutorialViewModel by viewModel()

    private val ezInstructions = listOf(
        InstructionPoint.Normal(R.string.create_pairing_wifi_tutorial_ez_step1),
        InstructionPoint.Normal(R.string.create_pairing_wifi_tutorial_ez_step2),
        InstructionPoint.SpecialNotice(R.string.create_pairing_wifi_tutorial_5ghz_title, R.string.create_pairing_wifi_tutorial_5ghz_message)
    )

    /**
     * APPlaceholder sits between the two steps, so its label item is shown between them.
     */
    private val apInstructions = listOf(
        InstructionPoint.Normal(R.string.create_pairing_wifi_tutorial_ap_step1),
        InstructionPoint.APPlaceholder,
        InstructionPoint.Normal(R.string.create_pairing_wifi_tutorial_ap_step2)
    )

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val screen = FragmentConverter(PairingWifiTutorialScreen::class.java, javaClass).getScreen(this)
        // Every pairing mode other than AP takes the EZ branch throughout this method.
        val isAP = screen.pairingMode == PairingMode.AP

        binding.defaultToolbar.toolBar.setNavigationTitle(R.string.create_pairing_wifi_tutorial_title, screen.enableBackButton)
        // The close item finishes the whole activity, leaving the pairing flow rather than just
        // this screen.
        binding.defaultToolbar.toolBar.menu.add(0, R.id.close, 0, null).apply {
            setShowAsActionFlags(MenuItem.SHOW_AS_ACTION_ALWAYS)
            setIcon(R.drawable.ic_close)
            setOnMenuItemClickListener {
                AppNavigator.activityNavigator.finish()
                true
            }
        }
        binding.headerImageView.setImageResource(if (isAP) R.drawable.ic_pairing_indicator_wifi else R.drawable.ic_auto_pairing_wifi_icon)
        binding.bottomContainerTitle.setText(if (isAP) R.string.create_pairing_wifi_tutorial_ap_title else R.string.create_pairing_wifi_tutorial_ez_title)
        (if (isAP) apInstructions else ezInstructions).forEach(::addInstruction)

        binding.tutorialContinueButton.setOnClickListener {
            if (!isAP) {
                pairingNavigatorViewModel.navigateToWifiCredentials(true, false, pairingNavigatorViewModel.deviceModel)
            } else {
                // A token already held skips the request. Otherwise GetPairingToken is dispatched,
                // and the token observer below finishes the pairing.
                val token = pairingNavigatorViewModel.pairingToken
                if (token != null) pairInAPMode(token, screen.credentials)
                else viewModel.dispatch(PairingWifiTutorial.Action.GetPairingToken(pairingNavigatorViewModel.homeId))
            }
        }

        viewModel.state.mapNotNull { it.pairingToken }.observe(viewLifecycleOwner) { token ->
            // Reset first, so that coming back to this screen does not pair again with this token.
            viewModel.dispatch(PairingWifiTutorial.Action.Reset)
            pairInAPMode(token, screen.credentials)
        }
        // distinctUntilChanged keeps the HUD from being shown or hidden again for states whose
        // isLoading value did not change.
        viewModel.state.map { it.isLoading }.distinctUntilChanged().observe(viewLifecycleOwner) { isLoading ->
            if (isLoading) LoadingHUD.show(view.context, null, true) else LoadingHUD.hide()
        }
        // filterNotNull keeps only non-null results of consume(), and each one becomes a dialog.
        viewModel.state.map { it.error.consume() }.filterNotNull().observe(viewLifecycleOwner) { error ->
            ErrorPresenter.present(error, view.context)
        }
    }

    private fun pairInAPMode(token: String, credentials: WiFiCredentials?) {
        // Credentials passed in with the screen win over those held by the shared view model. With
        // neither, the method returns without navigating.
        val wifiCredentials = credentials ?: pairingNavigatorViewModel.wifiCredentials ?: return
        // The first-connection wizard reaches AP pairing before any model is chosen.
        pairingNavigatorViewModel.navigateToPairingScreen(PairingMode.AP, token, wifiCredentials, DeviceModel.Unknown)
    }

    private fun addInstruction(point: InstructionPoint) {
        // Instruction views pile up in bottomContainer in call order. onViewCreated adds the list
        // once per created view.
        val container = binding.bottomContainer
        when (point) {
            is InstructionPoint.Normal -> container.addView(TextView(container.context).apply { setText(point.messageId) })
            is InstructionPoint.SpecialNotice -> with(ItemInstructionsSpecialNoticeBinding.inflate(layoutInflater, container, true)) {
                // A null title or message hides its text view instead of leaving it empty.
                point.titleId?.let { titleTextView.setText(it) } ?: run { titleTextView.isVisible = false }
                point.messageId?.let { messageTextView.setText(it) } ?: run { messageTextView.isVisible = false }
            }
            // APPlaceholder is a single object matched by identity, and it always shows the same
            // AP label text.
            InstructionPoint.APPlaceholder ->
                ItemInstructionsApLabelBinding.inflate(layoutInflater, container, true).titleTextView.setText(R.string.create_pairing_wifi_tutorial_ap_label)
        }
    }
}
