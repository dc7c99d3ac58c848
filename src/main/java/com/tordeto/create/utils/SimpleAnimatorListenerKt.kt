/*
 * Lets a ViewPropertyAnimator listener be set from lambdas inside a call chain.
 */
package com.tordeto.create.utils

import android.animation.Animator
import android.view.ViewPropertyAnimator

fun ViewPropertyAnimator.setListener(
    onStart: ((SimpleAnimatorListener, Animator) -> Unit)? = null,
    onEnd: ((SimpleAnimatorListener, Animator) -> Unit)? = null,
    onCancel: ((SimpleAnimatorListener, Animator) -> Unit)? = null,
    onRepeat: ((SimpleAnimatorListener, Animator) -> Unit)? = null
): ViewPropertyAnimator {
    // Calls the member setListener, which takes precedence over this extension, so there is no
    // recursion; it replaces any earlier listener.
    this.setListener(SimpleAnimatorListener(onStart, onEnd, onCancel, onRepeat))
    return this
}
