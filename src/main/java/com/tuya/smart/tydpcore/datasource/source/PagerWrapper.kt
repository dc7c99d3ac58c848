/*
 * Mutable holder for an optional ViewPager, which stays null until assigned.
 */
package com.tuya.smart.tydpcore.datasource.source

import androidx.viewpager.widget.ViewPager

class PagerWrapper {

    var viewPager: ViewPager? = null
}
