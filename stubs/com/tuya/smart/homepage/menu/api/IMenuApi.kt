// Stands in for the vendor home bundle's new menu API: the checks of the home page's menu entries by name
// ("home_menu_all" for every entry).
package com.tuya.smart.homepage.menu.api

import android.os.Bundle

interface IMenuApi {
    fun checkMenuVisibility(names: Array<String>, bundle: Bundle? = null)
}
