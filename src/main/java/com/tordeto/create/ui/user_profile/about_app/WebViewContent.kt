/*
 * Lists the documents the web view can show. Each one maps to a localized title, a location and
 * whether that location is a bundled asset.
 */
package com.tordeto.create.ui.user_profile.about_app

import android.os.Parcelable
import com.ikohs.home.R
import com.tordeto.create.utils.ResourcesWrapper
import kotlinx.parcelize.Parcelize

@Parcelize
enum class WebViewContent(val rawValue: String) : Parcelable {
    TERMS_AND_CONDITIONS(rawValue = "terms_and_conditions"), PRIVACY_POLICY(rawValue = "privacy_policy"), CONTACT(
        rawValue = "contact"
    );

    /**
     * Looked up through ResourcesWrapper on every access instead of being stored, so it is never
     * parcelled. Because each when is exhaustive, adding a constant forces a branch in every
     * getter.
     */
    val title: String
        get() = when (this) {
            TERMS_AND_CONDITIONS -> ResourcesWrapper.getString(R.string.create_legal_terms_conditions)
            PRIVACY_POLICY -> ResourcesWrapper.getString(R.string.create_privacy_policy_reference)
            CONTACT -> ResourcesWrapper.getString(R.string.create_contact_title)
        }

    val url: String
        get() = when (this) {
            // The two legal entries are relative asset paths that contain a #country# token.
            // CONTACT is an absolute https address.
            TERMS_AND_CONDITIONS -> "Legal/#country#/terms_and_conditions.html"
            PRIVACY_POLICY -> "Legal/#country#/privacy_policy.html"
            CONTACT -> "https://contact-forms.example/to/"
        }

    val isLocalAsset: Boolean
        get() = when (this) {
            TERMS_AND_CONDITIONS,
            PRIVACY_POLICY,
            -> true

            CONTACT -> false
        }
}
