/*
 * Parcelable navigation screen carrying the SuccessType that decides the success page's content.
 */
package com.tordeto.create.ui.success_screen

import android.os.Parcelable
import com.arasthel.navigation.screen.Screen
import kotlinx.parcelize.Parcelize

@Parcelize
data class SuccessScreen(
    val successType: SuccessType
) : Screen, Parcelable
