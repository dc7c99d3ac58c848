/*
 * Turns the callback-based Tuya home manager into suspend functions that work with the domain Home
 * type. Each suspend method wraps one SDK call in suspendCoroutine. On success it resumes with the
 * mapped result, and on error it throws a TuyaHomeError carrying the SDK code and message.
 * Creating and listing homes go through the injected manager, while updating and dismissing go
 * through a per-home ITuyaHome obtained from TuyaHomeSdk. The only shared state is the injected
 * manager, which reset tears down.
 */
package com.tordeto.create.tuya

import com.tordeto.create.domain.homes.Home
import com.tordeto.create.domain.homes.HomeAddress
import com.tuya.smart.home.sdk.TuyaHomeSdk
import com.tuya.smart.home.sdk.api.ITuyaHome
import com.tuya.smart.home.sdk.api.ITuyaHomeManager
import com.tuya.smart.home.sdk.bean.HomeBean
import com.tuya.smart.home.sdk.callback.ITuyaGetHomeListCallback
import com.tuya.smart.home.sdk.callback.ITuyaHomeResultCallback
import com.tuya.smart.sdk.api.IResultCallback
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlin.coroutines.suspendCoroutine

internal class TuyaHomeManagerWrapperImpl(
    private val tuyaHomeManager: ITuyaHomeManager
) : TuyaHomeManagerWrapper {

    /**
     * When address is null, the home is created at coordinates 0.0, 0.0 with a null address line,
     * and an empty list is passed as the list argument. The returned Home is built from the bean
     * the SDK reports, not from the inputs.
     */
    override suspend fun addHome(name: String, address: HomeAddress?) = suspendCoroutine<Home> {
        tuyaHomeManager.createHome(
            name,
            address?.longitude ?: 0.0,
            address?.latitude ?: 0.0,
            address?.addressLine,
            emptyList(),
            object : ITuyaHomeResultCallback {
                override fun onSuccess(bean: HomeBean) { it.resume(Home.fromTuyaBean(bean)) }
                override fun onError(errorCode: String, errorMsg: String) {
                    it.resumeWithException(TuyaHomeError(errorCode, errorMsg))
                }
            })
    }

    /**
     * IResultCallback carries no data, so success resumes with the same Home that was passed in
     * rather than a re-read copy. A null address sends 0.0 coordinates, as in addHome.
     */
    override suspend fun updateHome(home: Home): Home = suspendCoroutine {
        getTuyaHome(home.id).updateHome(
            home.name,
            home.address?.longitude ?: 0.0,
            home.address?.latitude ?: 0.0,
            home.address?.addressLine,
            object : IResultCallback {
                override fun onError(code: String, error: String) {
                    it.resumeWithException(TuyaHomeError(code, error))
                }
                override fun onSuccess() { it.resume(home) }
            }
        )
    }

    /**
     * The call is addressed only by id through a fresh ITuyaHome, and success resumes with Unit.
     */
    override suspend fun removeHome(homeId: Long) = suspendCoroutine<Unit> {
        getTuyaHome(homeId).dismissHome(object : IResultCallback {
            override fun onError(code: String, error: String) {
                it.resumeWithException(TuyaHomeError(code, error))
            }
            override fun onSuccess() { it.resume(Unit) }
        })
    }

    /**
     * Every bean is mapped in SDK order, so an empty list from the SDK yields an empty list here.
     */
    override suspend fun getHomes(): List<Home> = suspendCoroutine<List<Home>> {
        tuyaHomeManager.queryHomeList(object : ITuyaGetHomeListCallback {
            override fun onSuccess(homeBeans: MutableList<HomeBean>) {
                it.resume(homeBeans.map { homeBean -> Home.fromTuyaBean(homeBean) })
            }

            override fun onError(errorCode: String, error: String) {
                it.resumeWithException(TuyaHomeError(errorCode, error))
            }
        })
    }

    /**
     * Creates a new instance on every call, and nothing is cached between updateHome and
     * removeHome.
     */
    internal fun getTuyaHome(homeId: Long): ITuyaHome = TuyaHomeSdk.newHomeInstance(homeId)

    override fun reset() {
        tuyaHomeManager.onDestroy()
    }
}
