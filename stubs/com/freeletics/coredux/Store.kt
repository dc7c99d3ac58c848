// Stand-in for the Store, LogSink, LogEvent and ReducerException of com.freeletics.coredux (not served).
// The app builds its stores itself (redux/SideEffectReducer.kt); only these shapes come from the library.
package com.freeletics.coredux

import kotlinx.coroutines.channels.SendChannel

/** A redux store: reduces dispatched actions into states and hands every state to its subscribers. */
interface Store<S, A> {
    fun dispatch(action: A)
    fun subscribe(subscriber: (S) -> Unit)
}

/** Receives the [LogEvent]s of a store on [sink]. */
interface LogSink {
    val sink: SendChannel<LogEvent>
}

sealed class LogEvent {
    object StoreCreated : LogEvent()
    object StoreFinished : LogEvent()

    sealed class ReducerEvent : LogEvent() {
        object Start : ReducerEvent()
        data class DispatchState(val state: Any?) : ReducerEvent()
        data class InputAction(val action: Any?, val state: Any?) : ReducerEvent()
        data class Exception(val exception: Throwable) : ReducerEvent()
        data class DispatchToSideEffects(val action: Any?) : ReducerEvent()
    }
}

/** Thrown when the reducer fails on [action] in [state]. */
class ReducerException(
    val state: Any?,
    val action: Any?,
    cause: Throwable
) : RuntimeException("Reducer failed on action $action in state $state", cause)
