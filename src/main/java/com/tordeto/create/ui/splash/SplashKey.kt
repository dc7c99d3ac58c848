/*
 * Splash screen key carrying an optional deep link type, null by default, parcelled with it.
 */
package com.tordeto.create.ui.splash

import com.tordeto.create.ui.base.ParcelableScreen
import com.tordeto.create.utils.DeepLinkType

import kotlinx.android.parcel.Parcelize

@Parcelize
data class SplashKey(val deepLinkType: DeepLinkType? = null) : ParcelableScreen
