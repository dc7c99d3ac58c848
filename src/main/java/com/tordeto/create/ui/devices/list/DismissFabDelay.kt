/*
 * Suspends for 200 ms and then extends the FAB; if the calling coroutine is cancelled during the
 * delay, the button is never extended.
 */
package com.tordeto.create.ui.devices.list

import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton

import kotlinx.coroutines.delay

private suspend fun DismissFabDelay(actionButton: ExtendedFloatingActionButton) {
  delay(200)

  actionButton.extend()
}
