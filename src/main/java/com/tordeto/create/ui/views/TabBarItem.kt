/*
 * Gives each navigation section the icon for its tab. Sections with a selected state get a
 * drawable built from a normal and a selected image plus a 200 ms value. DISCOVERY uses one plain
 * drawable and PLACEHOLDER has no icon. Both properties are recomputed from type on every read,
 * and nothing is cached.
 */
package com.tordeto.create.ui.views

import android.graphics.drawable.Drawable
import com.ikohs.home.R
import com.tordeto.create.utils.ResourcesWrapper

data class TabBarItem(val type: NavigationSection) {

    companion object {
        private const val FADE_DURATION_MS = 200
    }

    val image: Drawable?
        get() = when (type) {
            NavigationSection.RECIPES -> ResourcesWrapper.makeSelectedDrawable(R.drawable.ic_nav_recipes, R.drawable.ic_nav_recipes_selected, FADE_DURATION_MS)
            NavigationSection.MAGAZINE -> ResourcesWrapper.makeSelectedDrawable(R.drawable.ic_nav_magazine, R.drawable.ic_nav_magazine_selected, FADE_DURATION_MS)
            NavigationSection.DEVICES -> ResourcesWrapper.makeSelectedDrawable(R.drawable.ic_nav_devices, R.drawable.ic_nav_devices_selected, FADE_DURATION_MS)
            NavigationSection.SHOP -> ResourcesWrapper.makeSelectedDrawable(R.drawable.ic_nav_shop, R.drawable.ic_nav_shop_selected, FADE_DURATION_MS)
            NavigationSection.USER_PROFILE -> ResourcesWrapper.makeSelectedDrawable(R.drawable.ic_nav_user_profile, R.drawable.ic_nav_user_profile_selected, FADE_DURATION_MS)
            NavigationSection.DISCOVERY -> ResourcesWrapper.getDrawable(R.drawable.ic_nav_discovery)
            NavigationSection.PLACEHOLDER -> null
        }

    /**
     * Only DEVICES returns true; every other section stays visible.
     */
    val hidesWhenHoleAppears: Boolean
        get() {
            return (type == NavigationSection.DEVICES)
        }
}
