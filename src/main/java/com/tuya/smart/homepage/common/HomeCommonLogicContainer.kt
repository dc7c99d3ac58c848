/*
 * Ties the home activity's lifecycle to an ILogicManager. On creation it attaches itself,
 * registers the common logic blocks and signals that init is complete. On each start it fires
 * every queued auto-start logic type. On the first resume it schedules a one-off "home_data" start
 * two seconds later, which is cancelled if the trigger service reports a fragment resume first.
 * While started, a network-available event from the SDK event bus re-fires all auto-start types,
 * and destroy cancels the pending runner and undoes every registration made in init and onCreate.
 */
package com.tuya.smart.homepage.common

import android.app.Activity
import android.os.Handler
import android.os.Looper
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LifecycleOwner
import com.tuya.smart.android.base.event.NetWorkStatusEventModel
import com.tuya.smart.homepage.api.ILogicManager
import com.tuya.smart.homepage.api.LogicContainer
import com.tuya.smart.homepage.api.log
import com.tuya.smart.homepage.device.list.client.api.TuyaDeviceListBizClient
import com.tuya.smart.homepage.getService
import com.tuya.smart.homepage.simple.SimpleLifecycleWrapper
import com.tuya.smart.homepage.trigger.api.AbsHomepageTriggerService
import com.tuya.smart.homepage.trigger.api.impl.DefaultLifecycleListener
import com.tuya.smart.sdk.TuyaSdk

class HomeCommonLogicContainer(
    val activity: FragmentActivity,
    private val eventManager: ILogicManager
) : SimpleLifecycleWrapper(), LogicContainer {


    val TAG = this.javaClass.simpleName

    init {
        eventManager.attachContainer(this)
        activity.lifecycle.addObserver(this)
        TuyaSdk.getEventBus().register(this)
    }

    /**
     * Holds the logic types fired on each onStart and on network recovery. Since it is an
     * ArrayList, a type added twice fires twice, and remove drops only its first occurrence.
     */
    private val autoStartLogic by lazy { ArrayList<String>() }


    /**
     * Non-null only between onCreate and the first onResume, so the delayed home_data start is
     * scheduled at most once per container.
     */
    private var resumeTask: Runnable? = null

    private val handler by lazy { Handler(Looper.getMainLooper()) }

    /**
     * Besides firing home_data now, it queues the type, so later onStart calls and network
     * recoveries fire it again.
     */
    private val homeDataRunner by lazy {
        Runnable {
            log(TAG, "auto start home_data")
            autoStartLogic.add("home_data")
            eventManager.fire("home_data")
        }
    }


    override fun onCreate(owner: LifecycleOwner) {
        TuyaDeviceListBizClient.initWith(activity)
        HomePageCommonLogicRegistry(activity, this)
        eventManager.dispatchInitComplete()
        resumeTask = Runnable {
            handler.postDelayed(homeDataRunner, 2000)
        }
        getService<AbsHomepageTriggerService>()?.registerLifecycleListener(listener)
    }

    override fun onStart(owner: LifecycleOwner) {

        for (s in autoStartLogic) {
            log(TAG, "start task => $s")
            eventManager.fire(s)
        }
        started = true
    }

    override fun addAutoStart(type: String) {
        autoStartLogic.add(type)
    }

    override fun removeFromAutoStart(type: String) {
        log(TAG, "removeFromAutoStart => $type")
        autoStartLogic.remove(type)
    }


    override fun onResume(owner: LifecycleOwner) {
        eventManager.resume()
        resumeTask?.run()
        resumeTask = null
    }

    /**
     * True between onStart and onStop; it gates network-triggered refires so they only happen
     * while the activity is started.
     */
    private var started = false

    override fun onStop(owner: LifecycleOwner) {
        started = false
    }

    override fun onDestroy(owner: LifecycleOwner) {
        // Removing the pending runner first stops home_data from firing on a manager that is about
        // to be destroyed.
        handler.removeCallbacks(homeDataRunner)
        eventManager.detachContainer()
        eventManager.destroy()
        activity.lifecycle.removeObserver(this)
        TuyaSdk.getEventBus().unregister(this)
        getService<AbsHomepageTriggerService>()?.unregisterLifecycleListener(listener)
    }

    fun onEvent(eventModel: NetWorkStatusEventModel) {
        if (eventModel.isAvailable && started) {
            log(TAG, "network restored, start remain tasks")
            // started 为true 说明 container 依然 active , 则重新触发一遍的耗时 task,因为网络原因未能拉取到
            for (s in autoStartLogic) {
                eventManager.fire(s)
            }
        }
    }

    /**
     * 首页 fragment resume 后取消 home_data 的延迟自动启动
     */
    private val listener by lazy {
        object : DefaultLifecycleListener() {
            override fun onFragmentOnResume(activity: Activity, fragment: Fragment) {
                log(TAG, "remove home_data auto start runner")
                handler.removeCallbacks(homeDataRunner)
            }
        }
    }


}
