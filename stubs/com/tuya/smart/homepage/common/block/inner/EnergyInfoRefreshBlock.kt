// Stands in for the vendor home bundle's block run when the user is back from the energy panel
// ("home_back_from_energy_rn_panel"): the home menu checks its energy entry again.
package com.tuya.smart.homepage.common.block.inner

import android.os.Bundle
import androidx.lifecycle.LifecycleOwner
import com.tuya.smart.homepage.api.BaseLogicBlock
import com.tuya.smart.homepage.getService
import com.tuya.smart.homepage.menu.api.AbsHomeMenuService

class EnergyInfoRefreshBlock(owner: LifecycleOwner) : BaseLogicBlock(owner, "home_back_from_energy_rn_panel") {
    override fun run(data: Bundle?) {
        getService<AbsHomeMenuService>()?.checkMenuVisibility(arrayOf("home_menu_energy"), null)
    }
}
