/*
 * Groups the profile screen's state types: the user's details copied from a session, a view state
 * with a loading flag, and the actions the screen handles.
 */
package com.tordeto.create.ui.user_profile

import com.tordeto.create.domain.session.UserSession

sealed class UserProfile {

    data class Info(val fullName: String, val firstName: String, val lastName: String, val email: String, val newsletterEnabled: Boolean) {
        companion object {
            /**
             * fullName joins first and last name with one space, so Ana and Ruiz give "Ana Ruiz".
             */
            fun fromSession(userSession: UserSession) =
                Info("${userSession.firstName} ${userSession.lastName}", userSession.firstName, userSession.lastName, userSession.email, userSession.newsletter)
        }
    }

    data class ViewState(val isLoading: Boolean, val userInfo: Info?) {
        companion object {
            /**
             * Starts not loading and with no user details.
             */
            val initial = ViewState(false, null)
        }
    }

    sealed class Action {
        object ReloadProfileInfo: Action()
        data class ProfileInfoChanged(val user: UserSession): Action()
        object Logout: Action()
        object Reset: Action()
    }
}
