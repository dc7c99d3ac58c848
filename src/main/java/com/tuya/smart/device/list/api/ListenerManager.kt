/*
 * Keeps a duplicate-free listener list for subclasses; registering and unregistering lock on the
 * list.
 */
package com.tuya.smart.device.list.api

open class ListenerManager<T> {
    protected val listeners: ArrayList<T> by lazy { ArrayList<T>() }

    fun registerListener(listener: T) {
        synchronized(listeners) {
            // Matching uses equals, so one unregister undoes repeated registers.
            if (!listeners.contains(listener)) listeners.add(listener)
        }
    }

    fun unregisterListener(listener: T) {
        synchronized(listeners) {
            listeners.remove(listener)
        }
    }
}
