/*
 * Turns a minute count into a localized duration string from string resources, choosing a
 * minutes-only, whole-hours or hours-and-minutes format.
 */
package com.tordeto.create.ui.recipes

import com.ikohs.home.R
import com.tordeto.create.utils.ResourcesWrapper

class RecipeDataHelper {
    companion object {
        // Returns an empty string when the value is not a number
        fun toFormattedTime(time: String): String =
            time.toIntOrNull()?.let { toFormattedTime(it) }.orEmpty()

        fun toFormattedTime(minutes: Int): String {
            // The comparison is strict, so 60 uses the minutes format with 60, 90 gives hours 1
            // and minutes 30, and 120 gives the hours-only format with 2.
            if (minutes > 60) {
                val hours = minutes / 60
                val remainingMinutes = minutes % 60
                if (remainingMinutes != 0) {
                    return ResourcesWrapper.getString(
                        R.string.create_recipes_time_hours_minutes,
                        hours,
                        remainingMinutes
                    )
                }
                return ResourcesWrapper.getString(
                    R.string.create_recipes_time_hours,
                    hours
                )
            }
            return ResourcesWrapper.getString(
                R.string.create_recipes_time_minutes,
                minutes
            )
        }
    }
}
