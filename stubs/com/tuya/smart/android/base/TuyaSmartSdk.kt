// Stands in for the vendor smart-home SDK: its event bus (who is registered for its events, and handing an
// event to each one's onEvent that takes it).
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

        fun post(event: Any) {
            for (subscriber in synchronized(this) { subscribers.toList() }) {
                subscriber.javaClass.methods.filter {
                    it.name == "onEvent" && it.parameterTypes.size == 1 && it.parameterTypes[0].isInstance(event)
                }.forEach { it.invoke(subscriber, event) }
            }
        }
    }

    private val eventBus = EventBus()

    @JvmStatic
    fun getEventBus(): EventBus = eventBus
}
