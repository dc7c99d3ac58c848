package com.tordeto.create.ui.splash

import com.tordeto.create.utils.ConsumableError

/**
 * SplashScreen ViewState.
 *
 * It groups all UI elements related with SplashScreen.ViewController
 *
 * @property sessionRefreshed if refresh session has ended.
 * @property isSoftLogin if we have to log in using soft login mechanism.
 * @property error It will be a [ConsumableError] to use it properly when it is consumed.
 */
sealed class SplashScreen {
    /**
     * As a data class, equality covers all four fields, so a state that differs only in its error
     * still counts as a new state.
     */
    data class ViewState(
        val isLoading: Boolean,
        val isSoftLogin: Boolean,
        val sessionRefreshed: Boolean,
        val error: ConsumableError
    ) {
        companion object {
            /**
             * Created once and shared, so every start from initial uses the same ConsumableError
             * instance.
             */
            val initial = ViewState(false, false, false, ConsumableError())
        }
    }

    /**
     * Sealed, so a when over Action can be exhaustive without an else branch.
     */
    sealed class Action {

        /**
         * Fired when you have to refresh your user's session.
         */
        object RefreshSession: Action()

        /**
         * Fired when you have to refresh your user's session with soft login mechanism.
         */
        object RefreshBySoftLogin: Action()

        /**
         * Fired when the user's session has been refreshed and you have to log in with the prestashop session.
         */
        object PrestashopSessionRefreshed: Action()

        /**
         * Fired when the user's session has been refreshed and you don't have to log in with the prestashop session.
         */
        object NoPrestashopSessionRefreshed: Action()

        /**
         * Fired after refresh session.
         */
        object SessionRefreshed: Action()

        /**
         * Fired after refresh session with soft login mechanism.
         */
        object SoftLoginSessionRefreshed: Action()

        /**
         * If it happens an error.
         * @property error the error thrown in CRS regard the action launched.
         */
        data class Error(val error: Throwable): Action()

        /**
         * Fired when you need to reset view.
         */
        object Reset : Action()
    }
}
