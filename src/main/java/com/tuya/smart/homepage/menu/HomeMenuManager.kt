/*
 * Holds four Boolean LiveData flags, for the security, gateway, ipc and energy menu entries, each
 * created lazily with the value false. data exposes the flags keyed by the menu names used
 * elsewhere, such as "home_menu_ipc". clearAllMenu sets all four back to false.
 */
package com.tuya.smart.homepage.menu

import androidx.lifecycle.MutableLiveData

import java.util.HashMap

@Deprecated("此文件已废弃，修改业务逻辑或者SAAS、KA定制请使用最新的业务逻辑代码")
object HomeMenuManager {

    internal val security by lazy {
        MutableLiveData<Boolean>().apply {
            value = false
        }
    }

    internal val gateway by lazy {
        MutableLiveData<Boolean>().apply {
            value = false
        }
    }

    internal val ipc by lazy {
        MutableLiveData<Boolean>().apply {
            value = false
        }
    }

    internal val energy by lazy {
        MutableLiveData<Boolean>().apply {
            value = false
        }
    }

    val data by lazy {
        HashMap<String, MutableLiveData<Boolean>>().apply {
            put("home_menu_security", security)
            put("home_menu_energy", energy)
            put("home_menu_ipc", ipc)
            put("home_menu_gateway", gateway)
        }
    }

    /**
     * Uses the LiveData value setter, so it must be called on the main thread.
     */
    fun clearAllMenu() {
        energy.value = false
        security.value = false
        gateway.value = false
        ipc.value = false
    }

}
