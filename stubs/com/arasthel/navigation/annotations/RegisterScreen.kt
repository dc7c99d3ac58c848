// Stand-in for the navigation library com.arasthel.navigation (not served on Maven Central):
// the annotation that ties a Screen class to the Activity or Fragment that shows it.
package com.arasthel.navigation.annotations

import com.arasthel.navigation.screen.Screen
import kotlin.reflect.KClass

@Target(AnnotationTarget.CLASS)
@Retention(AnnotationRetention.RUNTIME)
annotation class RegisterScreen(val screenType: KClass<out Screen>)
