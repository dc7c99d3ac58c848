/*
 * An argument-free, parcelable singleton that identifies the user profile screen for navigation.
 */
package com.tordeto.create.ui.user_profile

import android.os.Parcelable

import com.arasthel.navigation.screen.Screen

import kotlinx.parcelize.Parcelize

@Parcelize
object UserProfileScreen : Screen, Parcelable
