/*
 * Republishes the HomeChangeBean owned by HomeFamilyBlock to observers of the
 * home_available_family_changed key each time the block is run.
 */
package com.tuya.smart.homepage.common.block.common.family

import android.os.Bundle
import androidx.lifecycle.LifecycleOwner
import com.tuya.smart.homepage.bean.HomeChangeBean
import com.tuya.smart.homepage.block.ObservableBaseLogicBlock

@Deprecated("")
internal class HomeAvailableFamilyChangedBlock(
    private val homeFamilyBlock: HomeFamilyBlock,
    lifecycleOwner: LifecycleOwner
) : ObservableBaseLogicBlock<HomeChangeBean>(lifecycleOwner, "home_available_family_changed") {
    override fun run(bundle: Bundle?) {
        // The bundle is ignored; the dispatched object is the one HomeFamilyBlock fills in place
        // before executing this key.
        dispatchDataChange(homeFamilyBlock.homeChangeBean)
    }
}
