package com.tordeto.create.ui.success_screen

import android.os.Parcelable
import androidx.annotation.DrawableRes
import com.ikohs.home.R
import com.tordeto.create.utils.ResourcesWrapper
import kotlinx.parcelize.Parcelize

/**
 * It represent type of screen after any success result.
 *
 * @property title top title [String].
 * @property message top subtitle [String].
 * @property buttonText text displayed within button [String].
 * @property imageRes header image drawable resource.
 */
sealed class SuccessType(
    val title: String,
    val message: String,
    val buttonText: String,
    @DrawableRes val imageRes: Int
) : Parcelable {

    /**
     * The texts are read through ResourcesWrapper once, when this object is first initialized, so
     * they keep the language active at that moment.
     */
    @Parcelize
    object ResetPassword : SuccessType(
        title = ResourcesWrapper.getString(R.string.create_success_reset_password_title),
        message = ResourcesWrapper.getString(R.string.create_success_reset_password_subtitle),
        buttonText = ResourcesWrapper.getString(R.string.create_success_reset_password_button),
        imageRes = R.drawable.ic_success_reset_password
    )
}
