/*
 * Groups the preferences screen's actions and view state: actions request a Tuya login refresh,
 * report it done or carry a failure, and the initial state is idle and assumes Tuya is logged in.
 */
package com.tordeto.create.ui.user_profile.preferences

import com.tordeto.create.utils.ConsumableError

sealed class Preferences {

  sealed class Action {
    object RefreshTuyaLogin : Action()
    object TuyaLoginRefreshed : Action()
    data class Error(val error: Throwable) : Action()
  }

  data class ViewState(
    val isLoading: Boolean,
    val isTuyaLoggedIn: Boolean,
    val error: ConsumableError
  ) {
    companion object {
      val initial = ViewState(
        isLoading = false,
        isTuyaLoggedIn = true,
        error = ConsumableError()
      )
    }
  }
}
