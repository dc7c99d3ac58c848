/*
 * Decides on each run whether the home page shows the family function manager and the dashboard,
 * and publishes both as Boolean blocks. onCreate adds the two receiving blocks, and run sends two
 * combined requests on the IO executor. On success both flags come from FamilyHomeUtils and the
 * block drops itself from auto start. If the family list request fails, only the manager flag is
 * sent, taken from the default-home check, and the auto-start entry is kept.
 */
package com.tuya.smart.homepage.common.block.common.family

import android.content.Context
import android.os.Bundle
import androidx.lifecycle.LifecycleOwner
import com.tuya.smart.asynclib.schedulers.ThreadEnv
import com.tuya.smart.commonbiz.api.family.AbsFamilyService
import com.tuya.smart.family.api.AbsFamilyBusinessService
import com.tuya.smart.homepage.getService
import com.tuya.smart.homepage.api.AbsHomeCommonLogicService
import com.tuya.smart.homepage.api.BaseLogicBlock
import com.tuya.smart.homepage.api.log
import com.tuya.smart.homepage.block.common.CommonBooleanBlock
import com.tuya.smart.homepage.model.family.AvailableFamilyListRequest
import com.tuya.smart.homepage.model.family.FamilyComposeRequest
import com.tuya.smart.homepage.model.family.FamilyExtraInfoMapRequest
import com.tuya.smart.homepage.utils.FamilyHomeUtils
import java.util.concurrent.CountDownLatch

class HomeFamilyListBlock(
    private val context: Context,
    lifecycleOwner: LifecycleOwner
) : BaseLogicBlock(lifecycleOwner, "home_family_list") {

    override fun onCreate(owner: LifecycleOwner) {
        getService(AbsHomeCommonLogicService::class)?.let {
            // The last two arguments are the event name and the Bundle key; both pairs match what
            // notifyShowFunc and notifyShowDashboard put.
            it.addLogic(CommonBooleanBlock(owner, "home_family_state_changed", "show_func_manager"))
            it.addLogic(CommonBooleanBlock(owner, "home_dashboard_changed", "show_dashboard"))
        }
    }

    override fun run(bundle: Bundle?) {
        // The latch count of 2 equals the number of requests added below.
        FamilyComposeRequest
            .Builder(CountDownLatch(2))
            .add(AvailableFamilyListRequest {
                // Family list request failed: fall back to the default-home check
                getService(AbsFamilyService::class)?.let {
                    // A null anywhere in this chain counts as not default, so the manager is
                    // shown. For example, a default home gives true, and false is sent. Without a
                    // family service nothing is sent.
                    val isDefaultHome =
                        getService(AbsFamilyBusinessService::class)?.obtainDefaultFamilyLogic(context)
                            ?.isDefaultHome(it.currentHomeId, it.currentHomeName)
                    ?: false
                    log("HomeFamilyListBlock", "request failed, is default home:$isDefaultHome")
                    notifyShowFunc(!isDefaultHome)
                }
            })
            .add(FamilyExtraInfoMapRequest())
            .build()
            .apply {
                setOnComposeSuccess {
                    // Extras are keyed by home id; when there is no current family the lookup uses
                    // key 0L.
                    val familyExtraInfo = it.homeExtras?.get(it.currentFamily?.homeId ?: 0L)
                    // The returned Boolean is sent as the manager flag and also kept as showFunc,
                    // which is used only in the log line.
                    FamilyHomeUtils.showHomeFuncManager(
                        context,
                        it.availableFamilies,
                        it.currentFamily,
                        familyExtraInfo
                    ).apply {
                        notifyShowFunc(this)
                    }.also { showFunc ->
                        FamilyHomeUtils.isFamilyInfoCompleted(
                            context, it.currentFamily, familyExtraInfo
                        ).apply {
                            log("HomeFamilyListBlock", "compose success, show func:$showFunc, info complete:$this")
                            notifyShowDashboard(this)
                        }
                    }
                    // Reached only on success, so a failed request leaves the auto-start entry in
                    // place.
                    removeFromAutoStart()
                }
            }
            .run {
                // run returns once the work is handed to the IO executor; the callbacks above fire
                // from that work.
                ThreadEnv.io().execute(this)
            }
    }

    private fun notifyShowFunc(show: Boolean) {
        getService(AbsHomeCommonLogicService::class)?.executeBlock("home_family_state_changed", Bundle().apply {
            putBoolean("show_func_manager", show)
        })
    }

    private fun notifyShowDashboard(show: Boolean) {
        getService(AbsHomeCommonLogicService::class)?.executeBlock("home_dashboard_changed", Bundle().apply {
            putBoolean("show_dashboard", show)
        })
    }

    /**
     * The name used here is the same one passed to the base constructor.
     */
    private fun removeFromAutoStart() {
        getService(AbsHomeCommonLogicService::class)?.removeAutoStart("home_family_list")
    }
}
