/*
 * Holds a parcelable weather snapshot, a temperature and a condition code, and maps that code to a
 * drawable. fromAPIResponse builds it from the network response. icon is recomputed on each access
 * by resolving iconId through ResourcesWrapper. Neither is written to the parcel, which carries
 * only constructor properties.
 */
package com.tordeto.create.domain.homes.weather

import android.graphics.drawable.Drawable
import android.os.Parcelable
import com.ikohs.home.R
import com.tordeto.create.data.api.common.responses.WeatherResponse
import com.tordeto.create.utils.ResourcesWrapper
import kotlinx.parcelize.Parcelize

@Parcelize
data class WeatherInfo(

    val temperature : Double,
    val condition : String?

) : Parcelable {

    /**
     * Codes are matched exactly, so a null, unknown or differently cased code falls to the
     * transparent color resource instead of a weather drawable.
     */
    private val iconId : Int
        get() {
            return when (condition) {
                // Clear-sky / sun
                "sunny" -> R.drawable.ic_weather_clear_sky

                // Partly cloudy
                "partial_cloudy", "partly_cloudy" -> R.drawable.ic_weather_partly_cloudy

                // Mostly cloudy
                "cloudy" -> R.drawable.ic_weather_mostly_cloudy

                // Tornado
                "twister" -> R.drawable.ic_weather_tornado

                // Storm with rain
                "rain_storm" -> R.drawable.ic_weather_storm_with_rain

                // Fog
                "fog" -> R.drawable.ic_weather_fog

                // Hail
                "hail" -> R.drawable.ic_weather_hail

                // Rain
                "rain" -> R.drawable.ic_weather_rain

                // Snow
                "snow" -> R.drawable.ic_weather_snow

                // Wind / breezy
                "wind" -> R.drawable.ic_weather_breezy

                // Sleet
                "sleet" -> R.drawable.ic_weather_sleet

                // Storm
                "storm" -> R.drawable.ic_weather_storm

                // Thundershowers share the rain icon
                "thundershowers" -> R.drawable.ic_weather_rain

                else -> android.R.color.transparent
            }
        }

    val icon : Drawable?
        get() {
            return ResourcesWrapper.getDrawable(iconId)
        }

    companion object {

        fun fromAPIResponse(weatherResponse : WeatherResponse) : WeatherInfo {

            // A null or non-numeric temperature becomes 0.0: "21.5" yields 21.5 and "n/a" yields
            // 0.0. The condition passes through unchanged.
            return WeatherInfo(
                weatherResponse.temperature?.toDoubleOrNull() ?: 0.0,
                weatherResponse.condition
            )
        }
    }
}
