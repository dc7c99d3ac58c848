/*
 * Adapts Animator.AnimatorListener to four optional lambdas, one per event; an unset lambda makes
 * that event a no-op.
 */
package com.tordeto.create.utils

import android.animation.Animator

/**
 * Each lambda receives the listener itself, so it can replace or clear callbacks, plus the
 * animator that fired.
 */
class SimpleAnimatorListener(
    var onAnimationStart: ((SimpleAnimatorListener, Animator) -> Unit)? = null,
    var onAnimationEnd: ((SimpleAnimatorListener, Animator) -> Unit)? = null,
    var onAnimationCancel: ((SimpleAnimatorListener, Animator) -> Unit)? = null,
    var onAnimationRepeat: ((SimpleAnimatorListener, Animator) -> Unit)? = null
): Animator.AnimatorListener {
    override fun onAnimationStart(p0: Animator) {
        onAnimationStart?.invoke(this, p0)
    }

    override fun onAnimationEnd(p0: Animator) {
        onAnimationEnd?.invoke(this, p0)
    }

    override fun onAnimationCancel(p0: Animator) {
        onAnimationCancel?.invoke(this, p0)
    }

    override fun onAnimationRepeat(p0: Animator) {
        onAnimationRepeat?.invoke(this, p0)
    }
}
