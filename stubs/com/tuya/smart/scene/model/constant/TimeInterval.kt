// Stands in for the vendor scene model's effective-period intervals (the precondition's timeInterval values).
package com.tuya.smart.scene.model.constant

enum class TimeInterval(val value: String) {
    TIME_INTERVAL_ALL_DAY("allDay"),
    TIME_INTERVAL_DAY("daytime"),
    TIME_INTERVAL_NIGHT("night"),
    TIME_INTERVAL_CUSTOM("custom")
}
