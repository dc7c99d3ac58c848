/*
 * Adapts a DevicesListener into a LiveData Observer of HomeDataWrapper: each successful update
 * passes its activity to the listener, and failed updates are dropped.
 */
package com.tuya.smart.homepage.trigger

import androidx.lifecycle.Observer
import com.tuya.smart.homepage.bean.HomeDataWrapper
import com.tuya.smart.homepage.trigger.api.listener.DevicesListener

internal class ObserverBridge(
    private val listener: DevicesListener
) : Observer<HomeDataWrapper> {

    override fun onChanged(data: HomeDataWrapper) {
        if (!data.success) return
        listener.onDevicesReady(data.activity)
    }

    /**
     * Equality follows the wrapped listener, so two bridges built around one listener compare
     * equal.
     */
    override fun equals(other: Any?): Boolean {
        if (other is ObserverBridge) {
            return other.listener == listener
        }
        return false
    }

    override fun hashCode(): Int {
        return listener.hashCode()
    }
}
