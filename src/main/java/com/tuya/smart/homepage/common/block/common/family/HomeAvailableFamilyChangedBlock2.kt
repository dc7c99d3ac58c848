/*
 * Publishes under the same key as HomeAvailableFamilyChangedBlock, but the payload comes from the
 * caller instead of a shared holder.
 */
package com.tuya.smart.homepage.common.block.common.family

import androidx.lifecycle.LifecycleOwner
import com.tuya.smart.homepage.bean.HomeChangeBean
import com.tuya.smart.homepage.block.ObservableBaseLogicBlockEx

internal class HomeAvailableFamilyChangedBlock2(
    lifecycleOwner: LifecycleOwner
) : ObservableBaseLogicBlockEx<HomeChangeBean>(lifecycleOwner, "home_available_family_changed") {
    override fun runEx(any: Any?) {
        // Callers must pass a HomeChangeBean; null or any other type fails the cast.
        dispatchDataChange(any as HomeChangeBean)
    }
}
