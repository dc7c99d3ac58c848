/*
 * Keeps one HomePageMenuApi, built for the fragment given to obtain, and forwards the
 * entrance-check, navigation, logic and clear calls to it. Visibility queries and observers skip
 * that api and go straight to the observable Boolean entries in HomeMenuManager.data. obtain must
 * run first. Until then, and after that fragment is destroyed, the forwarding calls do nothing.
 * While a fragment is held, a logout clears the current menu through the same api.
 */
package com.tuya.smart.homepage.menu

import android.content.Context
import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import com.tuya.smart.api.MicroContext
import com.tuya.smart.commonbiz.api.login.AbsLoginEventService
import com.tuya.smart.homepage.menu.api.AbsHomeMenuLogic
import com.tuya.smart.homepage.menu.api.AbsHomePageMenuService
import com.tuya.smart.homepage.menu.api.HomePageMenuApi
import com.tuya.smart.homepage.simple.SimpleLifecycleWrapper

@Deprecated(message = "此文件已废弃，修改业务逻辑或者SAAS、KA定制请使用最新的业务逻辑代码")
class HomePageMenuService : AbsHomePageMenuService() {

    /**
     * Replaced on each obtain and cleared when its fragment is destroyed; while null, every
     * forwarding method is a no-op.
     */
    var homePageMenuApi: HomePageMenuApi? = null
    /**
     * Held only for the identity check in onDestroy, so destroying an older fragment leaves the
     * api of a newer one in place.
     */
    private var currentFragment: Fragment? = null
    /**
     * Created once, so the same observer object is added to every fragment passed to obtain.
     */
    private val lifecycleListener: SimpleLifecycleWrapper by lazy {
        object : SimpleLifecycleWrapper() {
            /**
             * After the most recently obtained fragment is destroyed, the delegating methods
             * become no-ops. The login callback is also detached.
             */
            override fun onDestroy(owner: LifecycleOwner) {
                if (owner !== currentFragment) return
                currentFragment = null
                homePageMenuApi = null
                MicroContext.findServiceByInterface<AbsLoginEventService>(AbsLoginEventService::class.java.name)?.unregisterLoginEventCallbacks(loginCallback)
            }
        }
    }

    /**
     * One lazily created instance, so register in obtain and unregister in onDestroy pass the same
     * object; onLogin does nothing.
     */
    internal val loginCallback:AbsLoginEventService.LoginEventCallback by lazy {
        object :AbsLoginEventService.LoginEventCallback{
            override fun onLogin() {

            }

            override fun onLogout() {
                // With no fragment held, homePageMenuApi is null and logout changes nothing.
                clearCurrentMenu()
            }
        }

    }

    override fun obtain(fragment: Fragment): HomePageMenuApi {
        // Each call builds a new plugin and replaces both the previous api and the tracked
        // fragment.
        homePageMenuApi = HomePageMenuPlugin(fragment)
        currentFragment = fragment
        MicroContext.findServiceByInterface<AbsLoginEventService>(AbsLoginEventService::class.java.name)?.registerLoginEventCallbacks(loginCallback)

        // The observer's onDestroy later undoes the api, fragment and login-callback setup done
        // here.
        fragment.lifecycle.addObserver(lifecycleListener)
        // Cannot be null here because it was assigned at the start of this call.
        return homePageMenuApi!!
    }

    override fun getMenuVisibility(name: String): Boolean {
        // A name with no entry, or an entry with no value yet, reports false.
        return HomeMenuManager.data[name]?.value ?: false
    }

    override fun observerOn(name: String, lifecycleOwner: LifecycleOwner, observer: Observer<Boolean>) {
        // An unknown name is ignored, so the observer is never attached and never called.
        HomeMenuManager.data[name]?.observe(lifecycleOwner, observer)
    }

    override fun removeObserver(name: String, observer: Observer<Boolean>) {
        HomeMenuManager.data[name]?.removeObserver(observer)
    }

    override fun provideHomePageMenuLogic(fragment: Fragment): AbsHomeMenuLogic? {
        return homePageMenuApi?.provideHomePageMenuLogic(fragment)
    }

    override fun checkHomeMenuEntrance(homeId: Long) {
        homePageMenuApi?.checkHomeMenuEntrance(homeId)
    }

    override fun gotoHomeMutliIpcPage(context: Context) {
        homePageMenuApi?.gotoHomeMutliIpcPage(context)
    }

    override fun gotoHomeSecurity(context: Context) {
        homePageMenuApi?.gotoHomeSecurity(context)
    }

    override fun gotoHomeEnergyManagement(context: Context) {
        homePageMenuApi?.gotoHomeEnergyManagement(context)
    }

    override fun gotoHomeElectionGateway(context: Context) {
        homePageMenuApi?.gotoHomeElectionGateway(context)
    }


    override fun clearCurrentMenu() {
        homePageMenuApi?.clearCurrentMenu()
    }

    /**
     * Empty; cleanup runs from the fragment lifecycle observer instead.
     */
    override fun onDestory() {

    }
}
