package com.tordeto.create.ui.user_profile.user_info

import com.tordeto.create.domain.session.UserSession
import com.tordeto.create.utils.ConsumableError

/**
 * Defines the different structures involved in the UserInfoProfile use case.
 */
sealed class UserInfoProfile {
    /**
     * Defines all the possible [Action] involved in the model loop
     */
    sealed class Action {
        object GetProfileInfo : Action()
        /**
         * The user may be null, so a load can finish without any profile info.
         */
        data class ProfileLoaded(val user: Info?) : Action()
        object UpdateProfileInfo : Action()
        object UserInfoSaved : Action()
        data class UserInfoFailed(val error: Throwable) : Action()
        /**
         * Carries first name, last name and email together rather than only the edited field.
         */
        data class CredentialsChanged(val firstName: String, val lastName: String, val email: String) : Action()
        data class NewsletterChanged(val isEnabled: Boolean) : Action()
    }

    /**
     * Defines the [ModelState] of the use case. This object stores all the values involved in the
     * model, and its values modify the model behaviour and should be considered private
     */
    data class ModelState(
        val firstName: String?,
        val lastName: String?,
        val email: String?,
        val newsletter: Boolean?,
    ) {
        companion object {
            /**
             * Every field starts as null, so code that reads this state must handle values that
             * are not known yet.
             */
            val initial: ModelState =
                ModelState(
                    firstName = null,
                    lastName = null,
                    email = null,
                    newsletter = null,
                )
        }
    }

    /**
     * Defines the [ViewState] of the user interface. All its values must be considered public, and
     * its values should be shown in the ui.
     */
    data class ViewState(val canSaveData: Boolean,
                         val isLoading: Boolean,
                         val userInfo: Info?,
                         val userInfoSaved: Boolean,
                         val userSavedError: ConsumableError) {
        companion object {
            /**
             * The screen starts out loading, with no user info and saving allowed; userSavedError
             * starts as a fresh ConsumableError.
             */
            val initial: ViewState =
                ViewState(
                    canSaveData = true,
                    isLoading = true,
                    userInfo = null,
                    userInfoSaved = false,
                    userSavedError = ConsumableError()
                )
        }
    }

    data class Info(
        val firstName: String,
        val lastName: String,
        val email: String,
        val country: String,
        val newsletter: Boolean?
    ) {
        companion object {
            /**
             * Copies each field from the session one to one; newsletter stays nullable.
             */
            fun fromSession(userSession: UserSession): Info = userSession.run {
                Info(
                    firstName = userSession.firstName,
                    lastName = userSession.lastName,
                    email = userSession.email,
                    country = userSession.country,
                    newsletter = userSession.newsletter
                )
            }
        }
    }
}
