/*
 * When the extended FAB finishes shrinking, rotates the stored button to 45 degrees over 200 ms;
 * the ViewPropertyAnimator starts on its own, with no start() call.
 */
package com.tordeto.create.ui.devices.list

import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton

private class ShowFabChangedCallback(private val actionButton: ExtendedFloatingActionButton) : ExtendedFloatingActionButton.OnChangedCallback() {
  override fun onShrunken(extendedFab: ExtendedFloatingActionButton) {
    super.onShrunken(extendedFab)

    actionButton.animate().rotation(45f).setDuration(200L)
  }
}
