// Stands in for the vendor widget library's pager adapter: fragments with their page titles.
package com.tuya.smart.widget.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter

class SectionPagerAdapter(
    fm: FragmentManager,
    private val titles: Array<String>,
    private val fragments: Array<out Fragment>,
    @Suppress("UNUSED_PARAMETER") icons: IntArray?,
    @Suppress("UNUSED_PARAMETER") selectedIcons: IntArray?
) : FragmentPagerAdapter(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
    override fun getCount() = fragments.size

    override fun getItem(position: Int) = fragments[position]

    override fun getPageTitle(position: Int): CharSequence = titles[position]
}
