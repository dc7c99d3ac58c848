// Stands in for the vendor pairing bundle's UI kit: a searching animation (a pulsing view) that starts and
// stops.
package com.tuya.smart.activator.ui.kit.viewutil

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.animation.Animation
import android.view.animation.ScaleAnimation

class RippleView(context: Context, attrs: AttributeSet?) : View(context, attrs) {
    fun startRippleAnimation() {
        startAnimation(ScaleAnimation(0.6f, 1f, 0.6f, 1f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f).apply {
            duration = 1500
            repeatCount = Animation.INFINITE
        })
    }

    fun stopRippleAnimation() {
        clearAnimation()
    }
}
