/*
 * Implements RemoteHomeDataSource by forwarding each call unchanged. Home calls go to
 * tuyaHomeManagerWrapper and member calls go to tuyaMemberWrapper. Nothing is cached, mapped or
 * caught here, so results and exceptions are exactly what the wrappers produce.
 */
package com.tordeto.create.domain.homes

import com.tordeto.create.domain.devices.tuya.SharedUser
import com.tordeto.create.tuya.TuyaHomeManagerWrapper
import com.tordeto.create.tuya.TuyaHomeMemberWrapper

class RemoteHomeDataSourceImpl(
    private val tuyaHomeManagerWrapper: TuyaHomeManagerWrapper,
    private val tuyaMemberWrapper: TuyaHomeMemberWrapper
) : RemoteHomeDataSource {

    override suspend fun addHome(name: String, address: HomeAddress?): Home {
        return tuyaHomeManagerWrapper.addHome(name, address)
    }

    override suspend fun updateHome(home: Home): Home {
        // The returned Home comes from the wrapper, not the argument, so callers should keep the
        // returned value.
        return tuyaHomeManagerWrapper.updateHome(home)
    }

    override suspend fun removeHome(homeId: Long) {
        tuyaHomeManagerWrapper.removeHome(homeId)
    }

    override suspend fun getHomes(): List<Home> {
        return tuyaHomeManagerWrapper.getHomes()
    }

    override suspend fun getHomeMembers(homeId: Long): List<SharedUser> {
        return tuyaMemberWrapper.getHomeMembers(homeId)
    }

    override suspend fun addHomeMember(
        homeId: Long,
        countryCode: String,
        account: String,
        name: String,
        role: HomeRole
    ): SharedUser {
        // Arguments pass through in the same order as the interface signature.
        return tuyaMemberWrapper.addHomeMember(homeId, countryCode, account, name, role)
    }

    override suspend fun updateHomeMember(memberId: Long, name: String, role: HomeRole) {
        tuyaMemberWrapper.updateHomeMember(memberId, name, role)
    }

    override suspend fun removeHomeMember(memberId: Long) {
        tuyaMemberWrapper.removeHomeMember(memberId)
    }

    override fun reset() {
        // Only the home manager wrapper is reset; nothing is called on the member wrapper.
        tuyaHomeManagerWrapper.reset()
    }

}
