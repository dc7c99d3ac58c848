/*
 * Shows one pairing-mode choice as a row with a radio button, a title, a message and an indicator
 * image that blinks by fading its alpha. configure stores the mode and picks the indicator
 * drawable from the device model. It then calls updatePairingMode, which fills the texts, sets
 * what is visible and starts the blink coroutine. Checking the button, by a click or by setting
 * isChecked, reports to an enclosing PairingModeRadioGroup, which then unchecks the sibling
 * buttons.
 */
package com.tordeto.create.ui.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.core.view.isVisible
import com.ikohs.home.R
import com.tordeto.create.dev.databinding.ItemPairingModeSelectionBinding
import com.tordeto.create.domain.devices.DeviceModel
import com.tordeto.create.domain.devices.PairingMode
import com.tordeto.create.utils.ResourcesWrapper
import kotlinx.coroutines.Job
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

/*
    A radio button to select a pairing mode.  Different states are activated for the radio
    button depending on the @PairingMode passed in the configure method.  By default that
    state will consist in:
        - Title
        - Description
        - Blinking image
    It is possible for a device to change this default behaviour.  For instance, if the device &
    @PairingMode combination is such that no description or image are needed (case of autodetect)
    those views can be set to GONE.

*/
class PairingModeRadioButton @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
): FrameLayout(context, attrs, defStyleAttr) {

    /**
     * The setter returns early when the value is unchanged, so the group's uncheck loop never
     * calls back into the group. On true it notifies the parent group before updating the widget.
     * The group skips this view by id, so sibling buttons need distinct ids.
     */
    var isChecked: Boolean = false
        set(value) {
            if (field == value) { return }
            if (value) {
                (parent as? PairingModeRadioGroup)?.onItemSelected(id)
            }
            binding.radioButton.isChecked = value
            field = value
        }

    var pairingMode: PairingMode? = null
        private set

    /**
     * Inflated without attaching so that init adds it exactly once; the binding is made lazily
     * from this same view.
     */
    private val contents: View = LayoutInflater.from(context)
        .inflate(R.layout.item_pairing_mode_selection, this, false)
    private val binding: ItemPairingModeSelectionBinding by lazy {
        ItemPairingModeSelectionBinding.bind(contents)
    }

    private var blinkingJob: Job? = null

    init {
        addView(contents)
        // A click only ever checks the row; unchecking happens through the group when a sibling is
        // chosen.
        contents.setOnClickListener {
            isChecked = true
        }
    }

    fun configure(deviceModel: DeviceModel, pairingMode: PairingMode?) {
        this.pairingMode = pairingMode
        // A null mode leaves any earlier drawable in place, but the else branch below hides the
        // image anyway.
        if (pairingMode != null) {
            binding.pairingModeImageView.setImageDrawable(
                when {
                    deviceModel is DeviceModel.Silkair || deviceModel == DeviceModel.SilkairElite || deviceModel == DeviceModel.Emiterm || deviceModel == DeviceModel.Everwarm || deviceModel == DeviceModel.BalanceBodySmart || deviceModel == DeviceModel.BalanceBodyBamboo || deviceModel == DeviceModel.WarmConnect || deviceModel == DeviceModel.NetbotS15 || deviceModel == DeviceModel.NetbotS18 || deviceModel == DeviceModel.Unknown -> {
                        ResourcesWrapper.getDrawable(R.drawable.ic_pairing_indicator_wifi)
                    }
                    deviceModel is DeviceModel.AirPureStudio -> {
                        ResourcesWrapper.getDrawable(R.drawable.ic_pairing_indicator_f)
                    }
                    deviceModel is DeviceModel.AquaPure -> {
                        ResourcesWrapper.getDrawable(R.drawable.ic_pairing_indicator_led)
                    }
                    else -> null
                }
            )
        }
        updatePairingMode(deviceModel)
    }

    private fun updatePairingMode(deviceType: DeviceModel) {
        when (pairingMode) {
            PairingMode.EZ -> {
                val isFan = deviceType is DeviceModel.WindDC || deviceType == DeviceModel.WindDCLight
                val message = if (isFan) {
                    ResourcesWrapper.fromHtml(R.string.create_pairing_mode_selection_automatic_fan_message, 0)
                } else {
                    ResourcesWrapper.fromHtml(R.string.create_pairing_mode_selection_automatic_message, 0)
                }
                binding.radioButtonTitle.text = ResourcesWrapper.getString(R.string.create_pairing_mode_selection_automatic_title)
                binding.radioButtonMessage.text = message
                // The image shows only for non-fan models that got a drawable in configure:
                // AquaPure gets the LED drawable and shows it, while WindDC got null and stays
                // hidden.
                binding.pairingModeImageView.isVisible = !isFan && binding.pairingModeImageView.drawable != null
                binding.radioButtonMessage.isVisible = true
                // Each phase lasts 300 ms, dim then full, so one blink cycle takes 600 ms; AP
                // below uses 1500 ms per phase, a 3000 ms cycle.
                startBlinking(300)
            }
            PairingMode.AP -> {
                val isFan = deviceType is DeviceModel.WindDC || deviceType == DeviceModel.WindDCLight
                val message = if (isFan) {
                    ResourcesWrapper.fromHtml(R.string.create_pairing_mode_selection_manual_fan_message, 0)
                } else {
                    ResourcesWrapper.fromHtml(R.string.create_pairing_mode_selection_manual_message, 0)
                }
                binding.radioButtonTitle.text = ResourcesWrapper.getString(R.string.create_pairing_mode_selection_manual_title)
                binding.radioButtonMessage.text = message
                binding.pairingModeImageView.isVisible = !isFan && binding.pairingModeImageView.drawable != null
                binding.radioButtonMessage.isVisible = true
                startBlinking(1500)
            }
            else -> {
                binding.radioButtonTitle.text = ResourcesWrapper.getString(R.string.create_android_pairing_mode_selection_autodetect)
                // Covers a null mode and any other PairingMode value, leaving only the title
                // visible.
                binding.pairingModeImageView.isVisible = false
                binding.radioButtonMessage.isVisible = false
            }
        }
    }

    private fun startBlinking(frequency: Long) {
        val imageView = binding.pairingModeImageView
        // Cancelling first keeps repeated configure calls from leaving several loops writing the
        // same alpha.
        blinkingJob?.cancel()
        // MainScope runs on the main dispatcher, so alpha is always set on the UI thread; isActive
        // and delay both end the loop once the job is cancelled.
        blinkingJob = MainScope().launch {
            while (isActive) {
                delay(frequency)
                imageView.alpha = .2f
                delay(frequency)
                imageView.alpha = 1f
            }
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Stops the loop once the view leaves the window; blinking resumes only on a later
        // configure call.
        blinkingJob?.cancel()
        blinkingJob = null
    }
}
