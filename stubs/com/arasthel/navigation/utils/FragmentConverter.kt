// Stand-in for the navigation library com.arasthel.navigation (not served on Maven Central):
// reads the screen a fragment was created for.
package com.arasthel.navigation.utils

import androidx.fragment.app.Fragment
import com.arasthel.navigation.navigators.screenOf
import com.arasthel.navigation.screen.Screen

class FragmentConverter<S : Screen>(private val screenClass: Class<S>, fragmentClass: Class<*>) {

    fun getScreen(fragment: Fragment): S =
        screenClass.cast(screenOf(fragment) ?: throw IllegalStateException("${fragment.javaClass.name} has no screen"))!!
}
