/*
 * Maps a social network's type code to a display name, an icon drawable and a sort rank, and
 * unknown codes get a null name and icon.
 */
package com.tordeto.create.ui.user_profile

import android.graphics.drawable.Drawable

import com.ikohs.home.R
import com.tordeto.create.domain.config.ConfigInfo.SocialNetworkInfo
import com.tordeto.create.utils.ResourcesWrapper

val SocialNetworkInfo.name get() = when(type) {
    "FACEBOOK" -> "Facebook"
    "TWITTER" -> "Twitter"
    "INSTAGRAM" -> "Instagram"
    "YOUTUBE" -> "Youtube"
    "LINKEDIN" -> "LinkedIn"
    "PINTEREST" -> "Pinterest"
    else -> null
}

/**
 * The drawable is loaded through ResourcesWrapper only when the type is known.
 */
val SocialNetworkInfo.icon: Drawable? get() = when(type) {
    "FACEBOOK" -> R.drawable.ic_social_network_facebook
    "TWITTER" -> R.drawable.ic_social_network_twitter
    "INSTAGRAM" -> R.drawable.ic_social_network_instagram
    "YOUTUBE" -> R.drawable.ic_social_network_youtube
    "LINKEDIN" -> R.drawable.ic_social_network_linkedin
    "PINTEREST" -> R.drawable.ic_social_network_pinterest
    else -> null
}?.let { ResourcesWrapper.getDrawable(it) }

/**
 * Lower values come first, and any unknown type gets 6, after all known ones.
 */
val SocialNetworkInfo.order get() = when(type) {
    "INSTAGRAM" -> 0
    "FACEBOOK" -> 1
    "PINTEREST" -> 2
    "YOUTUBE" -> 3
    "LINKEDIN" -> 4
    "TWITTER" -> 5
    else -> 6
}
