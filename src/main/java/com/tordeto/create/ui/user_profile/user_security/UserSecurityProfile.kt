/*
 * Defines the state and events for a password-change screen: ViewState carries UI flags and an
 * error, ModelState holds the typed passwords, and Action lists the events that drive them.
 */
package com.tordeto.create.ui.user_profile.user_security

import com.tordeto.create.utils.ConsumableError

/**
 * The private constructor means this class is never instantiated; it only groups the nested types.
 */
abstract class UserSecurityProfile private constructor() {

    data class ViewState(
        val canSaveData: Boolean,
        val isLoading: Boolean,
        val passwordUpdated: Boolean,
        val error: ConsumableError
    ) {

        companion object {
            /**
             * Starts with every flag false and a new ConsumableError.
             */
            val initial = ViewState(
                false,
                false,
                false,
                ConsumableError()
            )
        }

    }

    data class ModelState(
        val currentPassword: String?,
        val newPassword: String?
    ) {
        companion object {
            /**
             * Both passwords start as null.
             */
            val initial = ModelState(null, null)
        }
    }

    sealed class Action {
        data class CredentialsChanged(val currentPassword: String, val newPassword: String) :
            Action()
        object UpdatePassword : Action()
        object PasswordUpdated : Action()
        object DeleteAccount : Action()
        object Logout : Action()
        object Reset : Action()
        data class PasswordUpdateFailed(val error: Throwable) : Action()
    }

}
