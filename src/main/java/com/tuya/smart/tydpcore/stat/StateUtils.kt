/*
 * Posts statistics events through the StatService found via MicroContext, using one event id for
 * lifecycle and another for exceptions. Exceptions are swallowed, so tracking does not throw them
 * to callers.
 */
package com.tuya.smart.tydpcore.stat

import com.tuya.smart.api.MicroContext
import com.tuya.smart.statapi.StatService

object StateUtils {

    private const val EXCEPTION_EVENT = "ty_77dndwsqu0fnrxra9ssg5hibm62qksq5"
    private const val LIFECYCLE_EVENT = "ty_kla9h2pmefa86na52c7kyvr8r8o2oe58"

    @JvmStatic
    fun trackLifecycle(params: HashMap<String, String>) {
        try {
            // The service is looked up on every call, and if none is found the event is dropped.
            val tracker: StatService? =
                MicroContext.findServiceByInterface(StatService::class.java.name)

            tracker?.event(LIFECYCLE_EVENT, params)
        } catch (e: Exception) {
        }

    }

    @JvmStatic
    fun trackException(params: HashMap<String, String>) {
        try {

            val tracker: StatService? =
                MicroContext.findServiceByInterface(StatService::class.java.name)

            tracker?.event(EXCEPTION_EVENT, params)
        } catch (e: Exception) {
        }

    }

}
