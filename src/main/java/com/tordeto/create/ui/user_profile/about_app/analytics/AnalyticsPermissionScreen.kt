/*
 * Parcelable navigation screen for the analytics permission controller, handing privacy policy
 * content to the web-view base screen.
 */
package com.tordeto.create.ui.user_profile.about_app.analytics

import com.tordeto.create.ui.user_profile.about_app.WebViewContent
import com.tordeto.create.ui.user_profile.about_app.WebViewScreen
import kotlinx.parcelize.Parcelize

@Parcelize
object AnalyticsPermissionScreen : WebViewScreen(WebViewContent.PRIVACY_POLICY)
