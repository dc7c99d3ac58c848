package com.tuya.smart.activator.auto.scan.items

/**
 * 搜索失败
 */
class AutoScanBleFailureUIBean : AutoScanErrorItemUIBean() {
    /**
     * 帮助中心跳转
     */
    var helperFullText: String? = null
}
