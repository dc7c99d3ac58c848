/*
 * Groups the view state, actions and navigation targets that the firmware-updating screen and its
 * view model exchange.
 */
package com.tordeto.create.ui.devices.settings.fw_upgrade

import com.tordeto.create.utils.OneShotEvent

sealed class UpgradeFWUpdating {

    data class ViewState(
            val progress: Int,
            val navigation: OneShotEvent<Navigation>
    ) {
        companion object {
            val initial = ViewState(0, OneShotEvent())
        }
    }

    /**
     * Inputs to the view model. The shown controller dispatches only StartUpgrade.
     */
    sealed class Action {
        data class StartUpgrade(val deviceId: String) : Action()
        data class ShowProgress(val progress: Int): Action()
        object Success : Action()
        object Error: Action()
    }

    /**
     * Each target maps to exactly one screen pushed by the controller.
     */
    sealed class Navigation {
        object Success : Navigation()
        object Error: Navigation()
    }
}
