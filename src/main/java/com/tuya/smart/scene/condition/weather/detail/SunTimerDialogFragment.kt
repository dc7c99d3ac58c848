/*
 * Full-screen dialog with a picker for an offset relative to sunrise or sunset, sharing
 * WeatherDetailViewModel with its host activity. The sun type comes from the fragment arguments
 * set in newInstance, and the picker starts at the view model's stored index. Save writes the
 * chosen index back to the view model and updates the enum weather data before dismissing. Cancel
 * or a tap on the background dismisses without changes.
 */
package com.tuya.smart.scene.condition.weather.detail

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import com.tuya.smart.scene.condition.R
import com.tuya.smart.scene.condition.databinding.SunTimerDialogFragmentBinding
import dagger.hilt.android.AndroidEntryPoint
import kotlin.math.abs

@AndroidEntryPoint
class SunTimerDialogFragment: Hilt_SunTimerDialogFragment() {

    companion object {
        private const val EXTRA_SUN_TIMER_TYPE = "extra_sun_timer_type"
        @JvmStatic
        fun newInstance(sunType: String): SunTimerDialogFragment {
           val args = Bundle()
            args.putString(EXTRA_SUN_TIMER_TYPE, sunType)
            return SunTimerDialogFragment().apply {
                arguments = args
            }
        }
    }

    private lateinit var binding: SunTimerDialogFragmentBinding

    private val viewModel: WeatherDetailViewModel by activityViewModels()

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        binding = SunTimerDialogFragmentBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun getTheme(): Int {
        return R.style.FullDialog
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A missing argument falls back to "sunrise"; timerFormat treats any other string as
        // sunset.
        val sunTimerType = arguments?.getString(EXTRA_SUN_TIMER_TYPE) ?: "sunrise"
        binding.pickerSunTimer.run {
            setFormatter { value ->
                timerFormat(requireContext(), value, sunTimerType)
            }
            // There are 33 positions: index 16 is the exact time, 17–27 are 5–55 minutes after,
            // and 28–32 are 1–5 hours after, mirrored below 16 for before.
            maxValue = 32
            // Starting from the shared view model makes a reopened dialog show the last saved
            // index.
            value = viewModel.sunTimer
            minValue = 0
            showItemCount = 5
            wrapSelectorWheel = false

        }
        binding.tvCancel.setOnClickListener {
            this.dismiss()
        }
        binding.root.setOnClickListener {
            this.dismiss()
        }
        binding.tvSave.setOnClickListener {
            // Stores the index in the view model before passing the same value to
            // updateEnumWeatherData.
            viewModel.sunTimer = binding.pickerSunTimer.value
            viewModel.updateEnumWeatherData(sunTimerType, binding.pickerSunTimer.value)
            this.dismiss()
        }
    }

    /**
     * Maps a picker index to its label through its distance from the centre. For example, 20 gives
     * 4, which is 20 minutes after; 30 gives 14, which is 3 hours after; and 3 gives -13, which is
     * 2 hours before.
     */
    private fun timerFormat(context: Context, value: Int, sunTimerType: String): String {
        val pointsCount = 16 // picker index of the exact sun time
        return when (val finalValue = value - pointsCount) {
            0 -> {
                context.getString(if (sunTimerType == "sunrise") R.string.scene_sunrise_time
                else R.string.scene_sunset_time)
            }
            in 1..11 -> {
                String.format(context.getString(if (sunTimerType == "sunrise") R.string.scene_sunrise_after_minutes
                else R.string.scene_sunset_after_minutes), finalValue * 5)
            }
            in 12..Int.MAX_VALUE -> {
                String.format(context.getString(if (sunTimerType == "sunrise") R.string.scene_sunrise_after_hours
                else R.string.scene_sunset_after_hours), (finalValue - 11))
            }
            in -11..-1 -> {
                String.format(context.getString(if (sunTimerType == "sunrise") R.string.scene_sunrise_before_minutes
                else R.string.scene_sunset_before_minutes), abs(finalValue) * 5)
            }
            else -> {
                String.format(context.getString(if (sunTimerType == "sunrise") R.string.scene_sunrise_before_hours
                else R.string.scene_sunset_before_hours), abs(finalValue) - 11)
            }
        }
    }


}
