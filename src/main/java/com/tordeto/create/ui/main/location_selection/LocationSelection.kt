/*
 * Defines the actions and view state for location selection. Actions cover query edits, received
 * suggestions, coordinate picks, address choices and resets, while ViewState holds the chosen
 * address and the current suggestion list.
 */
package com.tordeto.create.ui.main.location_selection

import android.location.Address

sealed class LocationSelection {

    sealed class Action {
        object ResetSuggestions : Action()
        object Reset : Action()
        data class QueryChanged(val text: String) : Action()
        data class SuggestionsReceived(val suggestions: List<Address>) : Action()
        data class OnCoordinatesSelected(val latitude: Double, val longitude: Double) : Action()
        data class AddressSelected(val address: Address?) : Action()
    }

    data class ViewState(
        val selectedAddress: Address?,
        val suggestions: List<Address>,
    ) {

        companion object {
            /**
             * Starting state, with no address selected and no suggestions.
             */
            val initial = ViewState(
                selectedAddress = null,
                suggestions = emptyList(),
            )
        }
    }
}
