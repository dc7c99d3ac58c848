// Stand-in for the scene bundle's screen part of an enum weather kind (absent from the repo; the
// detail screen adds it): the kind's values from the detail's view model; a tap chooses one, and
// sunrise/sunset first asks for the offset (SunTimerDialogFragment).
package com.tuya.smart.scene.condition.weather.detail

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import com.tuya.smart.scene.condition.databinding.WeatherEnumFragmentBinding
import com.tuya.smart.scene.model.constant.WeatherType
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.flow.collect

@AndroidEntryPoint
class WeatherEnumFragment : Hilt_WeatherEnumFragment() {

    companion object {
        private const val EXTRA_WEATHER_TYPE = "extra_weather_type"

        @JvmStatic
        fun newInstance(type: WeatherType) = WeatherEnumFragment().apply {
            arguments = Bundle().apply { putString(EXTRA_WEATHER_TYPE, type.type) }
        }
    }

    private val viewModel: WeatherDetailViewModel by activityViewModels()
    private lateinit var binding: WeatherEnumFragmentBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = WeatherEnumFragmentBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val type = WeatherType.getByType(arguments?.getString(EXTRA_WEATHER_TYPE))
        val adapter = WeatherEnumAdapter { weatherSubType ->
            if (type == WeatherType.WEATHER_TYPE_SUN || type == WeatherType.WEATHER_TYPE_SUN_TIMER) {
                SunTimerDialogFragment.newInstance(weatherSubType).show(childFragmentManager, "SunTimer")
            } else {
                viewModel.updateEnumWeatherData(weatherSubType)
            }
        }
        binding.rvWeatherEnum.adapter = adapter
        lifecycleScope.launchWhenStarted {
            viewModel.weatherData.collect { adapter.submitList(it?.enumData) }
        }
    }
}
