// Stands in for the vendor smart-home SDK: its event bus (who is registered for its events).
package com.tuya.smart.android.base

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
    }

    private val eventBus = EventBus()

    @JvmStatic
    fun getEventBus(): EventBus = eventBus
}
