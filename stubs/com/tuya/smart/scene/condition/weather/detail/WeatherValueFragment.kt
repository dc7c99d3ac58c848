// Stand-in for the scene bundle's screen part of a value weather kind other than temperature
// (absent from the repo; the detail screen adds it): operators, a value typed or slid within the
// kind's range and step, its unit. A touch outside the typed value takes it.
package com.tuya.smart.scene.condition.weather.detail

import android.content.Context
import android.graphics.Rect
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import com.tuya.smart.scene.condition.databinding.WeatherValueFragmentBinding
import com.tuya.smart.uispecs.component.SeekBar
import kotlinx.coroutines.flow.collect

class WeatherValueFragment : Fragment(), WeatherValueTypeFragmentBridge {

    private val viewModel: WeatherDetailViewModel by activityViewModels()
    private lateinit var binding: WeatherValueFragmentBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = WeatherValueFragmentBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val operatorAdapter = WeatherValueAdapter { operator -> viewModel.changeValueOperator(operator) }
        binding.rvWeatherOperator.adapter = operatorAdapter
        binding.sbWeatherValue.isIndicatorPopupEnabled = false
        binding.sbWeatherValue.setOnProgressChangeListener(object : SeekBar.OnProgressChangeListener {
            override fun onProgressChanged(seekBar: SeekBar, value: Int, fromUser: Boolean) {
                if (fromUser) viewModel.updateValueWeatherData(value)
            }

            override fun onStartTrackingTouch(seekBar: SeekBar) {}

            override fun onStopTrackingTouch(seekBar: SeekBar) {}
        })
        binding.tvValue.setOnFocusChangeListener { _, hasFocus -> if (!hasFocus) takeTypedValue() }
        lifecycleScope.launchWhenStarted {
            viewModel.weatherData.collect {
                it?.valueData?.run {
                    binding.sbWeatherValue.step = step
                    binding.sbWeatherValue.min = min
                    binding.sbWeatherValue.max = max
                    binding.sbWeatherValue.setProgress(value, false)
                    operatorAdapter.submitList(operators)
                    if (!binding.tvValue.hasFocus()) binding.tvValue.setText(value.toString())
                    binding.tvValueUnit.text = unit
                    binding.tvRangeStart.text = "$min${unit.orEmpty()}"
                    binding.tvRangeEnd.text = "$max${unit.orEmpty()}"
                }
            }
        }
    }

    /** The typed value, within the range and on a step, becomes the condition's value. */
    private fun takeTypedValue() {
        val data = viewModel.weatherData.value?.valueData ?: return
        val typed = binding.tvValue.text.toString().toIntOrNull() ?: data.value
        val value = (typed.coerceIn(data.min, data.max) - data.min) / data.step * data.step + data.min
        binding.tvValue.setText(value.toString())
        viewModel.updateValueWeatherData(value)
    }

    override fun dispatchTouchFromActivity(ev: MotionEvent, v: View?): Boolean {
        if (v !== binding.tvValue) return false
        val bounds = Rect().also { v.getGlobalVisibleRect(it) }
        if (bounds.contains(ev.rawX.toInt(), ev.rawY.toInt())) return false
        v.clearFocus()
        (requireContext().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager)
            .hideSoftInputFromWindow(v.windowToken, 0)
        return true
    }
}
