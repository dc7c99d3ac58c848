/*
 * Edits a temperature-threshold weather condition using a seek bar for the value and a list of
 * comparison operators. Values the user drags and operators they tap go into the view model shared
 * with the host activity. Each weatherData emission then rebuilds the bar's step and range, its
 * progress, the operator list and the range labels. The list adapter and seek-bar listener must be
 * set up before collection starts, since emissions refresh both.
 */
package com.tuya.smart.scene.condition.weather.detail

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import com.tuya.smart.scene.business.util.ConfigUtil
import com.tuya.smart.scene.condition.databinding.WeatherValueTempFragmentBinding
import com.tuya.smart.uispecs.component.SeekBar
import kotlinx.coroutines.flow.collect

class WeatherTempFragment : Fragment() {

    companion object {
        @JvmStatic
        fun newInstance() = WeatherTempFragment()
    }

    /**
     * Scoped to the activity, so this fragment and the activity share one view model and see the
     * same weatherData.
     */
    private val viewModel: WeatherDetailViewModel by activityViewModels()
    private lateinit var binding: WeatherValueTempFragmentBinding
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToRoot is false because the fragment manager adds the returned root to the
        // container itself.
        binding = WeatherValueTempFragmentBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The tapped operator string goes only to the view model; the checked highlight comes back
        // through weatherData and submitList.
        val operatorAdapter = WeatherValueAdapter { operator ->
            viewModel.changeValueOperator(operator)
        }
        binding.rvWeatherOperator.adapter = operatorAdapter
        binding.tvValueUnit.text = ConfigUtil.getTempUnitSign()
        binding.sbWeatherValue.isIndicatorPopupEnabled = false
        binding.sbWeatherValue.setOnProgressChangeListener(object :
            SeekBar.OnProgressChangeListener {
            override fun onProgressChanged(seekBar: SeekBar, value: Int, fromUser: Boolean) {
                // Only user drags are forwarded, so progress set from weatherData below is not
                // written back into the view model.
                if (!fromUser) return
                binding.tvValue.text = "$value"
                viewModel.updateTempValue(value)
            }

            override fun onStartTrackingTouch(seekBar: SeekBar) {

            }

            override fun onStopTrackingTouch(seekBar: SeekBar) {

            }

        })

        // Collection is tied to the view lifecycle: it pauses below STARTED and stops when the
        // view is destroyed, so binding is not touched afterwards.
        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            viewModel.weatherData.collect {
                // A null emission or null valueData skips the refresh and leaves the previous
                // values on screen.
                it?.valueData?.run {
                    binding.sbWeatherValue.progressType = 0
                    // Step and range are assigned before setProgress, so the new value is applied
                    // against the current bounds rather than the old ones.
                    binding.sbWeatherValue.step = step
                    binding.sbWeatherValue.min = min
                    binding.sbWeatherValue.max = max
                    binding.sbWeatherValue.setProgress(value, false)
                    operatorAdapter.submitList(operators)
                    binding.tvValue.text = value.toString()
                    // For example, min -10 and max 40 label the ends "-10" and "40", each followed
                    // by the unit sign.
                    binding.tvRangeStart.text = min.toString() + ConfigUtil.getTempUnitSign()
                    binding.tvRangeEnd.text = max.toString() + ConfigUtil.getTempUnitSign()
                }
            }
        }
    }
}
