// Stands in for the vendor home bundle's logic-block engine: a block of home-page logic run by its name
// (AbsHomeCommonLogicService.executeBlock); it follows its owner's lifecycle and leaves the engine with it.
package com.tuya.smart.homepage.api

import android.os.Bundle
import androidx.lifecycle.LifecycleOwner
import com.tuya.smart.homepage.simple.SimpleLifecycleWrapper

abstract class BaseLogicBlock(lifecycleOwner: LifecycleOwner, val blockName: String) : SimpleLifecycleWrapper() {
    init {
        lifecycleOwner.lifecycle.addObserver(this)
    }

    abstract fun run(data: Bundle?)

    /** Blocks of one name run in the order of their priority, highest first. */
    open fun priority(): Int = 10

    /** Whether the engine runs it posted to the main thread (after delayMillis) rather than at once. */
    var runPosted = false
        private set
    var runDelayMillis = 0
        private set

    fun setCustomBehavior(posted: Boolean, delayMillis: Int) {
        runPosted = posted
        runDelayMillis = delayMillis
    }

    override fun onDestroy(owner: LifecycleOwner) {
        owner.lifecycle.removeObserver(this)
        logicEngine()?.removeLogic(blockName, this)
    }
}

/** A block run with any object (AbsHomeCommonLogicService.executeBlockEx). */
abstract class BaseLogicBlockEx(lifecycleOwner: LifecycleOwner, val blockName: String) : SimpleLifecycleWrapper() {
    init {
        lifecycleOwner.lifecycle.addObserver(this)
    }

    abstract fun runEx(any: Any?)

    override fun onDestroy(owner: LifecycleOwner) {
        owner.lifecycle.removeObserver(this)
        logicEngine()?.removeLogic(blockName, this)
    }
}

internal fun logicEngine(): AbsHomeCommonLogicService? =
    com.tuya.smart.api.MicroContext.findServiceByInterface(AbsHomeCommonLogicService::class.java.name)
