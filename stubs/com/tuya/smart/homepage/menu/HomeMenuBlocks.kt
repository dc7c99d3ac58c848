// Stands in for the vendor home bundle's new-menu blocks (absent here): the one that sets up the home page's menu
// when its container is created (each entry's source by name, the entries, and the container's observer that
// checks them again), the one that opens an entry's page on a click, and the observer that shows an entry's view.
package com.tuya.smart.homepage.menu

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import com.tuya.smart.commonbiz.api.family.AbsFamilyService
import com.tuya.smart.homepage.api.BaseLogicBlock
import com.tuya.smart.homepage.api.BaseLogicBlockEx
import com.tuya.smart.homepage.getService
import com.tuya.smart.homepage.menu.api.AbsHomeMenuService
import com.tuya.smart.homepage.menu.api.IMenuDataSource
import com.tuya.smart.homepage.menu.api.IMenuDataSourceFactory
import com.tuya.smart.homepage.menu.item.AddMenuItem
import com.tuya.smart.homepage.menu.item.EnergyDataSource
import com.tuya.smart.homepage.menu.item.GatewayDataSource
import com.tuya.smart.homepage.menu.item.HealthDataSource
import com.tuya.smart.homepage.menu.item.IPCDataSource
import com.tuya.smart.homepage.menu.item.IpcMenuItem
import com.tuya.smart.homepage.menu.item.SecurityDataSource
import com.tuya.smart.homepage.menu.item.SpeechMenuItem

class HomeMenuInitialBlock(lifecycleOwner: LifecycleOwner) : BaseLogicBlockEx(lifecycleOwner, "homepage_menu_init") {
    override fun runEx(any: Any?) {
        val service = getService(AbsHomeMenuService::class) ?: return
        service.setMenuDataSourceFactory(object : IMenuDataSourceFactory {
            override fun getDataSource(name: String): IMenuDataSource? = when (name) {
                "home_menu_ipc" -> IPCDataSource()
                "home_menu_energy" -> EnergyDataSource()
                "home_menu_gateway" -> GatewayDataSource()
                "home_menu_security" -> SecurityDataSource()
                "home_menu_health" -> HealthDataSource()
                else -> null
            }
        })
        service.registerMenuItem(AddMenuItem())
        service.registerMenuItem(SpeechMenuItem())
        service.registerMenuItem(IpcMenuItem())
        (any as? LifecycleOwner)?.lifecycle?.addObserver(HomeContainerLifecycleObserver(service))
    }
}

class HomeMenuClickBlock(private val context: Context, lifecycleOwner: LifecycleOwner, name: String) :
    BaseLogicBlock(lifecycleOwner, name) {
    override fun run(data: Bundle?) {
        getService(AbsHomeMenuService::class)?.gotoMenuDetail(context, blockName)
    }
}

/** Shows the entry's view while the entry may show. */
class EntryObserve(private val view: View) : Observer<Boolean> {
    override fun onChanged(visible: Boolean?) {
        view.visibility = if (visible == true) View.VISIBLE else View.GONE
    }
}

fun loadFamilyService(): AbsFamilyService? = getService(AbsFamilyService::class)
