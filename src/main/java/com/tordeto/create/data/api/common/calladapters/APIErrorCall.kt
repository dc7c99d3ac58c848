/*
 * Wraps a Retrofit call so that a response with an error body reaches the caller as an
 * APIResponseError parsed by Jackson. It is thrown from execute, or passed to onFailure from
 * enqueue. All other Call methods forward to the delegate. On the enqueue path, a mandatory-update
 * error also triggers the AppRouter alert, and selected transport failures are recorded through
 * CrashlyticsWrapper before the callback runs.
 */
package com.tordeto.create.data.api.common.calladapters

import com.fasterxml.jackson.core.JsonParseException
import com.fasterxml.jackson.databind.ObjectMapper
import com.tordeto.create.data.api.common.responses.APIResponseError
import com.tordeto.create.ui.onboarding.AppRouter
import com.tordeto.create.ui.update_alert.UpdateAlertType
import com.tordeto.create.utils.CrashlyticsWrapper
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import okhttp3.Request
import okhttp3.ResponseBody
import okio.Timeout
import org.koin.core.KoinComponent
import retrofit2.Call
import retrofit2.Callback
import retrofit2.HttpException
import retrofit2.Response

class APIErrorCall<T>(val delegateCall: Call<T>) :
    Call<T>, KoinComponent {
    /**
     * Resolved from Koin only when the first error body is mapped; NONE mode skips the locking
     * that lazy would otherwise do.
     */
    private val objectMapper: ObjectMapper by lazy(LazyThreadSafetyMode.NONE) {
        getKoin().get<ObjectMapper>()
    }

    override fun isExecuted(): Boolean {
        return delegateCall.isExecuted
    }

    override fun clone(): Call<T> {
        // The clone is wrapped too, so the copy keeps the error mapping.
        return APIErrorCall(delegateCall.clone())
    }

    override fun execute(): Response<T> {
        val response = delegateCall.execute()
        val errorBody = response.errorBody()
        // Retrofit sets errorBody only for non-2xx responses, so successful responses are returned
        // untouched.
        if (errorBody == null)
            return response

        throw
        // If the body is not valid APIResponseError JSON, the parsing exception itself is thrown
        // instead.
        kotlin.runCatching { mapAPIError(errorBody) }.getOrElse { it }
    }

    override fun enqueue(callback: Callback<T>) {
        delegateCall.enqueue(object : Callback<T> {
            override fun onResponse(call: Call<T>, response: Response<T>) {
                val errorBody = response.errorBody()
                if (errorBody == null) {
                    callback.onResponse(call, response)
                } else {
                    val apiError =
                        kotlin.runCatching { mapAPIError(errorBody) }.getOrElse { it }
                    // The alert is only a side effect; the caller still receives the error through
                    // onFailure.
                    if (apiError is APIResponseError && apiError.isMandatoryAppUpdateError) {
                        showMandatoryUpdateAlert()
                    }
                    callback.onFailure(call, apiError)
                }
            }

            override fun onFailure(call: Call<T>, t: Throwable) {
                // JSON parse failures and HTTP 400, 404 or any 5xx are logged; for example, a 503
                // is recorded but a 401 is not.
                if (shouldLogError(t))
                    CrashlyticsWrapper.recordException(t)

                callback.onFailure(call, t)
            }

            private fun shouldLogError(throwable: Throwable): Boolean {
                return when (throwable) {
                    is JsonParseException -> true //mapping error
                    is HttpException -> {
                        when (throwable.code()) {
                            400, 404 -> true
                            in 500..599 -> true
                            else -> false
                        }
                    }
                    else -> false
                }
            }
        })
    }

    private fun showMandatoryUpdateAlert() {
        getKoin().get<AppRouter>().apply {
            // MainScope runs the router call on the main dispatcher, whatever thread delivered the
            // response.
            MainScope().launch {
                showMandatoryUpdate(UpdateAlertType.APP)
            }
        }
    }

    private fun mapAPIError(errorBody: ResponseBody): APIResponseError {
        // bytes() reads the whole body, which OkHttp allows only once.
        return objectMapper.readValue(errorBody.bytes(), APIResponseError::class.java)
    }

    override fun cancel() {
        delegateCall.cancel()
    }

    override fun isCanceled(): Boolean {
        return delegateCall.isCanceled
    }

    override fun request(): Request {
        return delegateCall.request()
    }

    override fun timeout(): Timeout {
        return delegateCall.timeout()
    }
}
