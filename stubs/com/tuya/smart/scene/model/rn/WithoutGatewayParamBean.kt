// Stand-in for the vendor scene SDK's parameter of a scene kept on a device without gateway (a
// switch's local scene): the device, its scene's local id and number.
package com.tuya.smart.scene.model.rn

class WithoutGatewayParamBean(
    val devId: String? = null,
    val localId: String? = null,
    val id: Long = -1
) : java.io.Serializable
