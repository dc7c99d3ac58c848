/*
 * Tracks the current family (home) id and turns family-service callbacks into named blocks run
 * through the common logic service. onCreate seeds familyId from the family service, adds the
 * blocks that receive those names, then registers three observers. onDestroy unregisters the same
 * lazily created instances before the base cleanup. A family shift updates familyId, passes it to
 * dispatchDataChange and also raises the name-changed block, while run re-dispatches the stored
 * id. Every service lookup is nullable, so a missing service silently skips that step.
 */
package com.tuya.smart.homepage.common.block.common.family

import android.os.Bundle
import androidx.lifecycle.LifecycleOwner
import com.tuya.smart.commonbiz.api.family.AbsFamilyService
import com.tuya.smart.commonbiz.api.family.OnFamilyChangeExObserver2
import com.tuya.smart.family.api.AbsFamilyBusinessService
import com.tuya.smart.family.api.listener.OnFamilyCompleteListener
import com.tuya.smart.family.api.listener.OnLeaveFamilyListener
import com.tuya.smart.home.sdk.bean.HomeBean
import com.tuya.smart.homepage.getService
import com.tuya.smart.homepage.api.AbsHomeCommonLogicService
import com.tuya.smart.homepage.api.log
import com.tuya.smart.homepage.bean.HomeChangeBean
import com.tuya.smart.homepage.block.ObservableBaseLogicBlock
import com.tuya.smart.homepage.block.common.CommonBundleBlock
import com.tuya.smart.homepage.block.common.CommonIntBlock
import com.tuya.smart.homepage.block.common.CommonStringBlock

class HomeFamilyBlock2(lifecycleOwner: LifecycleOwner) :
    ObservableBaseLogicBlock<Long>(lifecycleOwner, "home_family") {

    /**
     * First resolved in onCreate; if it is null, familyId stays 0L and no shift observer is
     * registered.
     */
    private val familyService by lazy {
        getService(AbsFamilyService::class)
    }

    private val familyBusinessService by lazy {
        getService(AbsFamilyBusinessService::class)
    }

    /**
     * A single instance that is overwritten on every available-families change and sent by
     * reference, so receivers hold the same object each time.
     */
    val homeChangeBean by lazy {
        HomeChangeBean(null, null)
    }

    /**
     * 0L when there is no family service or current home id; each shift overwrites it, and run
     * sends it again.
     */
    var familyId: Long = 0L

    private val familyObserver by lazy {
        object : OnFamilyChangeExObserver2 {

            /**
             * familyId is stored before dispatch so that a later run sends the same id. The name
             * is then forwarded through this object's own handler, so one shift yields both a data
             * change and a home_family_name_changed block.
             */
            override fun onFamilyShift(familyId: Long, familyName: String?) {
                log("HomeFamilyBlock", "onFamilyShift => $familyId")
                this@HomeFamilyBlock2.familyId = familyId
                dispatchDataChange(familyId)
                onCurrentFamilyNameChanged(familyName)
            }

            /**
             * Only this overload forwards anything; the no-argument overload below is empty. The
             * flag goes out under the key whenFamilyRemove.
             */
            override fun onNotifyNoneFamily(whenFamilyRemove: Boolean) {
                log("HomeFamilyBlock", "onNotifyNoneFamily => whenFamilyRemove：$whenFamilyRemove")
                getService(AbsHomeCommonLogicService::class)?.let {
                    val bundle = Bundle()
                    bundle.putBoolean("whenFamilyRemove", whenFamilyRemove)
                    it.executeBlock("home_no_family", bundle)
                }
            }

            override fun onCurrentFamilyRemoved(familyId: Long, familyName: String?, byCurrentUser: Boolean) {
                log("HomeFamilyBlock", "onCurrentFamilyRemoved => familyID:$familyId")
                getService(AbsHomeCommonLogicService::class)?.let {
                    val bundle = Bundle()
                    bundle.putLong("familyId", familyId)
                    bundle.putString("familyName", familyName)
                    bundle.putBoolean("byCurrentUser", byCurrentUser)
                    it.executeBlock("home_current_family_removed", bundle)
                }
            }

            override fun onNotifyAvailableFamiliesChanged(families: MutableList<HomeBean>?, currentHome: HomeBean?) {
                log("HomeFamilyBlock", "onNotifyAvailableFamiliesChanged => currentFamily:$currentHome")
                homeChangeBean.families = families
                homeChangeBean.home = currentHome
                // The bean itself is passed through executeBlockEx rather than a Bundle.
                getService(AbsHomeCommonLogicService::class)?.executeBlockEx(
                    "home_available_family_changed",
                    homeChangeBean
                )
            }

            override fun onCurrentFamilyNameChanged(familyName: String?) {
                log("HomeFamilyBlock", "onCurrentFamilyNameChanged => familyName:$familyName")
                getService(AbsHomeCommonLogicService::class)?.let {
                    val bundle = Bundle()
                    bundle.putString("name", familyName)
                    it.executeBlock("home_family_name_changed", bundle)
                }
            }

            override fun onNotifyNoneFamily() {}
        }
    }

    private val infoCompleteObserver by lazy {
        // Only the name is used, and only for the log; the block runs with a null bundle, so
        // receivers learn only that the event happened.
        OnFamilyCompleteListener { familyId, name, latitude, longitude, address, list ->
            log("HomeFamilyBlock", "family info complete => $name")
            getService(AbsHomeCommonLogicService::class)?.executeBlock("home_family_info_complete", null)
        }
    }

    private val leaveObserver by lazy {
        OnLeaveFamilyListener { familyId ->
            log("HomeFamilyBlock", "leave family => familyId:$familyId")
            getService(AbsHomeCommonLogicService::class)?.executeBlock("home_leave_family", null)
        }
    }

    /**
     * The blocks keyed by the names raised below are added before the observers that raise them
     * are registered.
     */
    override fun onCreate(owner: LifecycleOwner) {
        familyId = familyService?.currentHomeId ?: 0L
        getService(AbsHomeCommonLogicService::class)?.let {
            it.addLogic(HomeAvailableFamilyChangedBlock2(owner))
            it.addLogic(CommonIntBlock(owner, "home_leave_family", null))
            it.addLogic(CommonIntBlock(owner, "home_family_info_complete", null))
            // The key "name" matches the one put by onCurrentFamilyNameChanged.
            it.addLogic(CommonStringBlock(owner, "home_family_name_changed", "name"))
            it.addLogic(CommonBundleBlock(owner, "home_current_family_removed"))
        }
        familyService?.registerFamilyShiftObserver(familyObserver)
        familyBusinessService?.registerFamilyCompleteListener(infoCompleteObserver)
        familyBusinessService?.registerLeaveFamilyListener(leaveObserver)
    }

    override fun run(bundle: Bundle?) {
        dispatchDataChange(familyId)
    }

    /**
     * Unregisters the exact lazy instances registered in onCreate, then lets the base class
     * finish.
     */
    override fun onDestroy(owner: LifecycleOwner) {
        familyService?.unRegisterFamilyShiftObserver(familyObserver)
        familyBusinessService?.unregisterFamilyCompleteListener(infoCompleteObserver)
        familyBusinessService?.unregisterLeaveFamilyListener(leaveObserver)
        super.onDestroy(owner)
    }
}
