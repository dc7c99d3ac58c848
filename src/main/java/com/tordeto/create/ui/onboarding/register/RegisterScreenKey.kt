/*
 * Parcelable screen key that carries a guest-login flag, which defaults to false.
 */
package com.tordeto.create.ui.onboarding.register

import com.tordeto.create.ui.base.ParcelableScreen
import kotlinx.parcelize.Parcelize

@Parcelize
data class RegisterScreenKey(val isGuestLogin: Boolean = false): ParcelableScreen
