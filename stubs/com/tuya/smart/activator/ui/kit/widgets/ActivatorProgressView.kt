// Stands in for the vendor pairing bundle's UI kit: the pairing progress picture, which turns while shown.
package com.tuya.smart.activator.ui.kit.widgets

import android.content.Context
import android.util.AttributeSet
import android.view.animation.Animation
import android.view.animation.LinearInterpolator
import android.view.animation.RotateAnimation
import androidx.appcompat.widget.AppCompatImageView

class ActivatorProgressView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    AppCompatImageView(context, attrs) {
    fun setImageAndStart(resId: Int) {
        setImageResource(resId)
        if (animation == null) {
            startAnimation(RotateAnimation(0f, 360f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f).apply {
                duration = 2000L
                repeatCount = Animation.INFINITE
                interpolator = LinearInterpolator()
            })
        }
    }
}
