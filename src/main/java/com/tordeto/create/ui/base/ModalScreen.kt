/*
 * Parcelable screen that wraps one ParcelableScreen for ModalActivity.
 */
package com.tordeto.create.ui.base

import android.os.Parcelable
import com.arasthel.navigation.screen.Screen
import kotlinx.android.parcel.Parcelize

@Parcelize
data class ModalScreen(val screen: ParcelableScreen): Screen, Parcelable
