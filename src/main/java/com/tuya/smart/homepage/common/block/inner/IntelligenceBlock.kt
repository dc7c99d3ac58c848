/*
 * Refreshes the intelligence state service after the home data loads. At construction it observes
 * "home_data" on the common logic service, and each successful result schedules a refresh 200 ms
 * later on the main thread. run does nothing, and onDestroy cancels any refresh still pending.
 */
package com.tuya.smart.homepage.common.block.inner

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import com.tuya.smart.api.MicroContext
import com.tuya.smart.homepage.api.AbsHomeCommonLogicService
import com.tuya.smart.homepage.api.BaseLogicBlock
import com.tuya.smart.homepage.api.log
import com.tuya.smart.homepage.bean.HomeDataWrapper
import com.tuya.smart.intelligence.api.AbsIntelligenceStateService

/**
 * 数据刷新事件
 */
class IntelligenceBlock(lifecycleOwner: LifecycleOwner) : BaseLogicBlock(lifecycleOwner, "homepage_intelligence") {

    private val handler by lazy {
        Handler(Looper.getMainLooper())
    }

    private val requestRunner by lazy {
        Runnable {
            log("IntelligenceBlock", "start refresh intelligence")
            val sceneService = MicroContext.findServiceByInterface<AbsIntelligenceStateService>(
                AbsIntelligenceStateService::class.java.name
            )
            sceneService?.refresh(null)
        }
    }

    /**
     * If the common logic service is not found, no observer is added and this block never triggers
     * a refresh.
     */
    init {
        MicroContext.findServiceByInterface<AbsHomeCommonLogicService>(
            AbsHomeCommonLogicService::class.java.name
        )?.addDataObserver("home_data", lifecycleOwner, Observer<HomeDataWrapper> {
            if (it.success) {
                // Removing before posting debounces: three successful results 50 ms apart cause a
                // single refresh, 200 ms after the last one.
                handler.removeCallbacks(requestRunner)
                handler.postDelayed(requestRunner, 200L)
            }
        })
    }

    override fun run(data: Bundle?) {

    }

    override fun onDestroy(owner: LifecycleOwner) {
        handler.removeCallbacks(requestRunner)
        super.onDestroy(owner)
    }

}
