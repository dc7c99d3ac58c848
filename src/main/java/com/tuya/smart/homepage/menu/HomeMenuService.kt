/*
 * Keeps a registry of menu items keyed by name and uses it to build the home toolbar menu.
 * registerMenuItem gives each item a data source from the factory, if one is set, before storing
 * the item. onContainerCreated ties clearing the registry to the container's destruction and runs
 * the "homepage_menu_init" logic block. Lookups by an unknown name do nothing or return false.
 * inflateMenu creates views for enabled, showable visible items, sorts the views by index and adds
 * them to the toolbar.
 */
package com.tuya.smart.homepage.menu

import android.content.Context
import android.os.Bundle
import android.view.View

import androidx.appcompat.widget.Toolbar
import androidx.collection.ArrayMap
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer

import com.tuya.smart.homepage.getService
import com.tuya.smart.homepage.api.AbsHomeCommonLogicService
import com.tuya.smart.homepage.menu.api.AbsHomeMenuService
import com.tuya.smart.homepage.menu.api.IMenuDataSourceFactory
import com.tuya.smart.homepage.menu.api.IMenuItem
import com.tuya.smart.homepage.menu.api.IVisibleMenuItem
import com.tuya.smart.homepage.simple.SimpleLifecycleWrapper
import com.tuya.smart.homepage.toolbar.R

class HomeMenuService : AbsHomeMenuService() {

    /**
     * Holds one item per name; registering a name again replaces the earlier item.
     */
    private val menus by lazy {
        ArrayMap<String, IMenuItem>()
    }

    private var factory: IMenuDataSourceFactory? = null

    override fun registerMenuItem(item: IMenuItem) {
        // The data source is attached only at registration, so a factory set later does not reach
        // items already registered.
        factory?.getDataSource(item.name())?.let { item.setDataSource(it) }
        menus[item.name()] = item
    }

    override fun onContainerCreated(context: Context, lifecycleOwner: LifecycleOwner) {

        lifecycleOwner.lifecycle.addObserver(object : SimpleLifecycleWrapper() {
            override fun onDestroy(owner: LifecycleOwner) {
                // After destruction every lookup finds nothing until items are registered again.
                menus.clear()
            }
        })

        getService(AbsHomeCommonLogicService::class)?.apply {
            addLogic(HomeMenuInitialBlock(lifecycleOwner))
            executeBlockEx("homepage_menu_init", lifecycleOwner)
        }
    }

    override fun setMenuDataSourceFactory(factory: IMenuDataSourceFactory) {
        this.factory = factory
    }

    override fun checkMenuVisibility(names: Array<String>, bundle: Bundle?) {

        // If "home_menu_all" appears anywhere in names, every enabled item is checked and the
        // other names are ignored; for example, ["home_menu_ipc", "home_menu_all"] checks all
        // items.
        var firstCheck = false
        names.forEach {
            if (it == "home_menu_all") {
                firstCheck = true
            }
        }

        if (firstCheck) {
            menus.forEach {
                it.value.run {
                    if (isEnabled()) {
                        checkVisibility(bundle)
                    }
                }
            }
        } else {
            names.forEach {
                // Unknown names and disabled items are skipped.
                menus[it]?.run {
                    if (isEnabled()) {
                        checkVisibility(bundle)
                    }
                }
            }
        }
    }

    /**
     * Unknown names report not visible.
     */
    override fun getMenuItemVisibility(name: String) = menus[name]?.able2Show() ?: false

    override fun observe(name: String, lifecycleOwner: LifecycleOwner, observer: Observer<Boolean>) {
        menus[name]?.run {
            observe(lifecycleOwner, observer)
        }
    }

    override fun gotoMenuDetail(context: Context, name: String) {
        menus[name]?.openDetailPage(context)
    }

    override fun resetMenus() {
        menus.forEach {
            val item = it.value

            if (item is IVisibleMenuItem) {

                // Sticky items keep their visibility across a reset, for example a reset after a
                // family switch.
                if (!item.stickyItem()) {
                    item.resetVisibility()
                }
            }
        }
    }

    private fun createObserver(view: View): Observer<Boolean> {
        return EntryObserve(view)
    }

    override fun inflateMenu(
        context: Context,
        lifecycleOwner: LifecycleOwner,
        toolbar: Toolbar
    ) {

        val menuItems = mutableListOf<View>()

        menus.forEach {
            val item = it.value

            if (item.isEnabled()) {
                // Enabled items that are not IVisibleMenuItem, or that cannot show, get no view.
                if (item is IVisibleMenuItem && item.canShow()) {

                    val view = item.provideView(context, lifecycleOwner, toolbar)
                    view.run {
                        // The item is stored on its view so the sort below can read the item's
                        // index.
                        setTag(R.id.home_menu_view_index, item)
                        visibility = item.defaultVisibility()
                        item.observe(lifecycleOwner, createObserver(this))
                    }

                    menuItems.add(view)
                }
            }
        }

        // inflate view by priority
        if (menuItems.size > 1) {
            // Views are sorted by ascending index; sortBy is stable, so views with equal indexes
            // keep the ArrayMap's iteration order.
            menuItems.sortBy { (it.getTag(R.id.home_menu_view_index) as IVisibleMenuItem).index() }
        }

        // Views are appended after any children the toolbar already has.
        menuItems.forEach { toolbar.addView(it) }
    }
}
