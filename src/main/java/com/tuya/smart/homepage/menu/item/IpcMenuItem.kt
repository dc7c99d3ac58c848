/*
 * Toolbar item that opens the multi-camera panel for the current home. It is allowed to show only
 * on a pad or when intelligence is not supported.
 */
package com.tuya.smart.homepage.menu.item

import android.content.Context
import android.os.Bundle
import com.tuya.smart.api.router.UrlRouter
import com.tuya.smart.intelligence.api.SmartServiceHelper
import com.tuya.smart.uispecs.component.toolbar.ToolbarIcon
import com.tuyasmart.stencil.utils.PadUtil

class IpcMenuItem : ImageMenuItem("home_menu_ipc") {
    override fun provideImageRes(): Int {
        return ToolbarIcon.IPC.resId
    }

    override fun canShow(): Boolean {
        return PadUtil.isPad() || !SmartServiceHelper.isSupportIntelligence()
    }

    override fun openDetailPage2(context: Context) {
        // Home id 0 is what currentHomeId yields without the family service, and then the click
        // does nothing.
        if (0L != currentHomeId) {
            val bundle = Bundle()
            bundle.putLong("homeId", currentHomeId)
            UrlRouter.execute(UrlRouter.makeBuilder(context, "camera_mutli_panel").putExtras(bundle))
        }
    }

    /**
     * Fixed position 2 among the menu items.
     */
    override fun index(): Int {
        return 2
    }
}
