// Stand-in for the vendor scene SDK's delay-action builder: a "delay" action holding its minutes
// and seconds.
package com.tuya.scene.core.protocol.b.usualimpl

import com.tuya.scene.core.bean.ActionBase
import com.tuya.scene.core.protocol.b.IActionBuilder

class DelayActionBuilder : IActionBuilder {
    private var minutes = 0
    private var seconds = 0

    fun setMinutes(minutes: Int) {
        this.minutes = minutes
    }

    fun setSeconds(seconds: Int) {
        this.seconds = seconds
    }

    override fun build() = ActionBase("delay", "delay", linkedMapOf("minutes" to minutes.toString(), "seconds" to seconds.toString()))
}
