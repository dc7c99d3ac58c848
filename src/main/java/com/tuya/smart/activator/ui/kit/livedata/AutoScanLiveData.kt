/*
 * Holds one shared AutoScanArgs value that observers watch; each notify call merges its field into
 * the current value with copy, or builds a fresh AutoScanArgs when the value is null, and clear
 * resets it to null.
 */
package com.tuya.smart.activator.ui.kit.livedata

import androidx.lifecycle.LiveData
import com.tuya.smart.activator.ui.kit.bean.AutoScanArgs
import com.tuya.smart.activator.ui.kit.bean.StickyBarState
import unnamed.logi

object AutoScanLiveData : LiveData<AutoScanArgs?>() {

    @Volatile
    private var lastPostedScrolling: Boolean? = null

    @Synchronized
    fun notifyCurrentGateway(gwId: String, gwName: String) {
        value = value?.copy(0, gwId = gwId, gwName = gwName)
            ?: AutoScanArgs(0, gwId = gwId, gwName = gwName)
    }

    fun notifyStickyBarState(state: StickyBarState) {
        logi("notifyStickyBarState, state: $state")
        value = value?.copy(1, state = state) ?: AutoScanArgs(1, state = state)
    }

    @Synchronized
    fun notifyStickyBarScrolling(isScrolling: Boolean) {
        // value lags behind postValue until the main thread applies it, so the last posted flag is
        // checked first; two quick true calls post once.
        if ((lastPostedScrolling ?: value?.stickyBarScrolling) == isScrolling) return
        lastPostedScrolling = isScrolling
        postValue(value?.copy(1, stickyBarScrolling = isScrolling) ?: AutoScanArgs(1, stickyBarScrolling = isScrolling))
    }

    fun clear() {
        lastPostedScrolling = null
        value = null
    }
}
