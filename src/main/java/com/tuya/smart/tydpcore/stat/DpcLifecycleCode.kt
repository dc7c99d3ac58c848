package com.tuya.smart.tydpcore.stat

/**
 * Des：生命周期code
 */
enum class DpcLifecycleCode {
    /**
     * 初始化完成
     */
    INIT
}
