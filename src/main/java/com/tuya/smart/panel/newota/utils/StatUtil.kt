/*
 * Sends statistics events through the StatService found via MicroContext's service manager.
 */
package com.tuya.smart.panel.newota.utils

import com.tuya.smart.api.MicroContext
import com.tuya.smart.statapi.StatService

object StatUtil {

    fun setStatEvent(eventId: String?, params: Map<String, String>?) {
        // When the service lookup returns null, the event is dropped without error.
        MicroContext.getServiceManager()
                .findServiceByInterface<StatService>(StatService::class.java.name)
                ?.event(eventId, params)
    }

}
