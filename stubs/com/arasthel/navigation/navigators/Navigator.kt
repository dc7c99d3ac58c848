// Stand-in for the navigation library com.arasthel.navigation (not served on Maven Central):
// the Navigator interface, navigation instructions and their builders, and reading a screen from an Intent.
package com.arasthel.navigation.navigators

import android.content.Intent
import com.arasthel.navigation.screen.Screen
import com.arasthel.navigation.screen.ScreenArgs
import com.arasthel.navigation.screen.ScreenResult

interface Navigator {
    fun push(instruction: NavigationInstruction)
    fun pop()
    fun popWithResult(result: ScreenResult)
    fun replace(instruction: NavigationInstruction)
    fun reset(instruction: NavigationInstruction)
    fun finish()
}

enum class NavigationAnimation { NONE, HORIZONTAL, VERTICAL, FADE }

/** Options for a screen that opens an Activity. */
class ActivityOptions {
    /** true: the navigator's own flags (reset = NEW_TASK | CLEAR_TASK); false: the Intent is started with no flags. */
    var useDefaultIntentFlags = true
}

class NavigationInstruction(
    val screen: Screen,
    val animation: NavigationAnimation,
    val activityOptions: ActivityOptions = ActivityOptions(),
)

fun horizontal(screen: Screen) = NavigationInstruction(screen, NavigationAnimation.HORIZONTAL)
fun vertical(screen: Screen) = NavigationInstruction(screen, NavigationAnimation.VERTICAL)
fun fade(screen: Screen) = NavigationInstruction(screen, NavigationAnimation.FADE)
fun noAnimation(screen: Screen) = NavigationInstruction(screen, NavigationAnimation.NONE)

@JvmName("horizontalOf") fun Screen.horizontal() = horizontal(this)
@JvmName("verticalOf") fun Screen.vertical() = vertical(this)
@JvmName("fadeOf") fun Screen.fade() = fade(this)
@JvmName("noAnimationOf") fun Screen.noAnimation() = noAnimation(this)

fun activityOptions(instruction: NavigationInstruction, block: ActivityOptions.() -> Unit) =
    NavigationInstruction(instruction.screen, instruction.animation, ActivityOptions().apply(block))

/** The screen an Activity was started with, or null when the Intent carries none of that type. */
fun <T : Screen> getScreenOrNull(intent: Intent?, screenClass: Class<T>): T? =
    ScreenArgs.read(intent?.extras)?.takeIf(screenClass::isInstance)?.let(screenClass::cast)

fun <T : Screen> getScreen(intent: Intent, screenClass: Class<T>): T =
    getScreenOrNull(intent, screenClass) ?: throw IllegalStateException("Intent carries no ${screenClass.name}")
