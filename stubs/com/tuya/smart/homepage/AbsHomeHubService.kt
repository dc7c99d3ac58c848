// Stands in for the vendor home bundle's API: the home page's hubs (a button whose items show in a popover, or
// run at once when only one is enabled), and an item of a hub.
package com.tuya.smart.homepage

import android.content.Context
import android.view.View
import com.tuya.smart.api.service.MicroService

abstract class AbsHomeHubService : MicroService() {
    abstract fun registerHubItem(name: String, item: IHomeHubItem)

    abstract fun showHub(context: Context, name: String, anchor: View)

    abstract fun removeHubItems(name: String)

    abstract fun clear()
}

interface IHomeHubItem {
    fun uniqueId(): String

    val isEnabled: Boolean

    val clickListener: View.OnClickListener

    /** Drawable resource. */
    val icon: Int

    val name: String

    fun getTintColor(context: Context): Int
}
