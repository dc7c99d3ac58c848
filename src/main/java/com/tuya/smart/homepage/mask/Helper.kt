/*
 * Records and looks up whether the guide for a target view has been shown. It finds a provider or
 * saver in GuideShownProviderAndSaver by the view's id and keys the flag by the view's tag.
 */
package com.tuya.smart.homepage.mask

import android.content.Context
import android.view.View
import com.tuya.smart.android.common.utils.L

object Helper {

    private const val TAG = "Helper"

    private const val SHOW_GUIDE_PREFIX = "show_guide_mask_on_view"

    fun hasShown(ctx: Context, targetView: View): Boolean {
        // With no provider registered for this id, the guide counts as not shown.
        val provider = GuideShownProviderAndSaver.getById(targetView.id) as? IGuideShownProvider
        val show: Boolean =
            if (provider != null) {
                provider.provide(generateUniqueId(targetView))
            } else {
                L.d(TAG, "${targetView.tag}'s guideView hasShown -> false")
                false
            }
        return show
    }

    fun showOnce(ctx: Context, targetView: View) {
        saveShown(ctx, targetView, true)
    }

    private fun saveShown(ctx: Context, targetView: View, shown: Boolean) {
        // With no saver registered for this id, nothing is recorded.
        val saver = GuideShownProviderAndSaver.getById(targetView.id) as? IGuideShownSaver
        saver?.save(
            generateUniqueId(
                targetView
            ), shown
        )
    }

    private fun generateUniqueId(v: View): String {
        // Built from the tag, not the id. A tag "home" gives "show_guide_mask_on_view_home", and a
        // null tag gives a key ending in "_null".
        return "${SHOW_GUIDE_PREFIX}_${v.tag}"
    }

}
