// Stands in for the vendor home bundle's logic-block engine (AbsHomeCommonLogicService): blocks by name (all the
// blocks of a name run, by priority; a block run with any object is the last one added under its name), data
// dispatched by a block to the observers of its name (on the main thread), and the container's logic manager
// (blocks fired before the container's init completes run once it does).
package com.tuya.smart.standin

import android.os.Bundle
import android.os.Looper
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import com.tuya.smart.homepage.api.AbsHomeCommonLogicService
import com.tuya.smart.homepage.api.BaseLogicBlock
import com.tuya.smart.homepage.api.BaseLogicBlockEx
import com.tuya.smart.homepage.api.ILogicManager
import com.tuya.smart.homepage.api.LogicContainer
import com.tuya.smart.homepage.block.DataDispatcher
import com.tuya.smart.homepage.block.ObservableBaseLogicBlock
import com.tuya.smart.homepage.block.ObservableBaseLogicBlockEx

class HomeLogicEngine : AbsHomeCommonLogicService(), DataDispatcher {
    private val blocks = HashMap<String, MutableList<BaseLogicBlock>>()
    private val blocksEx = HashMap<String, BaseLogicBlockEx>()
    private val data = HashMap<String, MutableLiveData<Any>>()
    private val main by lazy { android.os.Handler(Looper.getMainLooper()) }

    override val logicManager: ILogicManager = object : ILogicManager {
        private var initComplete = false
        private val waiting = ArrayList<String>()

        override fun attachContainer(container: LogicContainer) {
            this@HomeLogicEngine.container = container
        }

        override fun detachContainer() {
            container = null
        }

        override fun fire(name: String) {
            if (initComplete) executeBlock(name, null) else waiting.add(name)
        }

        override fun dispatchInitComplete() {
            initComplete = true
            val names = ArrayList(waiting)
            waiting.clear()
            names.forEach { executeBlock(it, null) }
        }

        /** Nothing waits for the container's resume here: fired blocks run as soon as its init completes. */
        override fun resume() {
        }

        override fun destroy() {
            initComplete = false
            waiting.clear()
        }
    }

    override fun addLogic(block: BaseLogicBlock) {
        val list = blocks.getOrPut(block.blockName) { ArrayList() }
        list.add(block)
        list.sortByDescending { it.priority() }
        (block as? ObservableBaseLogicBlock<*>)?.dispatcher = this
    }

    override fun addLogic(block: BaseLogicBlockEx) {
        blocksEx[block.blockName] = block
        (block as? ObservableBaseLogicBlockEx<*>)?.dispatcher = this
    }

    override fun removeLogic(name: String, block: Any) {
        blocks[name]?.removeAll { it === block }
        if (blocksEx[name] === block) blocksEx.remove(name)
    }

    override fun executeBlock(name: String, data: Bundle?) {
        blocks[name]?.toList()?.forEach {
            if (it.runPosted) main.postDelayed({ it.run(data) }, it.runDelayMillis.toLong()) else it.run(data)
        }
    }

    override fun executeBlockEx(name: String, any: Any?) {
        blocksEx[name]?.runEx(any)
    }

    @Suppress("UNCHECKED_CAST")
    override fun <T> addDataObserver(name: String, owner: LifecycleOwner, observer: Observer<T>) {
        liveData(name).observe(owner, observer as Observer<Any>)
    }

    override fun dispatch(name: String, data: Any) {
        if (Looper.myLooper() == Looper.getMainLooper()) liveData(name).value = data else liveData(name).postValue(data)
    }

    private fun liveData(name: String) = synchronized(data) { data.getOrPut(name) { MutableLiveData() } }

    /** The container the logic manager is attached to (the home activity's). */
    private var container: LogicContainer? = null

    override fun addAutoStart(name: String) {
        container?.addAutoStart(name)
    }

    override fun removeAutoStart(name: String) {
        container?.removeFromAutoStart(name)
    }
}
