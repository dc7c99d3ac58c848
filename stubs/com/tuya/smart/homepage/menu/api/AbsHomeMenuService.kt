// Stands in for the vendor home bundle's new menu API (its service is menu/HomeMenuService):
// the home page's menu entries.
package com.tuya.smart.homepage.menu.api

import android.content.Context
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import com.tuya.smart.api.service.MicroService

abstract class AbsHomeMenuService : MicroService(), IMenuApi {
    abstract fun onContainerCreated(context: Context, lifecycleOwner: LifecycleOwner)

    abstract fun resetMenus()

    abstract fun registerMenuItem(item: IMenuItem)

    abstract fun setMenuDataSourceFactory(factory: IMenuDataSourceFactory)

    abstract fun getMenuItemVisibility(name: String): Boolean

    abstract fun observe(name: String, lifecycleOwner: LifecycleOwner, observer: Observer<Boolean>)

    abstract fun gotoMenuDetail(context: Context, name: String)

    abstract fun inflateMenu(context: Context, lifecycleOwner: LifecycleOwner, toolbar: Toolbar)

    /** Checks one entry by its name. */
    fun checkMenuVisibility(name: String) = checkMenuVisibility(arrayOf(name))
}
