/*
 * Holds a ViewPager2, a page listener and a tab listener as plain mutable fields. setCurrentItem
 * only forwards the position to the tab listener and does not touch the pager.
 */
package com.tuya.smart.tydpcore.datasource.source

import androidx.viewpager2.widget.ViewPager2

class Page2ChangeCallback {
    private var tabChangeCallback:OnTab2ChangeCallback? = null
    fun setTabCallback(tabChangeCallback:OnTab2ChangeCallback){
        this.tabChangeCallback = tabChangeCallback
    }
    var viewPager2: ViewPager2? = null
    var viewPageCallback:OnViewPage2ChangeCallback? = null
    /**
     * Does nothing until setTabCallback has been called.
     */
    fun setCurrentItem(position: Int){
        tabChangeCallback?.onTabSelected(position)
    }

}
