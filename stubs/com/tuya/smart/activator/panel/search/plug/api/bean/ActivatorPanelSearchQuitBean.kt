// Stands in for the vendor pairing bundle's panel search API: the sub-devices a search added.
package com.tuya.smart.activator.panel.search.plug.api.bean

import com.tuya.smart.activator.search.result.plug.api.bean.TyDisplayActiveBean

data class ActivatorPanelSearchQuitBean(val deviceList: List<TyDisplayActiveBean>)
