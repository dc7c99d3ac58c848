// Stand-in for the vendor scene bundle's action repository contract: light scenes a scene can link
// to, and the message push kinds with the account's push services.
package com.tuya.smart.scene.repository.api

import com.tuya.smart.scene.model.NormalScene
import com.tuya.smart.scene.model.action.PushItem

interface ActionRepository {
    suspend fun loadLinkLightScene(relationId: Long): List<NormalScene>
    suspend fun loadPushList(): List<PushItem>
    /** Messages left in the account's phone-call and SMS packages. */
    suspend fun loadMobilePush(): Int
    suspend fun loadSmsPush(): Int
    /** Whether the account has the phone-call or SMS push service. */
    suspend fun loadMobileStatus(): Boolean
    suspend fun loadSmsStatus(): Boolean
}
