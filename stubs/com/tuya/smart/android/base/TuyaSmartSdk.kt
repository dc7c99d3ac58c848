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

        /** Hands the event to each registered object's one-argument onEvent method that takes it. */
        fun post(event: Any) {
            val targets = synchronized(this) { subscribers.toList() }
            for (target in targets) {
                val method = target.javaClass.methods.firstOrNull {
                    it.name == "onEvent" && it.parameterTypes.size == 1 && it.parameterTypes[0].isInstance(event)
                } ?: continue
                method.invoke(target, event)
            }
        }
    }

    private val eventBus = EventBus()

    @JvmStatic
    fun getEventBus(): EventBus = eventBus
}
