// Stands in for the camera bundle's handler base: carries out one event. The task begins, the handler
// runs, and the task ends with the handler's first result, or with TIMEOUT once timeout() ms pass first
// (a later result still ends it again; the task's callback decides what it reports).
package com.tuya.smart.camera.skt.impl.handle

import android.os.Handler
import android.os.Looper
import com.tuya.smart.camera.skt.api.msg.EventMsg
import com.tuya.smart.camera.skt.api.msg.HandleEventResultCallback

abstract class BasePostMan {
    abstract fun onHandle(msg: EventMsg, callback: HandleEventResultCallback)

    open fun timeout(): Long = 10_000L

    fun post(msg: EventMsg) {
        val observer = msg.observerProxy
        observer.onTaskBegin(msg.devId, msg.event, msg.params)
        val timer = Handler(Looper.getMainLooper())
        val timeoutTask = Runnable { observer.onTaskEnd(msg.devId, msg.event, msg.params, TIMEOUT, null) }
        if (timeout() != Long.MAX_VALUE) timer.postDelayed(timeoutTask, timeout())
        onHandle(msg, object : HandleEventResultCallback {
            override fun onNext(code: Int, data: Any?) {
                timer.removeCallbacks(timeoutTask)
                observer.onTaskEnd(msg.devId, msg.event, msg.params, code, data)
            }
        })
    }

    companion object {
        const val TIMEOUT = -4001
    }
}
