// The scene bundle's collector of the rating prompt (absent from the repo, written from its
// caller): when asked, the app's store page opens.
package com.tuya.smart.scene.home.tab

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import kotlinx.coroutines.flow.FlowCollector

class ShowGoogleCommentCollector(private val fragment: SceneViewPagerFragment) : FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
        val context = fragment.context ?: return
        if (value) {
            try {
                context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + context.packageName)))
            } catch (ignored: ActivityNotFoundException) {
            }
        }
    }
}
