/*
 * Parcelable navigation screen that holds the id of the home whose scenes are listed.
 */
package com.tordeto.create.ui.scenes.list

import android.os.Parcelable
import com.arasthel.navigation.screen.Screen
import kotlinx.android.parcel.Parcelize

@Parcelize
data class SceneListScreen(val homeId: Long) : Screen, Parcelable
