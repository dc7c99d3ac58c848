/*
 * A closed set of error presentations, each an object with a title, message and drawable id, made
 * Parcelable so screen keys can carry them.
 */
package com.tordeto.create.ui.error_screen

import android.os.Parcelable
import com.ikohs.home.R
import com.tordeto.create.utils.ResourcesWrapper
import kotlinx.parcelize.Parcelize

sealed class ErrorType(
    val title: String,
    val message: String,
    val imageId: Int
): Parcelable {

    @Parcelize
    object NetworkConnection: ErrorType(
        title = ResourcesWrapper.getString(R.string.create_error_screen_network_error_title),
        message = ResourcesWrapper.getString(R.string.create_error_screen_network_error_subtitle),
        imageId = R.drawable.network_error_icon
    )

    @Parcelize
    object GenericError: ErrorType(
        title = ResourcesWrapper.getString(R.string.create_error_screen_generic_error_title),
        message = ResourcesWrapper.getString(R.string.create_error_screen_generic_error_subtitle),
        imageId = R.drawable.generic_error_icon
    )
}
