/*
 * Lets a lifecycle-bound logic block push typed data, keyed by its block name, through an optional
 * DataDispatcher until the block is destroyed.
 */
package com.tuya.smart.homepage.block

import androidx.lifecycle.LifecycleOwner
import com.tuya.smart.homepage.api.BaseLogicBlock

/**
 * Description :
 * 需要数据的数据分发的 Logicblock 基类
 */
abstract class ObservableBaseLogicBlock<T>(lifecycleOwner: LifecycleOwner, blockName: String) :
    BaseLogicBlock(lifecycleOwner, blockName) {

    var dispatcher: DataDispatcher? = null


    fun dispatchDataChange(data: T) {
       dispatcher?.dispatch(blockName,data as Any)
    }

    override fun onDestroy(owner: LifecycleOwner) {
        super.onDestroy(owner)
        // Clearing the dispatcher makes any later dispatchDataChange call a silent no-op.
        dispatcher = null
    }
}
