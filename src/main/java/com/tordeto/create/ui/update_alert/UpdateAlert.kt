/*
 * Holds the update alert's view state and the actions for accepting conditions or reporting an
 * error.
 */
package com.tordeto.create.ui.update_alert

import com.tordeto.create.utils.ConsumableError

sealed class UpdateAlert {
    data class ViewState(val isLoading: Boolean, val isComplete: Boolean, val error: ConsumableError) {
        companion object {
            /**
             * Starts neither loading nor complete, with a fresh ConsumableError.
             */
            val initial = ViewState(false, false, ConsumableError())
        }
    }

    sealed class Action {
        object AcceptConditions : Action()
        object ConditionsAccepted : Action()
        data class Error(val error: Throwable) : Action()
    }
}
