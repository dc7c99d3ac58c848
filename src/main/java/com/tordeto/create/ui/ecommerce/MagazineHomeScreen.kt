/*
 * Parcelable arguments for the magazine screen, with an optional magazine deeplink.
 */
package com.tordeto.create.ui.ecommerce

import com.tordeto.create.ui.base.ParcelableScreen
import com.tordeto.create.utils.DeepLinkType
import kotlinx.parcelize.Parcelize

@Parcelize
data class MagazineHomeScreen(val deeplink: DeepLinkType.Magazine? = null) : ParcelableScreen
