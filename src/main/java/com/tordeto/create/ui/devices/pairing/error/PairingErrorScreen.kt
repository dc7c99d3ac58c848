/*
 * Navigation screen for the pairing error view, carrying numberOrErrors as a parcelable argument.
 */
package com.tordeto.create.ui.devices.pairing.error

import android.os.Parcelable

import com.arasthel.navigation.screen.Screen

import kotlinx.parcelize.Parcelize

@Parcelize
data class PairingErrorScreen(val numberOrErrors: Int) : Screen, Parcelable
