/*
 * Lifecycle observer attached by EnergyManagementPresenter. On each resume, if the presenter
 * marked a return from the panel, it asks the home common logic service to run the
 * "home_back_from_energy_rn_panel" block.
 */
package com.tuya.smart.homepage.energymanagement

import androidx.lifecycle.LifecycleOwner
import com.tuya.smart.api.MicroContext
import com.tuya.smart.homepage.api.AbsHomeCommonLogicService
import com.tuya.smart.homepage.simple.SimpleLifecycleWrapper

class PresenterLifecycleListener(private val presenter: EnergyManagementPresenter) : SimpleLifecycleWrapper() {

    override fun onResume(owner: LifecycleOwner) {
        if(presenter.backFromPanel){
            val service =
                MicroContext.findServiceByInterface<AbsHomeCommonLogicService>(
                    AbsHomeCommonLogicService::class.java.name
                )
            service?.executeBlock("home_back_from_energy_rn_panel")
        }
        // The flag is cleared on every resume, whether or not the block ran, so the block runs at
        // most once per panel visit.
        presenter.backFromPanel = false
    }
}
