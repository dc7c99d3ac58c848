/*
 * Serves as the entry point the home activity and fragment call into. On activity creation it
 * injects the activity, notifies container listeners, builds a HomeCommonLogicContainer for the
 * shared logic manager, and clears the hub service when the activity is destroyed. On fragment
 * creation it notifies listeners and starts the menu and home data services. Listeners are kept in
 * registration order without duplicates.
 */
package com.tuya.smart.homepage.common

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LifecycleOwner
import com.tuya.smart.homepage.getService
import com.tuya.smart.homepage.injectMainActivity
import com.tuya.smart.homepage.api.AbsHomeCommonLogicService
import com.tuya.smart.homepage.api.AbsHomeDataService
import com.tuya.smart.homepage.api.AbsHomeLogicService
import com.tuya.smart.homepage.api.IContainerListener
import com.tuya.smart.homepage.api.IHomeDataApi
import com.tuya.smart.homepage.AbsHomeHubService
import com.tuya.smart.homepage.simple.SimpleLifecycleWrapper
import com.tuya.smart.homepage.menu.api.AbsHomeMenuService

class HomeLogicService : AbsHomeLogicService() {

    //容器创建回调的监听者
    private val listeners by lazy { arrayListOf<IContainerListener>() }


    override fun onHomeActivityCreated(activity: FragmentActivity) {
        // init androidx inject
        injectMainActivity(activity)
        listeners.forEach {
            it.onActivityCreated(activity)
        }
        // 首页 为 logic manager 创建专门的 container
        getService<AbsHomeCommonLogicService>()?.logicManager?.apply {
            // The container is not stored here; in its own init it attaches itself to the manager,
            // the activity lifecycle and the event bus, which all hold it from then on.
            HomeCommonLogicContainer(activity, this)
        }
        // activity 销毁时候的一些 clear 操作
        activity.lifecycle.addObserver(object : SimpleLifecycleWrapper() {
            override fun onDestroy(owner: LifecycleOwner) {
                getService<AbsHomeHubService>()?.clear()
            }
        })
    }

    override fun onFragmentCreated(fragment: Fragment, dataApi: IHomeDataApi) {
        listeners.forEach {
            it.onFragmentCreated(fragment)
        }
        //首页业务的初始化
        getService<AbsHomeMenuService>()
            ?.onContainerCreated(fragment.requireContext(), fragment)
        getService<AbsHomeDataService>()?.onHomeCreated(fragment, dataApi)
    }

    override fun registerContainerListener(listener: IContainerListener) {
        // Only listeners registered before onHomeActivityCreated receive onActivityCreated; those
        // added later miss it.
        if (!listeners.contains(listener)){
            listeners.add(listener)
        }
    }

    override fun unregisterContainerListener(listener: IContainerListener) {
        listeners.remove(listener)
    }


}
