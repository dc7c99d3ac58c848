/*
 * Activity that hosts the screen wrapped in the ModalScreen from its intent. It shows that screen
 * as the root of a child fragment navigator.
 */
package com.tordeto.create.ui.base

import android.os.Bundle
import com.arasthel.navigation.annotations.RegisterScreen
import com.arasthel.navigation.navigators.FragmentNavigator
import com.arasthel.navigation.navigators.getScreen
import com.arasthel.navigation.navigators.noAnimation
import com.arasthel.navigation.properties.childNavigator
import com.ikohs.home.R

@RegisterScreen(ModalScreen::class)
class ModalActivity: BaseActivity() {
    private val childNavigator: FragmentNavigator by childNavigator(R.id.nav_host_fragment)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main)
    }

    override fun onResume() {
        super.onResume()

        // The root is set only when missing, so resuming again does not reset the navigation
        // stack.
        if (!childNavigator.hasRootFragment()) {
            val screen = getScreen(intent, ModalScreen::class.java).screen
            childNavigator.reset(noAnimation(screen))
        }
    }
}
