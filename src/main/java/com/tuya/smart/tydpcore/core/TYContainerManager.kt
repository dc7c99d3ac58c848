/*
 * Parses the template JSON into a DSLTemplate with fastjson and passes it to ContainerFactory,
 * returning null when parsing yields no object.
 */
package com.tuya.smart.tydpcore.core

import android.content.Context
import com.alibaba.fastjson.JSON
import com.tuya.smart.tydpcore.bean.DSLTemplate
import com.tuya.smart.tydpcore.container.base.TYDPCContainer
import com.tuya.smart.tydpcore.core.factory.ContainerFactory

object TYContainerManager {

    @JvmStatic
    fun getContainer(context: Context, templateName: String?, templateJson: String?): TYDPCContainer? {
        // Exceptions from malformed JSON are not caught here and reach the caller.
        val dslTemplate = JSON.parseObject(templateJson, DSLTemplate::class.java) ?: return null
        return ContainerFactory.getContainer(context, templateName, dslTemplate)
    }
}
