// Stands in for the vendor home-security bundle's API (none configured here).
package com.tuya.smart.homearmed.protection.api

import android.content.Context
import com.tuya.smart.api.service.MicroService
import com.tuya.smart.homearmed.protection.api.listener.OnAlarmStatusListener
import com.tuya.smart.homearmed.protection.api.listener.OnResultCallbackListener

abstract class AbsHomeSecurityService : MicroService() {
    abstract fun gotoHomeSecurity(context: Context)

    abstract fun gotoHomeSecuritySos(context: Context)

    abstract fun checkHomeSecurityEntrance(homeId: Long, listener: OnResultCallbackListener)

    abstract fun checkHomeSecurityAlarm(homeId: Long, listener: OnAlarmStatusListener)

    abstract fun isHomeSecurityAlarmMessage(homeId: Long, data: Map<String, Any>): Boolean
}
