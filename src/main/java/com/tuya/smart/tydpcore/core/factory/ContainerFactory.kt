/*
 * Picks a concrete ViewDPCContainer from the template's container name, records the names with
 * DPCStateEvent first, and initializes the container with the context and template before
 * returning it. "list" maps to ListContainer and "homepage" to HomeViewPage2Container. Any other
 * name, including a null container, is tracked as NOT_FOUND and still yields a ListContainer, so
 * the result is never null.
 */
package com.tuya.smart.tydpcore.core.factory

import android.content.Context
import com.tuya.smart.tydpcore.bean.DSLTemplate
import com.tuya.smart.tydpcore.container.HomeViewPage2Container
import com.tuya.smart.tydpcore.container.ListContainer
import com.tuya.smart.tydpcore.container.base.TYDPCContainer
import com.tuya.smart.tydpcore.container.base.ViewDPCContainer
import com.tuya.smart.tydpcore.stat.DPCStateEvent
import com.tuya.smart.tydpcore.stat.DpcExceptionCode

object ContainerFactory {

    @JvmStatic
    fun getContainer(context: Context, templateName: String?, dslTemplate: DSLTemplate): TYDPCContainer {
        DPCStateEvent.init(templateName, dslTemplate.container?.name)

        val container: ViewDPCContainer
        when (dslTemplate.container?.name) {
            "list" -> container = ListContainer()
            "homepage" -> container = HomeViewPage2Container()
            else -> {
                // Unknown container type: report it and fall back to a list
                DPCStateEvent.trackContainerException(DpcExceptionCode.NOT_FOUND)
                container = ListContainer()
            }
        }
        // Callers receive an already initialized container and need not call init themselves.
        container.init(context, dslTemplate)
        return container
    }

}
