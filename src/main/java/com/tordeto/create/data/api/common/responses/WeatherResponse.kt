/*
 * Holds nullable temperature and condition strings; temperature is text, not a number.
 */
package com.tordeto.create.data.api.common.responses

data class WeatherResponse(
    val temperature: String?,
    val condition: String?
)
