/*
 * Parcelable data for one tutorial page: a title and message, plus optional raw-resource ids for
 * an image or Lottie animation.
 */
package com.tordeto.create.ui.user_profile.preferences.assistants

import android.os.Parcelable
import androidx.annotation.RawRes
import kotlinx.parcelize.Parcelize

@Parcelize
data class AssistantTutorialStep(
    val title: CharSequence,
    val message: CharSequence,
    @RawRes
    val imageId: Int? = null,
    @RawRes
    val lottieAnimation: Int? = null
) : Parcelable {

    companion object {
        const val KEY = "AssistantTutorialStep"
    }
}
