/*
 * Takes a home's weatherInfo, returning null both when the home is null and when the home has no
 * weather info.
 */
package com.tordeto.create.ui.devices.list

import androidx.arch.core.util.Function

import com.tordeto.create.domain.homes.Home
import com.tordeto.create.domain.homes.weather.WeatherInfo

private class WeatherInfoMapper : Function<Home?, WeatherInfo?> {
  override fun apply(home: Home?): WeatherInfo? = home?.weatherInfo
}
