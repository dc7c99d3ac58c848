// Stands in for the vendor home bundle's logic-block engine: a block that hears the SDK's event bus while its
// owner lives; an event reaches the block's one-argument onEventMainThread that takes it, on the main thread.
package com.tuya.smart.homepage.block

import android.os.Handler
import android.os.Looper
import androidx.lifecycle.LifecycleOwner
import com.tuya.smart.homepage.api.BaseLogicBlock
import com.tuya.smart.sdk.TuyaSdk

abstract class BaseEventBusLogicBlock(lifecycleOwner: LifecycleOwner, blockName: String) :
    BaseLogicBlock(lifecycleOwner, blockName) {
    private val main by lazy { Handler(Looper.getMainLooper()) }

    override fun onCreate(owner: LifecycleOwner) {
        TuyaSdk.getEventBus().register(this)
    }

    override fun onDestroy(owner: LifecycleOwner) {
        TuyaSdk.getEventBus().unregister(this)
        super.onDestroy(owner)
    }

    /** The bus's delivery, handed on to onEventMainThread on the main thread. */
    fun onEvent(event: Any) {
        val method = javaClass.methods.firstOrNull {
            it.name == "onEventMainThread" && it.parameterTypes.size == 1 && it.parameterTypes[0].isInstance(event)
        } ?: return
        main.post { method.invoke(this, event) }
    }
}
