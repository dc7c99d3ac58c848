/*
 * Builds the pages of the scene home ViewPager from the tab map that the scene tab container
 * returns for SceneViewPagerFragment.homeTabConfig. The init block reads that map once to fix the
 * page order and the fragment creator for each tab. getTabTitle asks the container again on every
 * call and takes the title from the entry at the same position. Pages are created on demand
 * through the lambdas in fragmentMap, which covers only the automation and manual types.
 */
package com.tuya.smart.scene.home.tab

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentPagerAdapter

import com.tuya.smart.scene.home.aircraft.SceneHomePlugUtil
import com.tuya.smart.scene.home.automation.AutomationListFragment
import com.tuya.smart.scene.home.manual.ManualListFragment
import com.tuya.smart.scene.list.plug.api.home.protocol.ISceneTabContainer
import com.tuya.smart.scene.model.constant.SceneType

/**
 * ViewPager adapter of scene page
 */
class ScenePagerAdapter(private val fragment: Fragment) : FragmentPagerAdapter(fragment.childFragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

    /**
     * Initialized before the init block runs, so the plug API must already provide the container
     * when the adapter is constructed.
     */
    private val sceneTabContainer: ISceneTabContainer  = SceneHomePlugUtil.mPlugSceneHomeApi.sceneTabContainer.result

    private val fragmentMap: Map<SceneType, () -> Fragment> = mapOf(
            Pair(SceneType.SCENE_TYPE_AUTOMATION){ AutomationListFragment() },
            Pair(SceneType.SCENE_TYPE_MANUAL){ ManualListFragment() }
    )

    /**
     * Position N of the pager maps to indexMap[N]; init replaces this default with the key order
     * of the container's tab map.
     */
    private var indexMap: List<SceneType> = listOf(SceneType.SCENE_TYPE_AUTOMATION, SceneType.SCENE_TYPE_MANUAL)
    private val tabFragmentsCreators: Map<SceneType, (() -> Fragment)?>


    init {
        // The tab container must provide the home tabs; a missing configuration fails here
        val homeTabs = sceneTabContainer.homeTabs(SceneViewPagerFragment.homeTabConfig)
        indexMap = homeTabs?.keys?.toList()!!
        // A tab type with no entry in fragmentMap gets a null creator that getCount still counts,
        // and getItem throws IndexOutOfBoundsException at its position.
        tabFragmentsCreators = homeTabs?.keys?.associateBy({ it }, { fragmentMap[it] })!!
    }

    override fun getCount(): Int {
        return tabFragmentsCreators.size
    }

    override fun getItem(position: Int): Fragment {
        return tabFragmentsCreators[indexMap[position]]?.invoke()?: throw IndexOutOfBoundsException()
    }

    override fun getPageTitle(position: Int): CharSequence? {
        return getTabTitle(position)
    }

    private fun getTabTitle(position: Int): String? {
        return sceneTabContainer.homeTabs(SceneViewPagerFragment.homeTabConfig)?.run {
            var title:String? = null
            // Keys are walked in iteration order, so the titles match indexMap only while the
            // container keeps the key order it returned in init; e.g. position 1 reads "tabTitle"
            // from the second key's entry.
            for ((index, iter) in this.keys.withIndex()) {
                if(index == position){
                    title =  this[iter]?.get("tabTitle") as String?
                }
            }
            title
        }
    }
}
