/*
 * Builds parameter maps for container and content-provider events and hands them to StateUtils,
 * which posts them as lifecycle or exception events. init stores the page name and asset name in
 * shared fields that every track call reads, so it should run before any tracking call.
 */
package com.tuya.smart.tydpcore.stat

/**
 * Des: dpc事件统计
 */
object DPCStateEvent {
    var dpcPageName = ""
    var dpcPage = ""

    /**
     * Null arguments are stored as empty strings, so the maps never hold null values.
     */
    fun init(assetName: String?, dpcPageName: String?) {
        this.dpcPageName = dpcPageName ?: ""
        dpcPage = assetName ?: ""
    }

    /**
     * 容器初始化生命周期
     */
    fun trackInitContainer() {
        val params = HashMap<String, String>().apply {
            put("dpcPage", dpcPage)
            // Codes are sent as enum ordinals, so CONTAINER sends "1" and INIT sends "0".
            // Reordering enum entries changes the reported numbers.
            put("dpcType", DpcType.CONTAINER.ordinal.toString())
            put("dpcName", dpcPageName)
            put("dpcCode", DpcLifecycleCode.INIT.ordinal.toString())
        }
        StateUtils.trackLifecycle(params)
    }

    /**
     * 内容模块初始化生命周期
     */
    fun trackInitProvider(name: String?) {
        val params = HashMap<String, String>().apply {
            put("dpcPage", dpcPage)
            put("dpcType", DpcType.PROVIDER.ordinal.toString())
            // Provider events report the provider's own name instead of the page name.
            put("dpcName", name ?: "")
            put("dpcCode", DpcLifecycleCode.INIT.ordinal.toString())
        }
        StateUtils.trackLifecycle(params)
    }

    /**
     * 容器异常
     */
    fun trackContainerException(code: DpcExceptionCode) {
        val params = HashMap<String, String>().apply {
            put("dpcPage", dpcPage)
            put("dpcType", DpcType.CONTAINER.ordinal.toString())
            put("dpcName", dpcPageName)
            // The exception code is also an ordinal, so ILLEGAL_CONFIG sends "2".
            put("dpcCode", code.ordinal.toString())
        }
        StateUtils.trackException(params)
    }

    /**
     * 内容模块异常
     */
    fun trackProviderException(name: String?, code: DpcExceptionCode) {
        val params = HashMap<String, String>().apply {
            put("dpcPage", dpcPage)
            put("dpcType", DpcType.PROVIDER.ordinal.toString())
            put("dpcName", name ?: "")
            put("dpcCode", code.ordinal.toString())
        }
        StateUtils.trackException(params)
    }
}
