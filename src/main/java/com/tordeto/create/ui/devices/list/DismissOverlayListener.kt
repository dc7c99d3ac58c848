/*
 * Animator callback that sets the overlay to GONE, so it takes no layout space and no longer
 * receives touches; the listener and animator arguments only satisfy the Function2 signature.
 */
package com.tordeto.create.ui.devices.list

import android.animation.Animator
import android.view.View
import android.widget.FrameLayout

import com.tordeto.create.utils.SimpleAnimatorListener

private class DismissOverlayListener(private val overlayView: FrameLayout) : Function2<SimpleAnimatorListener, Animator, Unit> {
  override fun invoke(listener: SimpleAnimatorListener, animator: Animator) {
    overlayView.visibility = View.GONE
  }
}
