/*
 * Pairs the view state of one home member's screen with the actions it handles: requests to remove
 * a member or change their nickname and role, and the results those requests report back as
 * updated, removed or error.
 */
package com.tordeto.create.ui.main.home_settings.home_sharing

import com.tordeto.create.domain.homes.HomeRole
import com.tordeto.create.utils.ConsumableError
import com.tordeto.create.utils.OneShotEvent

sealed class HomeMember {
  data class ViewState(
    val isLoading: Boolean,
    val error: ConsumableError,
    val userRemoved: OneShotEvent<Unit>,
    val userUpdated: OneShotEvent<Unit>
  ) {
    companion object {
      /**
       * Starting state: not loading, with newly constructed error and event holders and nothing
       * yet reported.
       */
      val initial: ViewState = ViewState(false, ConsumableError(), OneShotEvent(), OneShotEvent())
    }
  }

  sealed class Action {
    object UserUpdated : Action()
    object UserRemoved : Action()
    data class Error(val error: Throwable) : Action()
    data class RemoveUserFromHome(val memberId: Long) : Action()
    data class UpdateUser(val memberId: Long, val nickname: String, val role: HomeRole) : Action()
  }
}
