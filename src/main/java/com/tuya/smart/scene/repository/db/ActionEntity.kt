/*
 * Immutable record of one action: its executor, two property maps, the target entity and its
 * display and device details; it holds data only and has no behaviour of its own.
 */
package com.tuya.smart.scene.repository.db

import com.tuya.smart.sdk.bean.UiInfo

/**
 * Every parameter has a default (null, false or 0L), so an instance can be built with no
 * arguments, and the generated equals, hashCode and copy cover all nineteen properties.
 */
data class ActionEntity(
    val id: String? = null,
    val actionExecutor: String? = null,
    val executorProperty: Map<String, Any?>? = null,
    val extraProperty: Map<String, Any?>? = null,
    val entityId: String? = null,
    val actionDisplayNew: Map<String, List<String>>? = null,
    val devDelMark: Boolean = false,
    val entityName: String? = null,
    val devIcon: String? = null,
    val isDevOnline: Boolean = false,
    val uiid: String? = null,
    val productId: String? = null,
    val productPic: String? = null,
    val deleteDevIcon: String? = null,
    val defaultIconUrl: String? = null,
    val uiInfo: UiInfo? = null,
    val i18nTime: Long = 0L,
    val pid: String? = null,
    val androidUiInfo: UiInfo? = null
)
