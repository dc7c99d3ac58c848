/*
 * Handles the no-family case in the same order as the deprecated block. It resets the menus, calls
 * updateToolbar(false), and routes to familyAction with action=no_family unless the no-family
 * activity is already on top. Services come through getService, and each call is skipped when its
 * service is missing.
 */
package com.tuya.smart.homepage.common.block.common.family

import android.os.Bundle

import androidx.fragment.app.FragmentActivity

import com.tuya.smart.api.router.UrlRouter
import com.tuya.smart.commonbiz.api.family.AbsFamilyService
import com.tuya.smart.family.api.AbsFamilyBusinessService
import com.tuya.smart.homepage.api.BaseLogicBlock
import com.tuya.smart.homepage.api.log
import com.tuya.smart.homepage.getService
import com.tuya.smart.homepage.menu.api.AbsHomeMenuService
import com.tuyasmart.stencil.app.AppUiSdkConfig
import com.tuyasmart.stencil.app.Constant

class HomeNoFamilyBlock2(
        private val context: FragmentActivity
) : BaseLogicBlock(context, "home_no_family") {


    override fun run(params: Bundle?) {
        log("HomeNoFamilyBlock", "create default family")

        // This calls resetMenus on AbsHomeMenuService, unlike the deprecated block, which clears
        // the current menu through AbsHomePageMenuService.
        getService(AbsHomeMenuService::class)?.resetMenus()

        getService(AbsFamilyService::class)?.updateToolbar(false)

        // The finish-and-route step depends on this service. Without it, only the menu and toolbar
        // steps take effect.
        getService(AbsFamilyBusinessService::class)?.let {
            if (!it.noFamilyActivityInTop()) {
                if (AppUiSdkConfig.isUseTuyaHome()) {
                    Constant.finishOtherActivity(context.localClassName)
                }
                UrlRouter.execute(
                        UrlRouter.makeBuilder(context, "familyAction").putExtras(params).putString(
                                "action", "no_family"
                        )
                )
            }
        }
    }

}
