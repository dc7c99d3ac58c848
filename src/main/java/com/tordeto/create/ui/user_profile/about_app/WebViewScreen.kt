/*
 * Parcelable navigation target that names the WebViewContent to display and an optional customURL,
 * which defaults to null.
 */
package com.tordeto.create.ui.user_profile.about_app

import android.os.Parcelable
import com.arasthel.navigation.screen.Screen
import kotlinx.parcelize.Parcelize

@Parcelize
open class WebViewScreen(
    val webViewContent: WebViewContent,
    val customURL: String? = null
) : Screen, Parcelable
