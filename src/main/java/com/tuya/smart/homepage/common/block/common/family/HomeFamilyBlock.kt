/*
 * Tracks the current family id and relays family-service events to other home-page logic blocks by
 * string key. onCreate reads the current home id, adds the companion blocks to the common logic
 * service, then registers three listeners, which onDestroy removes before calling super. A family
 * shift updates familyId, informs the device-list client and dispatches the new id. An
 * available-family change fills the shared homeChangeBean and then executes
 * home_available_family_changed, whose block dispatches that same object. Removal, leave, rename
 * and info-complete events are forwarded with a bundle or null under their own keys.
 */
package com.tuya.smart.homepage.common.block.common.family

import android.os.Bundle
import androidx.lifecycle.LifecycleOwner
import com.tuya.smart.api.MicroContext
import com.tuya.smart.commonbiz.api.family.AbsFamilyService
import com.tuya.smart.commonbiz.api.family.OnFamilyChangeExObserver2
import com.tuya.smart.family.api.AbsFamilyBusinessService
import com.tuya.smart.family.api.listener.OnFamilyCompleteListener
import com.tuya.smart.family.api.listener.OnLeaveFamilyListener
import com.tuya.smart.home.sdk.bean.HomeBean
import com.tuya.smart.homepage.api.AbsHomeCommonLogicService
import com.tuya.smart.homepage.api.log
import com.tuya.smart.homepage.bean.HomeChangeBean
import com.tuya.smart.homepage.block.ObservableBaseLogicBlock
import com.tuya.smart.homepage.block.common.CommonBundleBlock
import com.tuya.smart.homepage.block.common.CommonIntBlock
import com.tuya.smart.homepage.block.common.CommonStringBlock
import com.tuya.smart.homepage.device.list.client.api.TuyaDeviceListBizClient

