// Stands in for the vendor pairing bundle's core kit: the handle of one running scan.
package com.tuya.smart.activator.core.kit.bean

data class TyActivatorScanKey(val id: Long)
