/*
 * Keeps the home screen's header state in LiveData fields: family name, whether the family info is
 * complete, the user avatar URI, and whether the dashboard and family selector are shown.
 * homeDataApi exposes these fields read-only. Values come from three sources: the device data
 * listener, the family shift observer, and the named data observers that initLogic registers on
 * the common logic service. The init block wires all of these up at construction, and onDestroy
 * removes the device listener and family observer again. Setting LiveData.value requires the main
 * thread, so the device callback posts its writes to ThreadEnv.ui() first.
 */
package com.tuya.smart.homepage.presenter

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.facebook.common.util.UriUtil
import com.tuya.smart.android.common.utils.L
import com.tuya.smart.api.router.UrlBuilder
import com.tuya.smart.api.router.UrlRouter
import com.tuya.smart.asynclib.schedulers.ThreadEnv
import com.tuya.smart.commonbiz.api.family.AbsFamilyService
import com.tuya.smart.commonbiz.api.family.OnFamilyChangeObserver
import com.tuya.smart.device.list.api.data.OnDeviceDataReadyCallback
import com.tuya.smart.device.list.api.service.AbsDeviceDataService
import com.tuya.smart.homepage.getService
import com.tuya.smart.homepage.api.AbsHomeCommonLogicService
import com.tuya.smart.homepage.api.IHomeDataApi
import com.tuya.smart.homepage.api.VisibleContainer
import com.tuya.smart.homepage.api.log
import com.tuya.smart.homepage.bean.HomeChangeBean
import com.tuya.smart.homepage.bean.HomeDataWrapper
import com.tuya.smart.homepage.menu.api.AbsHomeMenuService
import com.tuya.smart.homepage.repo.api.AbsHomeRepoService
import com.tuya.smart.homepage.simple.SimpleLifecycleWrapper
import com.tuya.smart.homepage.utils.FamilyHomeUtils
import com.tuya.smart.homepage.utils.LangChangeDetector
import com.tuya.smart.homepage.utils.StatUtil
import com.tuya.smart.sdk.bean.DeviceBean
import com.tuya.smart.sdk.bean.GroupBean
import com.tuya.smart.social.auth.manager.api.alexa.AmazonLinkService
import com.tuya.smart.theme.dynamic.resource.api.AbsDynamicDrawableService
import com.tuyasmart.stencil.utils.PadUtil

