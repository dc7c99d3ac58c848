/*
 * Declares a suspending weather lookup for a coordinate pair that may return null.
 */
package com.tordeto.create.domain.homes.weather

interface WeatherDataSource {

    suspend fun getWeather(latitude : Double, longitude : Double) : WeatherInfo?
}
