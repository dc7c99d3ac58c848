package com.tordeto.create.data.api.common.interceptors

import com.tordeto.create.utils.CrashlyticsWrapper
import okhttp3.Interceptor
import okhttp3.Response

/**
 * Records the URL of the last request, so a crash report tells which call was running.
 */
class CrashlyticsURLLoggingInterceptor : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        CrashlyticsWrapper.setCustomKey("last_request_url", "${request.method} ${request.url}")
        return chain.proceed(request)
    }
}
