/*
 * Holds one shared, ordered list of lifecycle listeners without duplicates, and turns it into
 * filtrators for a single fragment lifecycle event. toFiltrators wraps each listener in a
 * DefaultFiltrator in registration order, so a chain built from the result visits the listeners in
 * that order.
 */
package com.tuya.smart.homepage.trigger.manager

import android.app.Activity
import androidx.fragment.app.Fragment
import com.tuya.smart.homepage.trigger.api.enums.FragmentLifecycleEnum
import com.tuya.smart.homepage.trigger.api.listener.ILifecycleListener
import com.tuya.smart.homepage.trigger.chain.DefaultFiltrator
import com.tuya.smart.homepage.trigger.chain.Filtrator

class LifecycleListenerManager private constructor() {

    companion object Initializer {
        /**
         * The instance is created on first access under a lock, so concurrent first callers all
         * get the same one.
         */
        val INSTANCE: LifecycleListenerManager by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { LifecycleListenerManager() }
    }
    
    private val lifecycleListeners = ArrayList<ILifecycleListener>()

    val hasListener get() = lifecycleListeners.isNotEmpty()

    fun registerLifecycleListener(listener: ILifecycleListener) {
        if (!lifecycleListeners.contains(listener)) lifecycleListeners.add(listener)
    }

    fun unregisterLifecycleListener(listener: ILifecycleListener) {
        if (lifecycleListeners.contains(listener)) lifecycleListeners.remove(listener)
    }

    /**
     * Returns the live backing list rather than a copy, so later registrations show through it.
     */
    fun getLifecycleListenerList(): List<ILifecycleListener> {
        return lifecycleListeners
    }

    fun toFiltrators(activity: Activity, fragment: Fragment, trigger: FragmentLifecycleEnum): ArrayList<Filtrator> {
        val filtrators = ArrayList<Filtrator>()
        for (listener in lifecycleListeners) {
            filtrators.add(DefaultFiltrator(activity, fragment, listener, trigger))
        }
        return filtrators
    }
}
