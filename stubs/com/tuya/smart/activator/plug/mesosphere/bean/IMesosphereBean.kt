// Stands in for the vendor pairing bundle's plug layer: what a page hands on, named by the page it is for.
package com.tuya.smart.activator.plug.mesosphere.bean

import com.tuya.smart.activator.plug.mesosphere.ActivatorPlugRouterName

interface IMesosphereBean {
    val actionName: ActivatorPlugRouterName
}
