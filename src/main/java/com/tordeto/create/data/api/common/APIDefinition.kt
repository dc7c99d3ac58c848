/*
 * Describes the backend's HTTP endpoints for Retrofit, which turns each annotated suspend method
 * into a request whose path is resolved against the base URL set in APIClientImpl. Bodies marked
 * @Body are serialized by the converter configured there. Responses are decoded into the declared
 * return types. Paths are relative, so a leading slash would drop the base URL's path segment.
 */
package com.tordeto.create.data.api.common

import com.tordeto.create.data.api.common.requests.AcceptConditionsRequest
import com.tordeto.create.data.api.common.requests.AddHomeRequest
import com.tordeto.create.data.api.common.requests.LoginRequest
import com.tordeto.create.data.api.common.requests.ProfileInfoRequest
import com.tordeto.create.data.api.common.requests.RegisterRequest
import com.tordeto.create.data.api.common.requests.ResetPasswordRequest
import com.tordeto.create.data.api.common.requests.WishlistAddRequest
import com.tordeto.create.data.api.common.responses.ConfigResponse
import com.tordeto.create.data.api.common.responses.CountryResponse
import com.tordeto.create.data.api.common.responses.HomeResponse
import com.tordeto.create.data.api.common.responses.LoginResponse
import com.tordeto.create.data.api.common.responses.RegisterResponse
import com.tordeto.create.data.api.common.responses.SuccessResponse
import com.tordeto.create.data.api.common.responses.UserResponse
import com.tordeto.create.data.api.common.responses.WeatherResponse
import com.tordeto.create.data.api.recipes.responses.WishlistItemResponse

import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * Retrofit interface for common API calls
 */
interface APIDefinition {

    /**
     * Users
     */
    @POST("user/register")
    suspend fun register(@Body body: RegisterRequest): RegisterResponse

    @POST("user/login")
    suspend fun login(@Body body: LoginRequest): LoginResponse

    @POST("user/softlogin")
    suspend fun softLogin(@Body body: LoginRequest): LoginResponse

    @POST("user/reset")
    suspend fun resetPassword(@Body body: ResetPasswordRequest): SuccessResponse

    /**
     * Configuration
     */
    @GET("config/")
    suspend fun getConfig(): ConfigResponse

    /**
     * The id value is URL-encoded into the path; countryId "es" requests config/es.
     */
    @GET("config/{id}")
    suspend fun getConfigByCountry(
        @Path("id") countryId: String
    ): ConfigResponse

    @GET("country/")
    suspend fun getCountries(): List<CountryResponse>

    @POST("user/conditions")
    suspend fun acceptConditions(
            @Body acceptConditionsRequest: AcceptConditionsRequest
    ): SuccessResponse

    @POST("home/")
    suspend fun addHome(@Body request: AddHomeRequest): HomeResponse

    /**
     * The same path shape serves PUT here and DELETE in removeHome, with the numeric homeId
     * written as its decimal string.
     */
    @PUT("home/{id}")
    suspend fun updateHome(
        @Path("id") homeId: Long,
        @Body request: AddHomeRequest
    ): HomeResponse

    @DELETE("home/{id}")
    suspend fun removeHome(@Path("id") homeId: Long): SuccessResponse

    @GET("home/")
    suspend fun getHomes(): List<HomeResponse>

    /**
     * Both values become query parameters; latitude 40.5 and longitude -3.5 give
     * weather/?lat=40.5&long=-3.5.
     */
    @GET("weather/")
    suspend fun getWeather(
        @Query("lat") latitude: Double,
        @Query("long") longitude: Double
    ): WeatherResponse

    @GET("user/")
    suspend fun refreshProfile(): UserResponse

    /**
     * Same path as refreshProfile; only the HTTP method tells an update from a read.
     */
    @PUT("user/")
    suspend fun updateProfile(@Body profileInfoRequest: ProfileInfoRequest): UserResponse

    @GET("wishlist/")
    suspend fun getWishlistForCurrentUser(): List<WishlistItemResponse>

    @POST("wishlist/")
    suspend fun saveWishlistItem(@Body body: WishlistAddRequest) : SuccessResponse

    /**
     * recipeId is the string form of the recipe id, the same value sent in WishlistAddRequest when
     * the item was saved.
     */
    @DELETE("wishlist/{id}")
    suspend fun deleteWishlistItem(@Path("id") recipeId: String): SuccessResponse

    /**
     * This POST has no body, and APIClientImpl clears its cookie jar before calling it.
     */
    @POST("user/logout")
    suspend fun logout() : SuccessResponse

}
