package com.tordeto.create.redux

import com.freeletics.coredux.LogEvent
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.SendChannel
import kotlinx.coroutines.launch

/**
 * Sends a store's log events to its sinks. The event is built only when there is a sink to read it.
 */
class Logger(
    storeName: String,
    private val scope: CoroutineScope,
    private val sinks: List<SendChannel<LogEvent>>
) {
    fun logEvent(event: () -> LogEvent) {
        if (sinks.isEmpty()) return
        val logEvent = event()
        scope.launch { sinks.forEach { it.send(logEvent) } }
    }

    /**
     * For events after the store's scope is cancelled, when nothing can be launched in it.
     */
    fun logAfterCancel(event: () -> LogEvent) {
        if (sinks.isEmpty()) return
        val logEvent = event()
        sinks.forEach { it.trySend(logEvent) }
    }
}
