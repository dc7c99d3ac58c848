/*
 * Keeps one lazily created list of tab-change listeners, ignoring duplicate registrations and
 * removals of unknown listeners.
 */
package com.tuya.smart.homepage.trigger.manager

import com.tuya.smart.homepage.trigger.api.listener.ITabChangedListener

class TabChangedListenerManager private constructor() {

    companion object Initializer {
        val INSTANCE: TabChangedListenerManager by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { TabChangedListenerManager() }
    }

    private val tabChangedListeners = ArrayList<ITabChangedListener>()

    val hasListener get() = tabChangedListeners.isNotEmpty()

    fun registerTabChangedListener(listener: ITabChangedListener) {
        if (!tabChangedListeners.contains(listener)) tabChangedListeners.add(listener)
    }

    fun unregisterTabChangedListener(listener: ITabChangedListener) {
        if (tabChangedListeners.contains(listener)) tabChangedListeners.remove(listener)
    }

    /**
     * Hands out the backing list itself. If a listener registers or unregisters while a caller is
     * iterating it, the iteration throws ConcurrentModificationException.
     */
    fun getTabChangedListenerList(): List<ITabChangedListener> {
        return tabChangedListeners
    }
}
