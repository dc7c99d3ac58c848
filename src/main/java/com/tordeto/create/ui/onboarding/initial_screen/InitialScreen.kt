/*
 * Holds the state model for the initial onboarding screen: three navigation targets, a view state
 * with loading, error and pending navigation, and the actions used to change that state.
 */
package com.tordeto.create.ui.onboarding.initial_screen

sealed class InitialScreen {

    enum class Navigation {
        LOGIN,
        REGISTER,
        GUEST
    }

    data class ViewState(
        val isLoading: Boolean,
        val error: Throwable?,
        val navigation: Navigation?
    ) {
        companion object {
            /**
             * Starting state: not loading, no error, nothing to navigate to.
             */
            val initial = ViewState(
                isLoading = false,
                error = null,
                navigation = null
            )
        }
    }

    sealed class Action {
        object Reset : Action()

        data class NavigationChanged(val navigation: Navigation) : Action()
        data class NavigateTo(val navigation: Navigation) : Action()

        data class OnLoadCountriesFailed(val error: Throwable) : Action()
    }
}
