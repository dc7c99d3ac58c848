/*
 * Base activity that animates the root content view's bottom padding to follow the bottom system
 * window inset, and forwards permission results to each fragment held by its fragment manager.
 * onCreate installs the inset listener once, and each later inset dispatch replaces any running
 * padding animation with a new one.
 */
package com.tordeto.create.ui.base

import android.animation.ValueAnimator
import android.os.Bundle
import android.view.View
import androidx.core.animation.doOnCancel
import androidx.core.animation.doOnEnd
import androidx.fragment.app.Fragment
import androidx.interpolator.view.animation.FastOutSlowInInterpolator
import com.arasthel.navigation.base.NavigationActivity
import org.koin.core.KoinComponent

/**
 * Base activity class for the application.
 *
 * If you want to modify common functionality of all the activities in the application,
 * modify this class (if you need this class with a missing function
 * you shouldn't change it, please... use a child class of this one or a companion object extension function
 * of this class).
 */
open class BaseActivity : NavigationActivity(), KoinComponent {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        applyInsets()
    }

    private fun applyInsets() {
        // Without the content view there is nothing to pad, so no listener is installed.
        val rootView = window.decorView.findViewById<View>(android.R.id.content) ?: return
        var initialPaddingBottom: Int? = null
        var paddingAnimator: ValueAnimator? = null
        rootView.setOnApplyWindowInsetsListener { v, insets ->
            if (initialPaddingBottom === null) initialPaddingBottom = v.paddingBottom
            // For example, with an initial padding of 0, an inset of 800 animates toward 800, and
            // a later inset of 0 animates back to 0.
            val paddingBottom =
                (if (insets.systemWindowInsetBottom != 0) insets.systemWindowInsetBottom else initialPaddingBottom) ?: 0
            // Cancelling runs doOnCancel, which snaps the padding to the old target and clears
            // this reference, so the new animation starts from that value.
            paddingAnimator?.cancel()
            paddingAnimator?.removeAllUpdateListeners()
            paddingAnimator = ValueAnimator.ofInt(v.paddingBottom, paddingBottom).apply {
                duration = 200
                interpolator = FastOutSlowInInterpolator()
                addUpdateListener {
                    rootView.setPadding(
                        rootView.paddingLeft,
                        rootView.paddingTop,
                        rootView.paddingRight,
                        it.animatedValue as Int
                    )
                }
                doOnEnd {
                    paddingAnimator?.removeAllUpdateListeners()
                    paddingAnimator = null
                }
                doOnCancel {
                    rootView.setPadding(
                        rootView.paddingLeft,
                        rootView.paddingTop,
                        rootView.paddingRight,
                        paddingBottom
                    )
                    paddingAnimator?.removeAllUpdateListeners()
                    paddingAnimator = null
                }
                start()
            }
            // Returned unchanged, so the insets are not consumed here.
            insets
        }
    }

    override fun onResume() {
        super.onResume()
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)

        val nestedFragments = supportFragmentManager.fragments

        // Only fragments directly in this manager are reached, not their child fragments.
        for (nestedFragment in nestedFragments) {
            nestedFragment.onRequestPermissionsResult(requestCode, permissions, grantResults)
        }
    }
}
