/*
 * Parcelable navigation destination for reset password, carrying an optional email address and
 * country.
 */
package com.tordeto.create.ui.onboarding.reset_password

import android.os.Parcelable
import com.arasthel.navigation.screen.Screen
import com.tordeto.create.domain.countries.Country
import kotlinx.parcelize.Parcelize

/**
 * Parcelize generates the Parcel code, so both properties must stay parcelable types.
 */
@Parcelize
data class ResetPasswordScreen(val emailAddress: String?, val selectedCountry: Country?) : Screen,
    Parcelable
