// Stands in for the vendor smart-home SDK's network layer: its OkHttp client. Nothing leaves the
// process: a PUT to an upload target the cloud storage stand-in signed (StandInStore.uploads) is
// stored there, any other call answers 404.
package com.tuya.smart.android.network

import com.tuya.smart.standin.StandInStore
import okhttp3.HttpUrl.Companion.toHttpUrlOrNull
import okhttp3.OkHttpClient
import okhttp3.Protocol
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody
import okio.Buffer

object TuyaSmartNetWork {
    private val client: OkHttpClient by lazy {
        OkHttpClient.Builder().addInterceptor { chain ->
            val request = chain.request()
            val store = StandInStore.get()
            val body = request.body
            val upload = synchronized(store) {
                store.uploads.values.firstOrNull { it.url.toHttpUrlOrNull() == request.url }
            }
            val stored = if (upload != null && request.method == "PUT" && body != null) {
                val buffer = Buffer()
                body.writeTo(buffer)
                synchronized(store) {
                    upload.content = buffer.readByteArray()
                    upload.contentType = body.contentType()?.toString()
                }
                true
            } else false
            Response.Builder().request(request).protocol(Protocol.HTTP_1_1)
                .code(if (stored) 200 else 404).message(if (stored) "OK" else "Not Found")
                .body("".toResponseBody(null)).build()
        }.build()
    }

    fun getOkHttpClient(): OkHttpClient = client
}
