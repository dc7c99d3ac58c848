// Stand-in for the navigation library com.arasthel.navigation (not served on Maven Central):
// the Activity and Fragment base classes that own navigators and route the back press.
package com.arasthel.navigation.base

import android.os.Bundle
import androidx.activity.OnBackPressedCallback
import androidx.annotation.IdRes
import androidx.annotation.LayoutRes
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import com.arasthel.navigation.navigators.FragmentNavigator
import com.arasthel.navigation.navigators.SwitcherNavigator
import com.arasthel.navigation.navigators.screenOf
import com.arasthel.navigation.properties.findParentNavigator
import com.arasthel.navigation.properties.ScreenResultObserver
import com.arasthel.navigation.screen.Screen
import com.arasthel.navigation.screen.ScreenResult

/** Back press goes to goBack() of the innermost NavigationFragment shown; with none shown, the Activity finishes. */
open class NavigationActivity : AppCompatActivity() {

    /** Container id -> FragmentNavigator bound in this Activity. */
    internal val navigators = LinkedHashMap<Int, FragmentNavigator>()

    init {
        onBackPressedDispatcher.addCallback(object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                innermostFragment(navigators.values.mapNotNull { it.currentFragment }.lastOrNull())?.goBack() ?: finish()
            }
        })
    }

    /** The navigator of container [containerId] (one per container while this Activity lives). */
    fun bindChildNavigator(@IdRes containerId: Int): FragmentNavigator =
        navigators.getOrPut(containerId) { FragmentNavigator(supportFragmentManager, containerId) { this } }
}

open class NavigationFragment(@LayoutRes layoutResId: Int, args: Bundle? = null) : Fragment(layoutResId) {

    init {
        if (args != null) arguments = args
    }

    internal val switchers = LinkedHashMap<Int, SwitcherNavigator>()
    internal val resultObservers = ArrayList<ScreenResultObserver<*>>()

    /** Stable for this fragment across re-creation: its container id and tag. */
    val navigationId: String get() = "$id:$tag"

    /** The screen this fragment was created for. */
    inline fun <reified T : Screen> getScreen(): T = currentScreen() as T

    /** The same, under the other name some callers use. */
    inline fun <reified T : Screen> screen(): T = currentScreen() as T

    @PublishedApi internal fun currentScreen(): Screen? = screenOf(this)

    fun bindSwitcherNavigator(navigationId: String, @IdRes containerId: Int): SwitcherNavigator =
        switchers.getOrPut(containerId) { SwitcherNavigator(navigationId, childFragmentManager, containerId) }

    /** Called when the navigator hands this fragment a new screen of the same class (see FragmentNavigator.popToRoot). */
    open fun onScreenUpdated() {}

    /** By default pops this fragment from the navigator that shows it. */
    open fun goBack() {
        findParentNavigator().pop()
    }

    internal fun deliverResult(result: ScreenResult) {
        resultObservers.forEach { it.onResult(result) }
    }
}

private fun innermostFragment(fragment: Fragment?): NavigationFragment? {
    val outer = fragment as? NavigationFragment ?: return null
    return innermostFragment(outer.switchers.values.mapNotNull { it.currentFragment }.lastOrNull()) ?: outer
}
