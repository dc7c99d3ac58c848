/*
 * Screen type that can also be written to a Parcel.
 */
package com.tordeto.create.ui.base

import android.os.Parcelable
import com.arasthel.navigation.screen.Screen

interface ParcelableScreen: Screen, Parcelable
