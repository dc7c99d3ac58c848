/*
 * Plugs APIErrorCall into Retrofit by wrapping each call before the delegate adapter adapts it,
 * and keeps the delegate's response type.
 */
package com.tordeto.create.data.api.common.calladapters

import retrofit2.Call
import retrofit2.CallAdapter
import java.lang.reflect.Type

class APIErrorCallAdapter<R>(private val delegateCallAdapter: CallAdapter<R, *>):CallAdapter<R, Any> {
    override fun responseType(): Type {
        return delegateCallAdapter.responseType()
    }

    override fun adapt(call: Call<R>): Any {
        return delegateCallAdapter.adapt(APIErrorCall(call))
    }
}
