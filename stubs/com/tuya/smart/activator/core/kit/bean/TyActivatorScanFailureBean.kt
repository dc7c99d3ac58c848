// Stands in for the vendor pairing bundle's core kit: why a scan failed.
package com.tuya.smart.activator.core.kit.bean

data class TyActivatorScanFailureBean(val errorCode: String?, val errorMsg: String?)
