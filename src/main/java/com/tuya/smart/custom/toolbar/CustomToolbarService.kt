/*
 * Answers the home page's toolbar queries from the default TuyaHomeToolbar config, falling back to
 * false and layout id 0 when no config is set.
 */
package com.tuya.smart.custom.toolbar

import android.view.MenuItem
import com.tuya.smart.homepage.api.AbsHomeCustomToolbarService
import com.tuya.smart.homepage.api.MenuClickProcessor

class CustomToolbarService : AbsHomeCustomToolbarService() {
    /**
     * Zero means there is no config or no layout id.
     */
    override fun hasCustomMenu() = customMenu != 0

    override fun isShowFamilyOnly() = TuyaHomeToolbar.getDefault().config?.showFamilyManageOnly()
        ?: false

    override fun getCustomMenu() = TuyaHomeToolbar.getDefault().config?.menuLayoutId ?: 0

    override fun setMenuProcessor(clickProcessor: MenuClickProcessor) {
        // Every call of the toolbar's processor is routed to the add-device action.
        TuyaHomeToolbar.getDefault().setMenuClickProcessor {
            clickProcessor.onMenuAddDeviceClick()
        }
    }

    override fun onMenuClick(menuItem: MenuItem) {
        // Dropped silently when no config or callback is set.
        TuyaHomeToolbar.getDefault().config?.menuClickCallback?.onMenuItemClick(menuItem)
    }
}
