/*
 * Runs when the user has no family: it resets the homepage menu, calls updateToolbar(false) on the
 * family service, and routes to the family screen with action no_family. Each service is looked up
 * through MicroContext with a safe cast, so a missing service only skips its own step. The steps
 * run in a fixed order: menu, toolbar, then navigation. The navigation step is skipped when the
 * family business service reports that its no-family activity is already on top.
 */
package com.tuya.smart.homepage.common.block.common.family

import android.os.Bundle

import androidx.fragment.app.FragmentActivity

import com.tuya.smart.api.MicroContext
import com.tuya.smart.api.router.UrlRouter
import com.tuya.smart.commonbiz.api.family.AbsFamilyService
import com.tuya.smart.family.api.AbsFamilyBusinessService
import com.tuya.smart.homepage.api.BaseLogicBlock
import com.tuya.smart.homepage.api.log
import com.tuya.smart.homepage.menu.api.AbsHomePageMenuService
import com.tuyasmart.stencil.app.AppUiSdkConfig
import com.tuyasmart.stencil.app.Constant

@Deprecated("")
class HomeNoFamilyBlock(
        private val context: FragmentActivity
) : BaseLogicBlock(context, "home_no_family") {


    override fun run(params: Bundle?) {
        log("HomeNoFamilyBlock", "create default family")

        val menuService = MicroContext.findServiceByInterface(AbsHomePageMenuService::class.java.name) as? AbsHomePageMenuService
        menuService?.clearCurrentMenu()

        val familyService = MicroContext.findServiceByInterface(AbsFamilyService::class.java.name) as? AbsFamilyService
        familyService?.updateToolbar(false)

        val familyBusinessService = MicroContext.findServiceByInterface(AbsFamilyBusinessService::class.java.name) as? AbsFamilyBusinessService
        familyBusinessService?.let {
            // Navigation happens only when noFamilyActivityInTop returns false. If the family
            // business service is absent, nothing in this block runs.
            if (!it.noFamilyActivityInTop()) {
                if (AppUiSdkConfig.isUseTuyaHome()) {
                    // This runs only when the AppUiSdkConfig flag is set. The current activity's
                    // local class name is passed, so that activity is named as the one to keep
                    // while the others are finished.
                    Constant.finishOtherActivity(context.localClassName)
                }
                // The caller's params are forwarded as extras, and action=no_family is added to
                // them on the same builder.
                UrlRouter.execute(
                        UrlRouter.makeBuilder(context, "familyAction").putExtras(params).putString(
                                "action", "no_family"
                        )
                )
            }
        }
    }

}