class HomeViewModel(
    private val activity: FragmentActivity,
    private val fragment: Fragment,
    visibleContainer: VisibleContainer
) : SimpleLifecycleWrapper() {

    companion object {
        const val TAG = "HomeViewModel"
    }

    /**
     * These are the writable backing fields. homeDataApi hands out these same instances typed as
     * read-only LiveData.
     */
    val familyNameImpl = MutableLiveData<String>()
    val familyInfoCompleteImpl = MutableLiveData(false)
    val avatarImpl = MutableLiveData<String>()
    val showDashboardImpl = MutableLiveData(false)
    val showFamilySelectorImpl = MutableLiveData(false)

    /**
     * Each service lookup may yield null. Every use goes through a safe call, so a missing service
     * just skips that step.
     */
    private val deviceService by lazy {
        getService<AbsDeviceDataService>()
    }

    private val familyService by lazy {
        getService<AbsFamilyService>()
    }

    /**
     * This is null when the repo service or its deviceCoreProxy is absent. getAvatarUri then falls
     * back to the default icon.
     */
    private val proxy by lazy {
        getService<AbsHomeRepoService>()?.deviceCoreProxy
    }

    /**
     * On each family shift this checks skill tips for the new home id and then shows the new name.
     * The one lazy instance is registered in init and unregistered in onDestroy.
     */
    private val observer by lazy {
        OnFamilyChangeObserver { homeId, homeName ->
            L.d(TAG, "family shift to:$homeId,$homeName")
            checkSkillTips(homeId)
            familyNameImpl.value = homeName
        }
    }

    private val listener by lazy {
        object : OnDeviceDataReadyCallback {
            /**
             * Setting LiveData.value requires the main thread, so all three refreshes run on the
             * UI executor. Completeness and name are read from the family service's current home
             * at that moment.
             */
            override fun onDeviceReady(devices: List<DeviceBean>, groups: List<GroupBean>) {
                ThreadEnv.ui().execute {
                    familyInfoCompleteImpl.value =
                        FamilyHomeUtils.isFamilyInfoCompleted(activity, familyService?.currentHomeBean)
                    familyNameImpl.value = familyService?.currentHomeName
                    avatarImpl.value = getAvatarUri()
                    L.d(
                        TAG,
                        "device refresh complete: family complete:${familyInfoCompleteImpl.value}"
                    )
                }
            }
        }
    }

    /**
     * Each getter returns the same backing instance, so observers of the API see every later write
     * to the Impl fields.
     */
    val homeDataApi: IHomeDataApi by lazy {
        object : IHomeDataApi {
            override val familyName: LiveData<String> get() = familyNameImpl
            override val familyInfoComplete: LiveData<Boolean> get() = familyInfoCompleteImpl
            override val avatar: LiveData<String> get() = avatarImpl
            override val showDashboard: LiveData<Boolean> get() = showDashboardImpl
            override val showFamilySelector: LiveData<Boolean> get() = showFamilySelectorImpl
        }
    }

    private val dynamicDrawableS by lazy {
        getService<AbsDynamicDrawableService>()
    }

    init {
        //lang check
        val langChanged = LangChangeDetector.isLanguageChanged(activity)
        L.d(TAG, "app language changed : $langChanged")
        if (langChanged) {
            // The stat event is logged only when the detector reports a language change.
            StatUtil.setStatEvent("4f472f9159e7fb624bc1dc388fe0951f")
        }
        initLogic(visibleContainer)
        // Adding this wrapper as a lifecycle observer is what makes onDestroy run later and undo
        // the two registrations below.
        fragment.lifecycle.addObserver(this)
        // The avatar is seeded right away rather than waiting for the first device callback.
        avatarImpl.value = getAvatarUri()
        deviceService?.addDeviceDataListener(listener)
        familyService?.registerFamilyShiftObserver(observer)
    }

    /**
     * Returns the user's headPic when it is non-null and non-empty. Otherwise it converts the
     * default user icon resource into a URI, preferring the dynamic drawable service's swapped
     * URI. It falls back to a plain resource URI when that service is missing or returns null. For
     * example, a headPic of "" gives the default icon.
     */
    private fun getAvatarUri(): String {
        val user = proxy?.user
        return if (user != null && user.headPic?.isNotEmpty() == true) {
            user.headPic!!
        } else {
            val res = com.tuya.smart.home.service.R.drawable.personal_user_icon_default
            val uri = dynamicDrawableS?.swapRes2Uri(res) ?: UriUtil.getUriForResourceId(res)
            uri.toString()
        }
    }

    private fun initLogic(visibleContainer: VisibleContainer) {
        // Without the common logic service, no blocks or data observers are registered, and the
        // fields change only through the device listener and family observer.
        val logicInterface =
            getService<AbsHomeCommonLogicService>() ?: return
        //block register
        register(logicInterface, fragment, activity, visibleContainer)
        // observer register
        logicInterface.addDataObserver("home_family_name_changed", fragment) { name: String ->
            familyNameImpl.value = name
        }
        // The dialog appears only when the removal was not done by the current user. Its title is
        // the localized title string followed by the bundle's familyName. The dialog is requested
        // by routing a "home" URL carrying event_type show_dialog and the dialog texts as extras.
        logicInterface.addDataObserver("home_current_family_removed", fragment) { it: Bundle ->
            //删除不是当前操作者则弹出角色被移除的提示弹窗
            if (!it.getBoolean("byCurrentUser")) {
                val title =
                    activity.getString(com.tuya.smart.home.service.R.string.ty_remove_out_family_title) + it.getString("familyName")
                val kuUrlBuilder = UrlBuilder(activity, "home")
                val bundle = Bundle()
                bundle.putString("event_type", "show_dialog")
                bundle.putString(
                    "dialog_txt",
                    activity.getString(com.tuya.smart.home.service.R.string.ty_remove_out_family_subtitle)
                )
                bundle.putString(
                    "confirm_button",
                    activity.getString(com.tuya.smart.home.service.R.string.got_it)
                )
                bundle.putString("dialog_title", title)
                bundle.putString("dialog_id", "current_family_removed")
                kuUrlBuilder.putExtras(bundle)
                UrlRouter.execute(kuUrlBuilder)
            }
        }
        // Recomputes selector visibility from the available families and current home in the bean,
        // and recomputes completeness from that home.
        logicInterface.addDataObserver(
            "home_available_family_changed",
            fragment
        ) { bean: HomeChangeBean ->
            showFamilySelectorImpl.value =
                FamilyHomeUtils.showHomeFuncManager(activity, bean.families, bean.home)
            familyInfoCompleteImpl.value =
                FamilyHomeUtils.isFamilyInfoCompleted(activity, bean.home)
        }
        // A completion event turns everything on: complete, full menu check, dashboard and
        // selector.
        logicInterface.addDataObserver(
            "home_family_info_complete",
            fragment
        ) { _: Int? ->
            familyInfoCompleteImpl.value = true
            getService<AbsHomeMenuService>()?.checkMenuVisibility(
                "home_menu_all"
            )
            showDashboardImpl.value = true
            showFamilySelectorImpl.value = true
        }
        // Leaving a family reruns the family list block.
        logicInterface.addDataObserver("home_leave_family", fragment) { _: Int? ->
            logicInterface.executeBlock("home_family_list")
        }
        // The Boolean? is passed straight through, so a null event stores null.
        logicInterface.addDataObserver("home_dashboard_changed", fragment) { it: Boolean? ->
            showDashboardImpl.value = it
        }
        logicInterface.addDataObserver("home_family_state_changed", fragment) { it: Boolean? ->
            showFamilySelectorImpl.value = it
        }
        logicInterface.addDataObserver("home_data", fragment) { it: HomeDataWrapper ->
            log(
                TAG,
                "receive home data status change, update success:${it.success}"
            )
            // A failed update leaves every field untouched and runs no blocks.
            if (!it.success) {
                return@addDataObserver
            }
            familyInfoCompleteImpl.value =
                FamilyHomeUtils.isFamilyInfoCompleted(activity)
            // The dashboard mirrors completeness. The selector is only ever switched on here, so
            // incomplete info keeps its previous value.
            showDashboardImpl.value = familyInfoCompleteImpl.value
            if (familyInfoCompleteImpl.value == true){
                showFamilySelectorImpl.value = true
            }
            getService<AbsHomeMenuService>()?.checkMenuVisibility(
                "home_menu_energy"
            )
            logicInterface.executeBlock("start_auto_scan")
            logicInterface.executeBlock("home_update_beacon_status")
        }
        // The family list block is registered for auto-start and also executed once now.
        logicInterface.addAutoStart("home_family_list")
        logicInterface.executeBlock("home_family_list", null)
    }

    /**
     * Skill tips are checked only on non-pad devices. Any Throwable from the lookup or the check
     * is logged and swallowed, so it never escapes the family shift observer.
     */
    private fun checkSkillTips(familyId: Long) {
        try {
            if (!PadUtil.isPad()) {
                getService<AmazonLinkService>()?.amazonLoginInstance?.checkSkillTips(
                    activity,
                    familyId
                )
            }
        } catch (e: Throwable) {
            L.e(TAG, e.message, e)
        }
    }

    /**
     * Removes the same lazy listener and observer instances that init added.
     */
    override fun onDestroy(owner: LifecycleOwner) {
        deviceService?.removeDeviceDataListener(listener)
        familyService?.unRegisterFamilyShiftObserver(observer)
    }
}
