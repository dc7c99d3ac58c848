package com.tordeto.create.data.api.common.interceptors

import com.tordeto.create.data.storage.UserPersistor
import okhttp3.Interceptor
import okhttp3.Response
import org.koin.core.KoinComponent
import org.koin.core.inject

/**
 * Puts the stored session token, while it is valid, on every request as a bearer token.
 */
class AuthHeadersInterceptor : Interceptor, KoinComponent {

    private val userPersistor: UserPersistor by inject()

    override fun intercept(chain: Interceptor.Chain): Response {
        val token = userPersistor.token?.takeIf { it.isValid() }
            ?: return chain.proceed(chain.request())
        return chain.proceed(
            chain.request().newBuilder()
                .header("Authorization", "Bearer ${token.value}")
                .build()
        )
    }
}
