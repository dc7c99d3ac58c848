/*
 * Takes the Drawable icon from the weather info; thanks to the safe call, a null WeatherInfo gives
 * null instead of throwing.
 */
package com.tordeto.create.ui.devices.list

import androidx.arch.core.util.Function

import com.tordeto.create.domain.homes.weather.WeatherInfo

private class WeatherIconMapper : Function<WeatherInfo?, android.graphics.drawable.Drawable?> {
  override fun apply(input: WeatherInfo?): android.graphics.drawable.Drawable? = input?.icon
}
