// Stands in for the vendor home bundle's new menu API: an entry of the home page's menu, its shown view and the
// source that tells whether it shows.
package com.tuya.smart.homepage.menu.api

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer

interface IMenuItem {
    fun name(): String

    fun isEnabled(): Boolean

    fun setDataSource(dataSource: IMenuDataSource)

    fun checkVisibility(bundle: Bundle?)

    fun able2Show(): Boolean

    fun observe(lifecycleOwner: LifecycleOwner, observer: Observer<Boolean>)

    fun openDetailPage(context: Context)
}

/** An entry with a view of its own in the toolbar, placed by its index. */
interface IVisibleMenuItem : IMenuItem {
    fun index(): Int

    /** Keeps its visibility through a reset of the menus. */
    fun stickyItem(): Boolean

    fun resetVisibility()

    fun canShow(): Boolean

    fun defaultVisibility(): Int

    fun provideView(context: Context, lifecycleOwner: LifecycleOwner, parent: Toolbar): View
}

/** Tells whether an entry shows in a home. */
interface IMenuDataSource {
    fun checkVisibility(homeid: Long, bundle: Bundle?, listener: MenuVisibilityListener?)
}

/** The source of each entry, by the entry's name. */
interface IMenuDataSourceFactory {
    fun getDataSource(name: String): IMenuDataSource?
}

interface MenuVisibilityListener {
    fun visible(visible: Boolean)
}
