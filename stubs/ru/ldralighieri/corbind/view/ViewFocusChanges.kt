// Stand-in for ru.ldralighieri.corbind.view.focusChanges (corbind, not served).
package ru.ldralighieri.corbind.view

import android.view.View
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow

/**
 * Emits whether the view has focus now, then every focus change, until the collector stops. It takes
 * the view's OnFocusChangeListener slot and clears it at the end.
 */
fun View.focusChanges(): Flow<Boolean> = callbackFlow {
    trySend(hasFocus())
    setOnFocusChangeListener { _, hasFocus -> trySend(hasFocus) }
    awaitClose { onFocusChangeListener = null }
}
