// Stand-in for the navigation library com.arasthel.navigation (not served on Maven Central):
// the navigator that starts and finishes Activities.
package com.arasthel.navigation.navigators

import android.app.Activity
import android.content.Context
import android.content.Intent
import com.arasthel.navigation.AppNavigator
import com.arasthel.navigation.screen.ScreenArgs
import com.arasthel.navigation.screen.ScreenResult

/**
 * Starts the Activity registered for a screen, with the screen in the Intent extras.
 * The current Activity is the one AppNavigator saw last (resumed or created) that is not finishing.
 */
open class ActivityNavigator : Navigator {

    val currentActivity: Activity? get() = AppNavigator.currentActivity

    override fun push(instruction: NavigationInstruction) = start(instruction, 0)

    /** Starts the screen's Activity in a new, cleared task. */
    override fun reset(instruction: NavigationInstruction) =
        start(instruction, Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)

    override fun replace(instruction: NavigationInstruction) {
        val previous = currentActivity
        push(instruction)
        previous?.finish()
    }

    override fun pop() = finish()

    override fun popWithResult(result: ScreenResult) = finish()

    override fun finish() {
        currentActivity?.finish()
    }

    protected open fun start(instruction: NavigationInstruction, flags: Int) {
        val destination = AppNavigator.screenRegistry.destinationFor(instruction.screen.javaClass)
        require(Activity::class.java.isAssignableFrom(destination)) {
            "${instruction.screen.javaClass.name} is registered to ${destination.name}, which is not an Activity"
        }
        val context: Context = currentActivity ?: AppNavigator.application
        val intent = Intent(context, destination).putExtras(ScreenArgs.toBundle(instruction.screen))
        if (instruction.activityOptions.useDefaultIntentFlags) intent.addFlags(flags)
        if (context !is Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        context.startActivity(intent)
    }
}

/** The navigator the app configures for its Activities; it behaves as ActivityNavigator. */
open class MainActivityNavigator : ActivityNavigator()
