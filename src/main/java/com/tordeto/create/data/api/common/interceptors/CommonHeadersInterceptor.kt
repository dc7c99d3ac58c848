/*
 * Rewrites each outgoing request with fixed headers taken from the build config and the device's
 * current primary locale.
 */
package com.tordeto.create.data.api.common.interceptors

import android.content.Context
import androidx.core.os.ConfigurationCompat
import com.tordeto.create.dev.BuildConfig
import okhttp3.Interceptor
import okhttp3.Response

/**
 * Headers every request carries: JSON, the device language, and the app's platform, version and
 * API version.
 */
class CommonHeadersInterceptor(private val context: Context) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        // The first entry is the user's top language choice, read on every request so a change
        // applies at once; a US English setting sends "en-US".
        val locale = ConfigurationCompat.getLocales(context.resources.configuration)[0]
        // header() replaces any header of the same name the call already set.
        return chain.proceed(
            chain.request().newBuilder()
                .header("Accept", "application/json")
                .header("Accept-Language", locale.toLanguageTag())
                .header("X-Platform", "android")
                .header("X-App-Version", BuildConfig.VERSION_NAME)
                .header("X-API-Version", BuildConfig.API_VERSION.toString())
                .build()
        )
    }
}
