package com.tordeto.create

import android.animation.ValueAnimator
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.annotation.RealObject
import org.robolectric.shadows.ShadowValueAnimator
import org.robolectric.util.reflector.Direct
import org.robolectric.util.reflector.ForType
import org.robolectric.util.reflector.Reflector.reflector

/**
 * A device's ValueAnimator: one set to repeat INFINITE repeats until it is stopped, where
 * Robolectric's own shadow plays it twice (so the pairing screen's loop, which waits for the
 * device, would end before a slower pairing does). Registered in robolectric.properties.
 */
@Implements(ValueAnimator::class)
class InfiniteValueAnimator : ShadowValueAnimator() {
    @RealObject
    private lateinit var animator: ValueAnimator

    @Implementation
    override fun setRepeatCount(count: Int) {
        reflector(AnimatorReflector::class.java, animator).setRepeatCount(count)
    }

    @ForType(ValueAnimator::class)
    interface AnimatorReflector {
        @Direct
        fun setRepeatCount(count: Int)
    }
}
