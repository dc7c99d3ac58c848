// Stands in for the vendor home bundle's new menu API (its service, menu/HomeMenuService, is left out here):
// the home page's menu entries.
package com.tuya.smart.homepage.menu.api

import android.content.Context
import androidx.lifecycle.LifecycleOwner
import com.tuya.smart.api.service.MicroService

abstract class AbsHomeMenuService : MicroService() {
    abstract fun onContainerCreated(context: Context, lifecycleOwner: LifecycleOwner)

    abstract fun resetMenus()

    /** Checks again whether the named entries show ("home_menu_all": every entry). */
    abstract fun checkMenuVisibility(names: Array<String>, bundle: android.os.Bundle?)
}
