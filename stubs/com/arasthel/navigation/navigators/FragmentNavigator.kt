// Stand-in for the navigation library com.arasthel.navigation (not served on Maven Central):
// the navigator that keeps a back stack of Fragments in one container, and the tab switcher.
package com.arasthel.navigation.navigators

import android.app.Activity
import android.os.Bundle
import androidx.annotation.IdRes
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction
import com.arasthel.navigation.AppNavigator
import com.arasthel.navigation.base.NavigationFragment
import com.arasthel.navigation.screen.Screen
import com.arasthel.navigation.screen.ScreenArgs
import com.arasthel.navigation.screen.ScreenResult

/**
 * Back stack of fragments in container [containerId] of [fragmentManager]. The top fragment is attached, the ones
 * below are detached (instance and arguments kept, view destroyed). The stack is read back from the fragment tags,
 * so a navigator bound again after the host is recreated sees the restored fragments.
 * A screen registered to an Activity is handed to AppNavigator.activityNavigator.
 */
open class FragmentNavigator internal constructor(
    private val fragmentManager: FragmentManager,
    @IdRes val containerId: Int,
    private val activity: () -> Activity?,
) : Navigator {

    private val prefix = "com.arasthel.navigation:$containerId:"
    private val stack: MutableList<Fragment> = fragmentManager.fragments
        .filter { it.tag?.startsWith(prefix) == true }
        .sortedBy { it.tag!!.removePrefix(prefix).toInt() }
        .toMutableList()
    private var counter = stack.maxOfOrNull { it.tag!!.removePrefix(prefix).toInt() } ?: 0

    internal val currentFragment: Fragment? get() = stack.lastOrNull()

    fun hasRootFragment(): Boolean = stack.isNotEmpty()

    fun contains(screenClass: Class<*>): Boolean = stack.any { screenOf(it)?.javaClass == screenClass }

    override fun push(instruction: NavigationInstruction) {
        val fragment = fragmentFor(instruction, AppNavigator.activityNavigator::push) ?: return
        val below = currentFragment
        fragmentManager.transact {
            below?.let(::detach)
            add(containerId, fragment, prefix + ++counter)
        }
        stack += fragment
    }

    /** Removes the top fragment; on the root fragment it finishes the Activity. */
    override fun pop() {
        if (stack.size <= 1) return finish()
        val top = stack.removeAt(stack.lastIndex)
        fragmentManager.transact {
            remove(top)
            attach(stack.last())
        }
    }

    /** Pops, then hands [result] to the observers the fragment now on top registered for its type, once it is back. */
    override fun popWithResult(result: ScreenResult) {
        val target = stack.getOrNull(stack.size - 2)
        pop()
        (target as? NavigationFragment)?.let { fragmentManager.transact { runOnCommit { it.deliverResult(result) } } }
    }

    override fun replace(instruction: NavigationInstruction) {
        val fragment = fragmentFor(instruction, AppNavigator.activityNavigator::push) ?: return
        val top = stack.removeLastOrNull()
        fragmentManager.transact {
            top?.let(::remove)
            add(containerId, fragment, prefix + ++counter)
        }
        stack += fragment
    }

    override fun reset(instruction: NavigationInstruction) {
        val fragment = fragmentFor(instruction, AppNavigator.activityNavigator::reset) ?: return
        val old = stack.toList()
        stack.clear()
        fragmentManager.transact {
            old.forEach { remove(it) }
            add(containerId, fragment, prefix + ++counter)
        }
        stack += fragment
    }

    override fun finish() {
        activity()?.finish()
    }

    fun popToRoot() = popTo(0)

    /**
     * Pops back to the topmost fragment showing a screen of [screen]'s class; when its screen is not equal to
     * [screen], a NavigationFragment gets [screen] and onScreenUpdated(), any other fragment is replaced. When there
     * is none, resets the stack to [screen].
     */
    fun popToRoot(screen: Screen) {
        val index = stack.indexOfLast { screenOf(it)?.javaClass == screen.javaClass }
        if (index < 0) return reset(noAnimation(screen))
        popTo(index)
        val fragment = stack[index]
        if (screenOf(fragment) == screen) return
        if (fragment !is NavigationFragment) return replace(noAnimation(screen))
        ScreenArgs.write(fragment.requireArguments(), screen)
        fragment.onScreenUpdated()
    }

    /** Pops back to the topmost fragment whose screen equals [screen]; false (and nothing popped) if none does. */
    fun popUntil(screen: Screen): Boolean {
        val index = stack.indexOfLast { screenOf(it) == screen }
        if (index < 0) return false
        popTo(index)
        return true
    }

    private fun popTo(index: Int) {
        if (index >= stack.lastIndex) return
        val removed = stack.subList(index + 1, stack.size).toList()
        repeat(removed.size) { stack.removeAt(stack.lastIndex) }
        fragmentManager.transact {
            removed.forEach { remove(it) }
            attach(stack[index])
        }
    }

    private fun fragmentFor(instruction: NavigationInstruction, toActivity: (NavigationInstruction) -> Unit): Fragment? {
        val destination = AppNavigator.screenRegistry.destinationFor(instruction.screen.javaClass)
        if (Activity::class.java.isAssignableFrom(destination)) {
            toActivity(instruction)
            return null
        }
        return createFragment(fragmentManager, destination, instruction.screen)
    }
}

/** One fragment per screen in container [containerId]; switchTo detaches the shown one and shows the chosen one. */
class SwitcherNavigator internal constructor(
    navigationId: String,
    private val fragmentManager: FragmentManager,
    @IdRes val containerId: Int,
) {
    private val prefix = "com.arasthel.navigation.switch:$navigationId:"

    internal var currentFragment: Fragment? =
        fragmentManager.fragments.lastOrNull { it.tag?.startsWith(prefix) == true && !it.isDetached }
        private set

    fun switchTo(instruction: NavigationInstruction) {
        val screen = instruction.screen
        val tag = prefix + screen.javaClass.name
        val existing = fragmentManager.findFragmentByTag(tag)
        val kept = existing?.takeIf { screenOf(it) == screen }
        val current = currentFragment
        if (kept != null && kept === current) return
        val shown = kept ?: createFragment(
            fragmentManager, AppNavigator.screenRegistry.destinationFor(screen.javaClass), screen
        )
        fragmentManager.transact {
            if (current != null && current !== existing) detach(current)
            if (existing != null && kept == null) remove(existing)
            if (kept != null) attach(kept) else add(containerId, shown, tag)
        }
        currentFragment = shown
    }
}

internal fun screenOf(fragment: Fragment): Screen? = ScreenArgs.read(fragment.arguments)

private fun createFragment(fragmentManager: FragmentManager, destination: Class<*>, screen: Screen): Fragment =
    fragmentManager.fragmentFactory.instantiate(destination.classLoader!!, destination.name).apply {
        arguments = (arguments ?: Bundle()).also { ScreenArgs.write(it, screen) }
    }

/** Commits; the transaction runs on the main thread's next turn, after the ones committed before it. */
private fun FragmentManager.transact(block: FragmentTransaction.() -> Unit) {
    beginTransaction().setReorderingAllowed(true).apply(block).commitAllowingStateLoss()
}
