// Stands in for the vendor home bundle's factory of the device-limit logic its scan block uses.
package com.tuya.smart.homepage.common.block.common

import com.tuya.smart.homepage.simple.SimpleMaxAllowDeviceNumLogic

fun createDeviceMaxAllowNum(): SimpleMaxAllowDeviceNumLogic = SimpleMaxAllowDeviceNumLogic()
