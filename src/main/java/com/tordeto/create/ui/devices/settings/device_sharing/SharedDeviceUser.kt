/*
 * Groups the state and inputs of a screen for renaming a user who shares a device or removing them
 * from it. ViewState holds a loading flag, an error and two completion events, while Action lists
 * the requests and their outcomes.
 */
package com.tordeto.create.ui.devices.settings.device_sharing

import com.tordeto.create.utils.ConsumableError
import com.tordeto.create.utils.OneShotEvent

sealed class SharedDeviceUser {

    data class ViewState(
        val isLoading: Boolean,
        val error: ConsumableError,
        val userRemoved: OneShotEvent<Unit>,
        val userUpdated: OneShotEvent<Unit>
    ) {
        companion object {
            /**
             * Starting state: not loading, with newly built error and event holders.
             */
            val initial = ViewState(
                isLoading = false,
                error = ConsumableError(),
                userRemoved = OneShotEvent(),
                userUpdated = OneShotEvent()
            )
        }
    }

    sealed class Action {
        data class RenameUser(val memberId: Long, val nickname: String) : Action()
        /**
         * Removal names both the member and the device to detach them from.
         */
        data class RemoveUserFromDevice(val memberId: Long, val deviceId: String) : Action()
        object UserUpdated : Action()
        object UserRemoved : Action()
        /**
         * Carries the Throwable from a failed request.
         */
        data class Error(val error: Throwable) : Action()
    }

}
