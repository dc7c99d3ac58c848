// Stand-in for the navigation library com.arasthel.navigation (not served on Maven Central):
// property delegates for navigators and for screen results.
package com.arasthel.navigation.properties

import androidx.annotation.IdRes
import androidx.fragment.app.Fragment
import com.arasthel.navigation.AppNavigator
import com.arasthel.navigation.base.NavigationActivity
import com.arasthel.navigation.base.NavigationFragment
import com.arasthel.navigation.navigators.FragmentNavigator
import com.arasthel.navigation.navigators.Navigator
import com.arasthel.navigation.screen.ScreenResult
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

/** The navigator that shows this fragment; a fragment in a switcher tab gets its parent fragment's navigator. */
fun parentNavigator(): ReadOnlyProperty<Fragment, Navigator> = ReadOnlyProperty { fragment, _ -> fragment.findParentNavigator() }

/** The Activity's navigator for container [containerId], bound on first use. */
fun childNavigator(@IdRes containerId: Int): ReadOnlyProperty<NavigationActivity, FragmentNavigator> =
    ReadOnlyProperty { activity, _ -> activity.bindChildNavigator(containerId) }

fun childNavigator(activity: NavigationActivity, @IdRes containerId: Int): ReadOnlyProperty<Any?, FragmentNavigator> =
    ReadOnlyProperty { _, _ -> activity.bindChildNavigator(containerId) }

/** Falls back to AppNavigator.activityNavigator when no FragmentNavigator shows the fragment. */
internal fun Fragment.findParentNavigator(): Navigator {
    val parent = parentFragment
    if (parent == null) {
        return (activity as? NavigationActivity)?.navigators?.get(id) ?: AppNavigator.activityNavigator
    }
    return parent.findParentNavigator()
}

class ScreenResultObserver<T : ScreenResult>(val resultType: Class<T>, private val callback: (T) -> Unit) {
    /** Calls back when [result] is of this observer's type. */
    fun onResult(result: ScreenResult) {
        if (resultType.isInstance(result)) callback(resultType.cast(result)!!)
    }
}

/** Registers, when the fragment is constructed, a callback for results of [resultType] popped back to it. */
class FragmentScreenResultObserverProperty<T : ScreenResult>(
    fragment: NavigationFragment,
    resultType: Class<T>,
    callbackBlock: (T) -> Unit,
) : ReadOnlyProperty<Any?, ScreenResultObserver<T>> {

    private val observer = ScreenResultObserver(resultType, callbackBlock).also { fragment.resultObservers += it }

    override fun getValue(thisRef: Any?, property: KProperty<*>) = observer
}
