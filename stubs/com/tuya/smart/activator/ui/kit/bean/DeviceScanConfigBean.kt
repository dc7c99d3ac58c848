// Stands in for the vendor pairing bundle's UI kit: a sub-device a gateway found (its icon and name).
package com.tuya.smart.activator.ui.kit.bean

data class DeviceScanConfigBean(val deviceConfigIcon: String?, val deviceConfigName: String?)
