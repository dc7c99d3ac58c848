/*
 * Fetches weather through the API client for a latitude and longitude and converts the raw
 * response into a WeatherInfo.
 */
package com.tordeto.create.domain.homes.weather

import com.tordeto.create.data.api.common.APIClient

class WeatherDataSourceImpl(private val apiClient: APIClient) : WeatherDataSource {

    override suspend fun getWeather(latitude : Double, longitude : Double) : WeatherInfo =
        WeatherInfo.fromAPIResponse(apiClient.getWeather(latitude, longitude))
}
