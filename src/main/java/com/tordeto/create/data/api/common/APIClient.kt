/*
 * Declares the suspending operations the app uses against its backend for accounts, configuration,
 * countries, homes, weather, profile and wishlist, with APIClientImpl as its implementation.
 * Callers pass plain values or domain objects such as HomeAddress and Recipe and get response
 * types back. Building request bodies is left to the implementation. Every method is suspend, so
 * it must be called from a coroutine.
 */
package com.tordeto.create.data.api.common

import com.tordeto.create.data.api.common.requests.ProfileInfoRequest
import com.tordeto.create.data.api.common.requests.RegisterRequest
import com.tordeto.create.data.api.common.responses.ConfigResponse
import com.tordeto.create.data.api.common.responses.CountryResponse
import com.tordeto.create.data.api.common.responses.HomeResponse
import com.tordeto.create.data.api.common.responses.LoginResponse
import com.tordeto.create.data.api.common.responses.RegisterResponse
import com.tordeto.create.data.api.common.responses.SuccessResponse
import com.tordeto.create.data.api.common.responses.UserResponse
import com.tordeto.create.data.api.common.responses.WeatherResponse
import com.tordeto.create.data.api.recipes.responses.WishlistItemResponse
import com.tordeto.create.domain.homes.HomeAddress
import com.tordeto.create.domain.recipes.Recipe

/**
 * APIClient interface for the common API calls
 */
interface APIClient {

    suspend fun register(request: RegisterRequest): RegisterResponse
    /**
     * cookies defaults to null, so callers may omit it; APIClientImpl then sends an empty string
     * in LoginRequest.
     */
    suspend fun login(
        email: String,
        password: String,
        country: String,
        cookies: String? = null
    ): LoginResponse

    suspend fun softLogin(email: String, password: String, country: String): LoginResponse
    suspend fun resetPassword(email: String, country: String): SuccessResponse
    suspend fun getConfig(): ConfigResponse
    suspend fun getConfigByCountry(countryId: String): ConfigResponse
    suspend fun getCountries(): List<CountryResponse>
    suspend fun acceptConditions(version: String): SuccessResponse
    suspend fun addHome(name: String, homeAddress: HomeAddress?): HomeResponse
    suspend fun updateHome(homeId: Long, name: String, homeAddress: HomeAddress?): HomeResponse
    suspend fun removeHome(homeId: Long)
    /**
     * The list is nullable here; APIClientImpl narrows it to a non-null List, but code typed
     * against this interface must still handle null.
     */
    suspend fun getHomes(): List<HomeResponse>?
    suspend fun getWeather(latitude: Double, longitude: Double): WeatherResponse
    suspend fun refreshProfile(): UserResponse
    suspend fun updateProfile(profileInfo: ProfileInfoRequest):UserResponse
    suspend fun getWishlistForUser(): List<WishlistItemResponse>
    suspend fun addItemToUserWishlist(recipe: Recipe): SuccessResponse
    suspend fun removeItemFromUserWishlist(recipe: Recipe): SuccessResponse
    suspend fun logout()
}
