// Stands in for the vendor smart-home SDK: its event bus (who is registered; events are posted to their
// onEventMainThread on the main thread).
package com.tuya.smart.android.base

import android.os.Handler
import android.os.Looper

object TuyaSmartSdk {
    class EventBus {
        private val subscribers = mutableListOf<Any>()

        @Synchronized
        fun register(subscriber: Any) {
            if (subscriber !in subscribers) subscribers.add(subscriber)
        }

        @Synchronized
        fun unregister(subscriber: Any) {
            subscribers.remove(subscriber)
        }

        fun post(event: Any) {
            val targets = synchronized(this) { subscribers.toList() }
            Handler(Looper.getMainLooper()).post {
                targets.forEach { s ->
                    s.javaClass.methods.firstOrNull { it.name == "onEventMainThread" && it.parameterTypes.size == 1 &&
                        it.parameterTypes[0].isInstance(event) }?.invoke(s, event)
                }
            }
        }
    }

    private val eventBus = EventBus()

    @JvmStatic
    fun getEventBus(): EventBus = eventBus
}
