/*
 * Builds one Retrofit proxy of APIDefinition over a configured OkHttp client and forwards each
 * APIClient call to it, turning method arguments into request bodies. The init block runs once per
 * instance: it assembles the interceptor chain and cookie jar, picks the base URL, and attaches
 * the Jackson converter and call adapter before creating api. Each override is a thin adapter that
 * fills defaults for nullable values and returns the decoded response. The cookie jar is kept as a
 * field because logout clears it before sending its request.
 */
package com.tordeto.create.data.api.common

import com.fasterxml.jackson.databind.ObjectMapper
import com.tordeto.create.data.api.common.calladapters.APIErrorCallAdapterFactory
import com.tordeto.create.data.api.common.cookie.InMemoryCookieJar
import com.tordeto.create.data.api.common.interceptors.AuthHeadersInterceptor
import com.tordeto.create.data.api.common.interceptors.CommonHeadersInterceptor
import com.tordeto.create.data.api.common.interceptors.CrashlyticsURLLoggingInterceptor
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
import com.tordeto.create.domain.homes.HomeAddress
import com.tordeto.create.domain.recipes.Recipe

import java.util.concurrent.TimeUnit

import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor

import org.koin.core.KoinComponent

import retrofit2.Retrofit
import retrofit2.converter.jackson.JacksonConverterFactory

/**
 * Implementation of APIClient
 */
class APIClientImpl(
    commonHeadersInterceptor: CommonHeadersInterceptor,
    authHeadersInterceptor: AuthHeadersInterceptor,
    objectMapper: ObjectMapper,
    private val inMemoryCookieJar: InMemoryCookieJar,
) : APIClient, KoinComponent {


    /**
     * Assigned once in init and never reassigned; every override goes through this proxy, so all
     * requests share one client, cookie jar and set of converters.
     */
    val api : APIDefinition

    init {

        // With Level.NONE the logging interceptor passes traffic through without writing anything;
        // raise the level here to log requests.
        val loggingLevel = HttpLoggingInterceptor.Level.NONE
        // OkHttp runs application interceptors in the order they are added, so the two logging
        // interceptors see each request after the injected interceptors have handled it. Only the
        // read timeout is raised to 30 seconds; connect and write timeouts keep OkHttp's defaults.
        val okHttpClient = OkHttpClient.Builder()
            .addInterceptor(commonHeadersInterceptor)
            .addInterceptor(authHeadersInterceptor)
            .addInterceptor(HttpLoggingInterceptor().setLevel(loggingLevel))
            .addInterceptor(CrashlyticsURLLoggingInterceptor())
            .cookieJar(inMemoryCookieJar)
            .readTimeout(30, TimeUnit.SECONDS)
            .build()

        // Retrofit rejects a base URL that does not end in '/'. The trailing slash also lets
        // relative paths like "user/login" resolve under /shop/api/. The system property
        // create.api.url points the app at another server (the local one in runs and tests).
        val baseURL = System.getProperty("create.api.url") ?: "https://app.shop.example/shop/api/"

        // The Jackson converter serializes @Body objects and decodes responses with the injected
        // ObjectMapper, so that mapper's settings govern the JSON shape.
        api = Retrofit.Builder()
            .client(okHttpClient)
            .baseUrl(baseURL)
            .addConverterFactory(JacksonConverterFactory.create(objectMapper))
            .addCallAdapterFactory(APIErrorCallAdapterFactory.create())
            .build()
            .create(APIDefinition::class.java)
    }

    /**
     * Users
     */
    override suspend fun register(request: RegisterRequest): RegisterResponse =
            api.register(request)

    /**
     * A null cookies argument is sent as an empty string, so LoginRequest never carries null
     * there.
     */
    override suspend fun login(email: String, password: String, country: String, cookies: String?): LoginResponse =
            api.login(LoginRequest(email, password, country, cookies?:""))

    /**
     * Same body shape as login, but the cookies field is always empty.
     */
    override suspend fun softLogin(email: String, password: String, country: String): LoginResponse =
            api.softLogin(LoginRequest(email, password, country, ""))

    override suspend fun resetPassword(email: String, country: String): SuccessResponse =
            api.resetPassword(ResetPasswordRequest(email, country))

    /**
     * Configuration
     */
    override suspend fun getConfig(): ConfigResponse =
            api.getConfig()

    override suspend fun getConfigByCountry(countryId: String): ConfigResponse =
            api.getConfigByCountry(countryId)

    override suspend fun getCountries(): List<CountryResponse> =
            api.getCountries()

    override suspend fun acceptConditions(version: String): SuccessResponse =
            api.acceptConditions(AcceptConditionsRequest(version))

    override suspend fun addHome(name: String, homeAddress: HomeAddress?): HomeResponse =
            api.addHome(
                    AddHomeRequest(
                            name,
                            homeAddress?.addressLine,
                            homeAddress?.latitude,
                            homeAddress?.longitude
                    )
            )

    /**
     * Builds the same AddHomeRequest as addHome; a null homeAddress sends null address, latitude
     * and longitude. homeId 7 goes to PUT home/7 under the base URL.
     */
    override suspend fun updateHome(
        homeId: Long,
        name: String,
        homeAddress: HomeAddress?
    ): HomeResponse =
            api.updateHome(
                    homeId,
                    AddHomeRequest(
                            name,
                            homeAddress?.addressLine,
                            homeAddress?.latitude,
                            homeAddress?.longitude
                    )
            )

    /**
     * The SuccessResponse from the endpoint is discarded, so this returns Unit once the request
     * completes.
     */
    override suspend fun removeHome(homeId: Long) {
        api.removeHome(homeId)
    }

    override suspend fun getHomes(): List<HomeResponse> = api.getHomes()

    override suspend fun getWeather(latitude: Double, longitude: Double): WeatherResponse =
            api.getWeather(latitude, longitude)

    override suspend fun refreshProfile(): UserResponse {
        return api.refreshProfile()
    }

    override suspend fun updateProfile(profileInfo: ProfileInfoRequest): UserResponse =
        api.updateProfile(profileInfo)


    override suspend fun getWishlistForUser(): List<WishlistItemResponse> =
            api.getWishlistForCurrentUser()

    /**
     * The recipe id is sent as a string, and a missing image URL or prep time becomes an empty
     * string, so those two fields are never null.
     */
    override suspend fun addItemToUserWishlist(recipe: Recipe): SuccessResponse {
        val wishlistItemResponse = WishlistAddRequest(
                recipe.id.toString(),
                recipe.recipe.name,
                recipe.recipe.imageUrl?:"",
                recipe.recipe.prepTime?:""
        )
        return api.saveWishlistItem(wishlistItemResponse)
    }

    /**
     * Deletion is keyed by the same string form of recipe.id used when adding; id 42 sends DELETE
     * wishlist/42.
     */
    override suspend fun removeItemFromUserWishlist(recipe: Recipe): SuccessResponse =
             api.deleteWishlistItem(recipe.id.toString())


    override suspend fun logout() {
        //Clean cookies before the logout request
        inMemoryCookieJar.clear()
        // The endpoint's SuccessResponse is discarded. Any exception it throws reaches the caller
        // after the jar has already been cleared.
        api.logout()
    }
}
