/*
 * Lets the user pick the hardware version of a device before pairing starts. The model from the
 * screen arguments yields version steps, each shown as a checkbox, and checking one swaps the
 * stored model for that step's model. The continue button follows the list's single-check flag and
 * hands the current model to the shared pairing navigator view model. The close item finishes the
 * activity.
 */
package com.tordeto.create.ui.devices.pairing.device_version_selection

import android.os.Bundle
import android.text.Html
import android.text.SpannableString
import android.view.Menu
import android.view.MenuItem
import android.view.View
import com.arasthel.navigation.AppNavigator
import com.arasthel.navigation.annotations.RegisterScreen
import com.ikohs.home.R
import com.tordeto.create.dev.databinding.ControllerPairingDeviceVersionSelectionBinding
import com.tordeto.create.domain.devices.DeviceModel
import com.tordeto.create.extensions.replace
import com.tordeto.create.ui.base.BaseFragment
import com.tordeto.create.ui.devices.pairing.PairingNavigatorViewModel
import com.tordeto.create.utils.OrderedListSpan
import com.tordeto.create.utils.ResourcesWrapper
import com.tordeto.create.utils.viewBinding
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

@RegisterScreen(PairingDeviceVersionSelectionScreen::class)
class PairingDeviceVersionSelectionController :
    BaseFragment(R.layout.controller_pairing_device_version_selection) {

    /**
     * Starts as the model from the screen arguments and is overwritten on each checked selection,
     * so it always holds the model sent on continue.
     */
    private lateinit var deviceModel: DeviceModel

    private val binding by viewBinding(
        ControllerPairingDeviceVersionSelectionBinding::bind
    )

    private val pairingNavigatorViewModel by sharedViewModel<PairingNavigatorViewModel>()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val deviceModelExtra = getScreen<PairingDeviceVersionSelectionScreen>().deviceModel
        deviceModel = deviceModelExtra

        // Checkboxes are added in list order, so a checkbox index equals its step's list index,
        // which the status callback relies on; models with no steps get no checkboxes.
        deviceModel.getModelVersions().forEach { versionStep ->
            binding.checkListView.addView(PairingDeviceVersionSelectionCheckbox(view.context, null, 0).apply {
                configure(versionStep)
            })
        }

        with(binding) {
            defaultToolbar.toolBar.setNavigationTitle(R.string.create_pairing_add_device_title, true)
            defaultToolbar.toolBar.menu.add(Menu.NONE, com.tuya.ota.R.id.close, Menu.NONE, null).apply {
                setShowAsActionFlags(MenuItem.SHOW_AS_ACTION_NEVER or MenuItem.SHOW_AS_ACTION_ALWAYS)
                setIcon(R.drawable.ic_close)
                setOnMenuItemClickListener {
                    // Ends the whole activity, not just this screen.
                    AppNavigator.getActivityNavigator().finish()
                    true
                }
            }

            descriptionView1.text = processTextIcons(ResourcesWrapper.getString(R.string.create_pairing_device_model_selection_description1))
            descriptionView2.text = processTextIcons(ResourcesWrapper.getString(R.string.create_pairing_device_model_selection_description2))


            checkListView.onOnlyOneItemChecked = { onlyOne ->
                continueButton.isEnabled = onlyOne
            }

            // Unchecking does nothing, so the last checked version stays selected.
            checkListView.onItemCheckStatusChange = { index, status ->
                if (status) {
                    // The steps are re-read from the current model. Both WarmCrystal and
                    // WarmCrystalV2 give the same two-step list, so checking index 1 after index 0
                    // still resolves to WarmCrystal.
                    val version = deviceModel.getModelVersions().getOrNull(index)
                    // An index outside the list yields null and keeps the current model.
                    deviceModel = version?.deviceModel ?: deviceModel
                }
            }

            // Syncs the button with the list's current state rather than waiting for a callback.
            continueButton.isEnabled = checkListView.onlyOneItemChecked
            continueButton.setOnClickListener {
                pairingNavigatorViewModel.navigateToStartDevicePairing(deviceModel)
            }
        }
    }

    // Parses the text as HTML and swaps the icon placeholders for inline drawables.
    private fun processTextIcons(
        original: String
    ): SpannableString {
        // Newlines become <br/> because HTML parsing collapses plain line breaks.
        val string = SpannableString(Html.fromHtml(original.replace("\n", "<br/>"), Html.FROM_HTML_MODE_COMPACT))

        // Without an attached activity, icon swapping and list spans are skipped and the plain
        // parsed text is returned.
        activity?.apply {
            string.replace(this, "#power-button#", R.drawable.ic_tutorial_power)

            OrderedListSpan.applyTo(string)
        }

        return string
    }

}
