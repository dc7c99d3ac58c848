/*
 * Formats a temperature by truncating it toward zero and adding a degree sign: 21.7 gives "21°",
 * -3.9 gives "-3°", and a null input stays null.
 */
package com.tordeto.create.ui.devices.list

import androidx.arch.core.util.Function

import com.tordeto.create.domain.homes.weather.WeatherInfo

private class TemperatureTextMapper : Function<WeatherInfo?, String?> {
  override fun apply(input: WeatherInfo?): String? = input?.let { it.temperature.toInt().toString() + "°" }
}
