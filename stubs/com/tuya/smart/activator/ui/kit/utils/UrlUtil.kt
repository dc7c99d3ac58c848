// Stands in for the vendor pairing bundle's UI kit: opens a help page in the browser.
package com.tuya.smart.activator.ui.kit.utils

import android.app.Activity
import android.content.Intent
import android.net.Uri

object UrlUtil {
    fun gotoHelpUrl(activity: Activity, url: String?, @Suppress("UNUSED_PARAMETER") title: String?) {
        activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
    }
}
