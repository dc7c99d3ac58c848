// Stand-in for the vendor scene SDK's data point kinds, as a device's schema names them.
package com.tuya.smart.scene.model.constant

object DatapointType {
    const val DATAPOINT_TYPE_BOOLEAN = "bool"
    const val DATAPOINT_TYPE_VALUE = "value"
    const val DATAPOINT_TYPE_ENUM = "enum"
    const val DATAPOINT_TYPE_STRING = "string"
    const val DATAPOINT_TYPE_RAW = "raw"
}
