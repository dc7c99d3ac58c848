/*
 * Declares the analytics permission screen's view state, which starts with analytics disabled, and
 * the two actions its view model reduces.
 */
package com.tordeto.create.ui.user_profile.about_app.analytics

sealed class AnalyticsPermission {

    data class ViewState(val isAnalyticsEnabled: Boolean) {
        companion object {
            val initial = ViewState(isAnalyticsEnabled = false)
        }
    }

    sealed class Action {
        object GetPermission : Action()
        object TogglePermission : Action()
    }
}
