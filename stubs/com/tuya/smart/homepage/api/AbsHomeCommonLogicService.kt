// Stands in for the vendor home bundle's logic-block engine service: blocks registered by name, run by name, and
// the data they dispatch handed to observers of that name (the engine itself: standin/HomeLogicEngine).
package com.tuya.smart.homepage.api

import android.os.Bundle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import com.tuya.smart.api.service.MicroService

abstract class AbsHomeCommonLogicService : MicroService() {
    abstract val logicManager: ILogicManager?

    abstract fun addLogic(block: BaseLogicBlock)

    abstract fun addLogic(block: BaseLogicBlockEx)

    /** Drops that block from the ones registered under that name. */
    abstract fun removeLogic(name: String, block: Any)

    abstract fun executeBlock(name: String, data: Bundle? = null)

    abstract fun executeBlockEx(name: String, any: Any?)

    abstract fun <T> addDataObserver(name: String, owner: LifecycleOwner, observer: Observer<T>)

    /** For an observer that does not read the data. */
    @JvmName("addAnyDataObserver")
    fun addDataObserver(name: String, owner: LifecycleOwner, observer: Observer<Any?>) {
        addDataObserver<Any?>(name, owner, observer)
    }

    /** The home container starts that block again on each start (LogicContainer.addAutoStart). */
    abstract fun addAutoStart(name: String)

    abstract fun removeAutoStart(name: String)
}

/** Runs the blocks for a logic container (the home activity's). */
interface ILogicManager {
    fun attachContainer(container: LogicContainer)

    fun detachContainer()

    fun fire(name: String)

    fun dispatchInitComplete()

    fun resume()

    fun destroy()
}

/** The home page's container of blocks: the names it starts again on each start. */
interface LogicContainer {
    fun addAutoStart(type: String)

    fun removeFromAutoStart(type: String)
}

/** A home-page screen that tells whether it shows now. */
interface VisibleContainer {
    val isContainerVisible: Boolean
}