@Deprecated("")
internal class HomeFamilyBlock(
    lifecycleOwner: LifecycleOwner
) : ObservableBaseLogicBlock<Long>(lifecycleOwner, "home_family") {
    /**
     * Zero until onCreate reads the current home id. After that, only onFamilyShift changes it,
     * and run dispatches whatever it holds.
     */
    internal var familyId: Long = 0
    /**
     * Resolved through MicroContext on first use in onCreate; the same instance then serves the
     * unregister calls in onDestroy.
     */
    private val familyService: AbsFamilyService by lazy {
        MicroContext.findServiceByInterface<AbsFamilyService>(AbsFamilyService::class.java.name)
    }
    private val familyBusinessService: AbsFamilyBusinessService by lazy {
        MicroContext.findServiceByInterface<AbsFamilyBusinessService>(AbsFamilyBusinessService::class.java.name)
    }

    /**
     * Single mutable holder that HomeAvailableFamilyChangedBlock dispatches; it is filled in
     * place, never replaced.
     */
    val homeChangeBean: HomeChangeBean by lazy { HomeChangeBean() }

    //family change
    private val familyObserver by lazy {
        // Built lazily once, so the register and unregister calls receive the same object.
        // Forwards are skipped silently whenever AbsHomeCommonLogicService is not found.
        object : OnFamilyChangeExObserver2 {
            override fun onFamilyShift(familyID: Long, familyName: String?) {
                log("HomeFamilyBlock", "onFamilyShift => $familyID")
                // Stored before shiftFamily and dispatchDataChange so anything reading familyId
                // during those calls already sees the new id.
                familyId = familyID
                TuyaDeviceListBizClient.getManager().familyUseCase.shiftFamily(familyId)
                dispatchDataChange(familyID)
                // A shift also reports the new family's name, so home_family_name_changed
                // subscribers update without a separate rename event.
                onCurrentFamilyNameChanged(familyName)
            }

            override fun onNotifyAvailableFamiliesChanged(
                homeBeans: List<HomeBean>?,
                currentFamily: HomeBean?
            ) {
                log("HomeFamilyBlock", "onNotifyAvailableFamiliesChanged => currentFamily:$currentFamily")
                // Both fields are written before executeBlock, because the triggered block
                // dispatches homeChangeBean exactly as it stands when run.
                homeChangeBean.families = homeBeans
                homeChangeBean.home = currentFamily
                (MicroContext.findServiceByInterface<AbsHomeCommonLogicService>(
                    AbsHomeCommonLogicService::class.java.name
                ))?.executeBlock("home_available_family_changed", null)
            }

            override fun onNotifyNoneFamily(whenFamilyRemove: Boolean) {
                log("HomeFamilyBlock", "onNotifyNoneFamily => whenFamilyRemove：$whenFamilyRemove")
                (MicroContext.findServiceByInterface<AbsHomeCommonLogicService>(
                    AbsHomeCommonLogicService::class.java.name
                ))?.executeBlock("home_no_family", Bundle().apply {
                    putBoolean("whenFamilyRemove", whenFamilyRemove)
                })
            }

            /**
             * Left empty; only the overload carrying whenFamilyRemove forwards anything.
             */
            override fun onNotifyNoneFamily() {

            }

            override fun onCurrentFamilyRemoved(
                familyID: Long,
                familyName: String?,
                byCurrentUser: Boolean
            ) {
                log("HomeFamilyBlock", "onCurrentFamilyRemoved => familyID:$familyID")
                // familyId, familyName and byCurrentUser travel together to the CommonBundleBlock
                // added under home_current_family_removed in onCreate.
                val familyBundle = Bundle()
                familyBundle.putLong("familyId", familyID)
                familyBundle.putString("familyName", familyName)
                familyBundle.putBoolean("byCurrentUser", byCurrentUser)
                (MicroContext.findServiceByInterface<AbsHomeCommonLogicService>(
                    AbsHomeCommonLogicService::class.java.name
                ))?.executeBlock("home_current_family_removed", familyBundle)
            }

            override fun onCurrentFamilyNameChanged(familyName: String?) {
                log("HomeFamilyBlock", "onCurrentFamilyNameChanged => familyName:$familyName")
                (MicroContext.findServiceByInterface<AbsHomeCommonLogicService>(
                    AbsHomeCommonLogicService::class.java.name
                ))?.executeBlock("home_family_name_changed", Bundle().apply {
                    // This key matches the one given to CommonStringBlock for
                    // home_family_name_changed in onCreate.
                    putString("name", familyName)
                })
            }
        }
    }

    private val leaveObserver: OnLeaveFamilyListener by lazy {
        // The id passed in is only logged; the forwarded block receives a null bundle.
        OnLeaveFamilyListener {
            log("HomeFamilyBlock", "leave family => familyId:$it")
            (MicroContext.findServiceByInterface<AbsHomeCommonLogicService>(
                AbsHomeCommonLogicService::class.java.name
            ))?.executeBlock("home_leave_family", null)
        }
    }

    private val infoCompleteObserver: OnFamilyCompleteListener by lazy {
        // Only the name argument is used, and only for logging; the block is triggered with no
        // data.
        OnFamilyCompleteListener { _, name, _, _, _, _ ->
            log("HomeFamilyBlock", "family info complete => $name")
            (MicroContext.findServiceByInterface<AbsHomeCommonLogicService>(
                AbsHomeCommonLogicService::class.java.name
            ))?.executeBlock("home_family_info_complete", null)
        }
    }

    override fun onCreate(owner: LifecycleOwner) {
        // Read first so run reports a real id even before any shift event arrives.
        familyId = familyService.getCurrentHomeId()
        //init other block
        (MicroContext.findServiceByInterface<AbsHomeCommonLogicService>(
            AbsHomeCommonLogicService::class.java.name
        ))?.apply {
            //当前可用家庭变化
            addLogic(HomeAvailableFamilyChangedBlock(this@HomeFamilyBlock, owner))
            //variable block
            //退出家庭
            addLogic(CommonIntBlock(owner, "home_leave_family", null))
            //家庭信息搜集完成
            addLogic(CommonIntBlock(owner, "home_family_info_complete", null))
            //家庭名字变化
            addLogic(CommonStringBlock(owner, "home_family_name_changed", "name"))
            //当前家庭被移除
            addLogic(CommonBundleBlock(owner, "home_current_family_removed"))

        }
        // Listeners are registered only after the blocks above are added, so the keys they execute
        // already exist when the first event arrives.
        familyService.registerFamilyShiftObserver(familyObserver)
        familyBusinessService.registerFamilyCompleteListener(infoCompleteObserver)
        familyBusinessService.registerLeaveFamilyListener(leaveObserver)
    }

    /**
     * Re-emits the stored id to home_family observers without querying the family service again.
     */
    override fun run(bundle: Bundle?) {
        dispatchDataChange(familyId)
    }

    override fun onDestroy(owner: LifecycleOwner) {
        // Unregisters the same lazily created instances that onCreate registered, before
        // super.onDestroy runs.
        familyService.unRegisterFamilyShiftObserver(familyObserver)
        familyBusinessService.unregisterFamilyCompleteListener(infoCompleteObserver)
        familyBusinessService.unregisterLeaveFamilyListener(leaveObserver)
        super.onDestroy(owner)
    }

}
