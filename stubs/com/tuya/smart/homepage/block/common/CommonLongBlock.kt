// Stands in for the vendor home bundle's logic-block engine: a block that hands the observers of its name the long
// under key of the bundle it is run with (0 without one).
package com.tuya.smart.homepage.block.common

import android.os.Bundle
import androidx.lifecycle.LifecycleOwner
import com.tuya.smart.homepage.block.ObservableBaseLogicBlock

class CommonLongBlock(owner: LifecycleOwner, name: String, private val key: String) :
    ObservableBaseLogicBlock<Long>(owner, name) {
    override fun run(data: Bundle?) {
        dispatchDataChange(data?.getLong(key) ?: 0L)
    }
}
