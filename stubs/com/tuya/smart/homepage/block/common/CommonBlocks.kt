// Stands in for the vendor home bundle's logic-block engine: blocks that hand the observers of their name one
// value of the bundle they are run with (under key; with no key, or no bundle, the type's zero value).
package com.tuya.smart.homepage.block.common

import android.os.Bundle
import androidx.lifecycle.LifecycleOwner
import com.tuya.smart.homepage.block.ObservableBaseLogicBlock

class CommonIntBlock(owner: LifecycleOwner, name: String, private val key: String? = null) :
    ObservableBaseLogicBlock<Int>(owner, name) {
    override fun run(data: Bundle?) {
        dispatchDataChange(if (key == null) 0 else data?.getInt(key) ?: 0)
    }
}

class CommonStringBlock(owner: LifecycleOwner, name: String, private val key: String) :
    ObservableBaseLogicBlock<String>(owner, name) {
    override fun run(data: Bundle?) {
        dispatchDataChange(data?.getString(key) ?: "")
    }
}

class CommonBooleanBlock(owner: LifecycleOwner, name: String, private val key: String) :
    ObservableBaseLogicBlock<Boolean>(owner, name) {
    override fun run(data: Bundle?) {
        dispatchDataChange(data?.getBoolean(key) ?: false)
    }
}

/** Hands on the whole bundle (an empty one when run without). */
class CommonBundleBlock(owner: LifecycleOwner, name: String) : ObservableBaseLogicBlock<Bundle>(owner, name) {
    override fun run(data: Bundle?) {
        dispatchDataChange(data ?: Bundle())
    }
}
