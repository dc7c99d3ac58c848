/*
 * Turns the callback-based Tuya home member API into suspend functions that use the domain
 * SharedUser and HomeRole types. Each method issues one call on the injected ITuyaHomeMember and
 * suspends until its callback fires. Success resumes with the mapped SharedUser, a list of them,
 * or Unit. Errors resume with a TuyaHomeMemberError holding the SDK code and message. Add and
 * update first pack their inputs into a MemberWrapperBean, converting the role with toTuya, and
 * the class keeps no state beyond the injected member API.
 */
package com.tordeto.create.tuya

import com.tordeto.create.domain.devices.tuya.SharedUser
import com.tordeto.create.domain.homes.HomeRole
import com.tuya.smart.home.sdk.api.ITuyaHomeMember
import com.tuya.smart.home.sdk.bean.MemberBean
import com.tuya.smart.home.sdk.bean.MemberWrapperBean
import com.tuya.smart.home.sdk.callback.ITuyaGetMemberListCallback
import com.tuya.smart.sdk.api.IResultCallback
import com.tuya.smart.sdk.api.ITuyaDataCallback
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlin.coroutines.suspendCoroutine

internal class TuyaHomeMemberWrapperImpl(
    private val tuyaHomeMember: ITuyaHomeMember
) : TuyaHomeMemberWrapper {

    /**
     * Each MemberBean is converted with SharedUser.fromTuya, keeping the SDK's order, so an empty
     * list gives an empty result.
     */
    override suspend fun getHomeMembers(homeId: Long) = suspendCoroutine<List<SharedUser>> {
        tuyaHomeMember.queryMemberList(homeId, object : ITuyaGetMemberListCallback {
            override fun onSuccess(memberBeans: MutableList<MemberBean>) {
                it.resume(memberBeans.map { memberBean -> SharedUser.fromTuya(memberBean) })
            }

            override fun onError(errorCode: String, error: String) {
                it.resumeWithException(TuyaHomeMemberError(errorCode, error))
            }
        })
    }

    override suspend fun addHomeMember(
        homeId: Long,
        countryCode: String,
        account: String,
        name: String,
        role: HomeRole
    ) = suspendCoroutine<SharedUser> {
        // The request carries home id, account, role, nickname, country code and auto-accept set
        // to true.
        val memberWrapperBean = MemberWrapperBean.Builder()
            .setHomeId(homeId)
            .setAccount(account)
            .setRole(role.toTuya())
            .setNickName(name)
            .setCountryCode(countryCode)
            .setAutoAccept(true) // TODO: Identify the usage of this flag: Whether memberships are automatically accepted are some other process is needed
            .build()
        // The result is built from the MemberBean the SDK returns, not from the arguments, so
        // fields the SDK fills in are reflected.
        tuyaHomeMember.addMember(memberWrapperBean, object : ITuyaDataCallback<MemberBean> {
            override fun onSuccess(result: MemberBean) {
                it.resume(SharedUser.fromTuya(result))
            }

            override fun onError(errorCode: String, errorMessage: String) {
                it.resumeWithException(TuyaHomeMemberError(errorCode, errorMessage))
            }
        })
    }

    override suspend fun updateHomeMember(memberId: Long, name: String, role: HomeRole) =
        suspendCoroutine<Unit> {
            // Unlike addHomeMember, only the member id, role and nickname are set, so home id,
            // account and country code stay unset in this request.
            val sharedUserWrapperBean = MemberWrapperBean.Builder()
                .setMemberId(memberId)
                .setRole(role.toTuya())
                .setNickName(name)
                .build()
            tuyaHomeMember.updateMember(sharedUserWrapperBean, object : IResultCallback {
                override fun onSuccess() {
                    it.resume(Unit)
                }

                override fun onError(errorCode: String, errorMessage: String) {
                    it.resumeWithException(TuyaHomeMemberError(errorCode, errorMessage))
                }
            })
        }

    /**
     * The member is removed by member id alone, with no home id passed, and success resumes with
     * Unit.
     */
    override suspend fun removeHomeMember(memberId: Long) = suspendCoroutine<Unit> {
        tuyaHomeMember.removeMember(memberId, object : IResultCallback {
            override fun onError(code: String, error: String) {
                it.resumeWithException(TuyaHomeMemberError(code, error))
            }

            override fun onSuccess() {
                it.resume(Unit)
            }
        })
    }

}
