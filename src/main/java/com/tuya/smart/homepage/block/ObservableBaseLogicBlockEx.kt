/*
 * Offers the same typed dispatch as ObservableBaseLogicBlock, but on top of BaseLogicBlockEx:
 * dispatchDataChange forwards data under blockName only while a dispatcher is set.
 */
package com.tuya.smart.homepage.block

import androidx.lifecycle.LifecycleOwner
import com.tuya.smart.homepage.api.BaseLogicBlockEx

/**
 * 某些 LogicBlock需要传递数据,可以继承这个类
 * 思想同[ObservableBaseLogicBlock]
 */
abstract class ObservableBaseLogicBlockEx<T>(lifecycleOwner: LifecycleOwner, blockName: String) :
    BaseLogicBlockEx(lifecycleOwner, blockName) {

    var dispatcher: DataDispatcher? = null

    fun dispatchDataChange(data: T) {
        dispatcher?.dispatch(blockName,data as Any)
    }

    override fun onDestroy(owner: LifecycleOwner) {
        super.onDestroy(owner)
        // This runs after super.onDestroy, so a dispatch made during the base teardown still
        // reaches the dispatcher.
        dispatcher = null
    }
}
