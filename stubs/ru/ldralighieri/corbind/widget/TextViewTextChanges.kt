// Stand-in for ru.ldralighieri.corbind.widget (corbind, not served): text changes of a TextView as Flows.
package ru.ldralighieri.corbind.widget

import android.text.Editable
import android.text.TextWatcher
import android.widget.TextView
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow

/** One change of [view]'s text; [text] is a copy taken at the change, so events compare by contents. */
data class TextViewTextChangeEvent(val view: TextView, val text: CharSequence)

/** Emits the current text on collection, then every change, until the collector stops. */
fun TextView.textChangeEvents(): Flow<TextViewTextChangeEvent> = textWatcherFlow { TextViewTextChangeEvent(this, it) }

/** Emits the current text on collection, then every change, until the collector stops. */
fun TextView.textChanges(): Flow<CharSequence> = textWatcherFlow { it }

private fun <T> TextView.textWatcherFlow(event: (String) -> T): Flow<T> = callbackFlow {
    trySend(event(text.toString()))
    val watcher = object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) = Unit
        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
            trySend(event(s.toString()))
        }
        override fun afterTextChanged(s: Editable) = Unit
    }
    addTextChangedListener(watcher)
    awaitClose { removeTextChangedListener(watcher) }
}
