// Stand-in for ru.ldralighieri.corbind.appcompat.queryTextChangeEvents (corbind-appcompat, not served):
// query text changes and submits of an androidx.appcompat SearchView.
package ru.ldralighieri.corbind.appcompat

import androidx.appcompat.widget.SearchView
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.collect

data class SearchViewQueryTextEvent(val view: SearchView, val queryText: CharSequence, val isSubmitted: Boolean)

/**
 * Emits the current query on collection, then every change and every submit, until the collector
 * stops. It takes the view's OnQueryTextListener slot and clears it at the end.
 */
fun SearchView.queryTextChangeEvents(): Flow<SearchViewQueryTextEvent> = callbackFlow {
    val view = this@queryTextChangeEvents
    trySend(SearchViewQueryTextEvent(view, query.toString(), false))
    setOnQueryTextListener(object : SearchView.OnQueryTextListener {
        override fun onQueryTextChange(newText: String): Boolean {
            trySend(SearchViewQueryTextEvent(view, newText, false))
            return true
        }

        // false lets the SearchView go on with its own submit handling (hiding the keyboard).
        override fun onQueryTextSubmit(query: String): Boolean {
            trySend(SearchViewQueryTextEvent(view, query, true))
            return false
        }
    })
    awaitClose { setOnQueryTextListener(null) }
}

/** Runs [action] for each event of [queryTextChangeEvents]; suspends until the caller is cancelled. */
suspend fun SearchView.queryTextChangeEvents(action: suspend (SearchViewQueryTextEvent) -> Unit) =
    queryTextChangeEvents().collect { action(it) }
