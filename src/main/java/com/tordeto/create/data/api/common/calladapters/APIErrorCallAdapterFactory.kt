package com.tordeto.create.data.api.common.calladapters

import retrofit2.CallAdapter
import retrofit2.Retrofit
import java.lang.reflect.Type

/**
 * Hands every call to the next adapter wrapped in an APIErrorCall, so error bodies become
 * APIResponseError whatever the return type.
 */
class APIErrorCallAdapterFactory private constructor() : CallAdapter.Factory() {

    override fun get(returnType: Type, annotations: Array<Annotation>, retrofit: Retrofit): CallAdapter<*, *> {
        @Suppress("UNCHECKED_CAST")
        val delegate = retrofit.nextCallAdapter(this, returnType, annotations) as CallAdapter<Any, *>
        return APIErrorCallAdapter(delegate)
    }

    companion object {
        fun create() = APIErrorCallAdapterFactory()
    }
}
