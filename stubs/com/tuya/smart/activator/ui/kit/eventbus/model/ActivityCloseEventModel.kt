// Stands in for the vendor pairing bundle's UI kit: the event asking pairing screens to close.
package com.tuya.smart.activator.ui.kit.eventbus.model

data class ActivityCloseEventModel(val type: String?, val actionList: List<String>? = null)
