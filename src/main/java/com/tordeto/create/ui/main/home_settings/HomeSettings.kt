/*
 * Groups the home settings actions and view state under one sealed parent, so they are referenced
 * as HomeSettings.Action and HomeSettings.ViewState.
 */
package com.tordeto.create.ui.main.home_settings

import com.tordeto.create.domain.devices.tuya.SharedUser
import com.tordeto.create.domain.homes.Home
import com.tordeto.create.domain.homes.HomeAddress
import com.tordeto.create.utils.ConsumableError

sealed class HomeSettings {

    /**
     * Action mixes user requests (add, update, delete or leave a home, fetch its members) with
     * result events such as HomeMembersLoaded, Error and Completed.
     */
    sealed class Action {
        data class InputChanged(val name: String?, val address: HomeAddress?) : Action()
        /**
         * Unlike InputChanged, where both fields may be null, the name here is non-null.
         */
        data class AddHome(val name: String, val address: HomeAddress?) : Action()
        data class UpdateHome(val home: Home) : Action()
        data class DeleteHome(val homeId: Long) : Action()
        data class GetHomeMembers(val homeId: Long) : Action()
        data class HomeMembersLoaded(val members: List<SharedUser>) : Action()
        data class LeaveHome(val homeId: Long) : Action()
        data class Error(val error: Throwable) : Action()
        object Completed : Action()
    }

    data class ViewState(
        val members: List<SharedUser>,
        val isSaveButtonEnabled: Boolean,
        val isLoading: Boolean,
        val isCompleted: Boolean,
        val error: ConsumableError,
    ) {
        companion object {
            /**
             * Starting state: no members, save disabled, not loading or completed, and a fresh
             * ConsumableError.
             */
            val initial = ViewState(
                members = emptyList(),
                isSaveButtonEnabled = false,
                isLoading = false,
                isCompleted = false,
                error = ConsumableError()
            )
        }
    }
}
