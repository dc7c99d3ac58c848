/*
 * Parcelable screen key with an optional ecommerce deep link, which defaults to null.
 */
package com.tordeto.create.ui.ecommerce

import com.tordeto.create.ui.base.ParcelableScreen
import com.tordeto.create.utils.DeepLinkType
import kotlinx.parcelize.Parcelize

@Parcelize
data class EcommerceHomeScreen(val deeplink: DeepLinkType.Ecommerce? = null) : ParcelableScreen
