// Stand-in for the vendor scene SDK's timer-condition builder: a timer condition (entity type 6)
// whose one expression entry holds the time zone, repeat days, time and date.
package com.tuya.scene.core.protocol.b.usualimpl

import com.tuya.scene.core.bean.ConditionBase
import com.tuya.scene.core.protocol.b.IConditionBuilder

class TimingConditionBuilder : IConditionBuilder {
    var timeZoneId: String? = null
    var loops: String = ""
    var time: String = ""
    var date: String = ""

    override fun build() = ConditionBase(
        TIMER_ENTITY_TYPE, "timer",
        listOf(linkedMapOf("timeZoneId" to timeZoneId, "loops" to loops, "time" to time, "date" to date))
    )

    companion object {
        const val TIMER_ENTITY_TYPE = 6
    }
}
