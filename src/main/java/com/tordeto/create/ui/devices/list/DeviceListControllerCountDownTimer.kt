/*
 * Runs the device list retry countdown, ticking every second: each tick stores the remaining
 * milliseconds on the controller and relabels the retry button, and finishing clears the counting
 * flag, re-enables the button and hides the retry message.
 */
package com.tordeto.create.ui.devices.list

import android.os.CountDownTimer
import androidx.core.view.isVisible
import com.ikohs.home.R

@Suppress("MagicNumber")
internal class DeviceListControllerCountDownTimer(
    private val limit: Long,
    private val controller: DeviceListController
) :
    CountDownTimer(limit, 1000) {

    override fun onTick(millisUntilFinished: Long) {
        controller.currentCount = millisUntilFinished
        // Wraps at 60, so 75000 ms shows 15.
        val seconds = (millisUntilFinished / 1000) % 60
        with(controller) {
            binding.retryButton.text = "${getString(R.string.create_action_retry)} ${String.format(
                COUNTDOWN_FORMAT,
                seconds
            )} ${getString(R.string.create_device_list_retry_button_seconds)}"
        }
    }

    override fun onFinish() {
        with(controller) {
            isCounting = false
            binding.retryButton.isEnabled = true
            binding.retryButton.text = getString(R.string.create_action_retry)
            binding.retryMessageTextView.isVisible = false
        }
    }
}
