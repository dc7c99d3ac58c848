/*
 * Hands every call to the home security service. Without the service, visibility is never reported
 * and alarm checks return false.
 */
package com.tuya.smart.homepage.menu.item

import android.content.Context
import android.os.Bundle
import com.tuya.smart.homearmed.protection.api.AbsHomeSecurityService
import com.tuya.smart.homepage.menu.api.IMenuDataSource
import com.tuya.smart.homepage.menu.api.MenuVisibilityListener

class SecurityDataSource : IMenuDataSource {

    //在Homepage业务内, 使用by扩展属性获取IoC服务类
    private val service: AbsHomeSecurityService? by lazy {
        createHomeSecurityService()
    }

    fun openDetailPage2(context: Context) {
        service?.gotoHomeSecurity(context)
    }

    override fun checkVisibility(homeid: Long, bundle: Bundle?, listener: MenuVisibilityListener?) {
        // The listener is wrapped so the service's entrance result becomes a visibility value.
        service?.checkHomeSecurityEntrance(homeid, VisibilityResultCallback(listener))
    }

    fun isHomeSecurityAlarmMessage(homeId: Long, data: Map<String, Any>) : Boolean {
        return service?.isHomeSecurityAlarmMessage(homeId, data) ?: false
    }
}
