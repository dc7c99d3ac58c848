// Stand-in for the vendor scene bundle's action repository: the message push kinds and the
// account's push packages (StandInStore.pushPackages); light scenes come from light devices'
// scene panels, which the stand-in's devices do not have.
package com.tuya.smart.scene.repository.repository

import com.tuya.smart.api.MicroContext
import com.tuya.smart.scene.action.R
import com.tuya.smart.scene.api.ISceneService
import com.tuya.smart.scene.model.NormalScene
import com.tuya.smart.scene.model.action.PushItem
import com.tuya.smart.scene.repository.api.ActionRepository
import com.tuya.smart.standin.StandInStore

/**
 * sceneService is never used, and a push kind missing from the store counts as no service with 0
 * messages left.
 */
class DefaultActionRepository(private val sceneService: ISceneService) : ActionRepository {
    private val store get() = StandInStore.get()

    override suspend fun loadLinkLightScene(relationId: Long): List<NormalScene> = emptyList()

    override suspend fun loadPushList(): List<PushItem> {
        val app = MicroContext.getApplication()
        return listOf(
            PushItem(APP_PUSH, app.getString(R.string.scene_push_app)),
            PushItem(MOBILE_PUSH, app.getString(R.string.scene_push_mobile)),
            PushItem(SMS_PUSH, app.getString(R.string.scene_push_sms))
        )
    }

    override suspend fun loadMobilePush(): Int = synchronized(store) { store.pushPackages[MOBILE_PUSH] ?: 0 }

    override suspend fun loadSmsPush(): Int = synchronized(store) { store.pushPackages[SMS_PUSH] ?: 0 }

    override suspend fun loadMobileStatus(): Boolean = synchronized(store) { store.pushPackages.containsKey(MOBILE_PUSH) }

    override suspend fun loadSmsStatus(): Boolean = synchronized(store) { store.pushPackages.containsKey(SMS_PUSH) }

    companion object {
        const val APP_PUSH = "appPushTrigger"
        const val MOBILE_PUSH = "mobileVoiceSend"
        const val SMS_PUSH = "smsSend"
    }
}
