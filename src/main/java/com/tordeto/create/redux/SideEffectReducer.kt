/*
 * Builds a Store whose reducer runs in one coroutine that reads actions from an unbounded channel,
 * and whose reducer results may carry side effects. Each side effect's flow is collected in its
 * own scope, and every action it emits is sent back into the same channel. The map of side-effect
 * scopes is shared with CustomStore, so effects stored under an identifier can be reused or
 * cancelled later. When the parent job completes, the channel is closed, which ends the reducer
 * loop.
 */
package com.tordeto.create.redux

import com.freeletics.coredux.LogEvent
import com.freeletics.coredux.LogSink
import com.freeletics.coredux.ReducerException
import com.freeletics.coredux.Store
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineName
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

fun <State, Action> CoroutineScope.createSideEffectStore(
    name: String,
    initialState: State,
    launchMode: CoroutineStart = CoroutineStart.LAZY,
    logSinks: List<LogSink> = emptyList(),
    exceptionHandler: CoroutineExceptionHandler? = null,
    reducer: (State, Action) -> Result<State, Action>
): Store<State, Action> {
    val sinks = logSinks.map { it.sink }
    val logger = Logger(name, this, sinks)
    // With an unlimited buffer, sending never suspends, so actions sent before the reducer
    // coroutine starts (it is lazy by default) wait in the queue.
    val actionChannel = Channel<Action>(Channel.UNLIMITED)
    
    // Get the parent's Job to ensure proper cancellation
    val parentJob = coroutineContext[Job]
    
    // Close the action channel once the parent job completes
    parentJob?.invokeOnCompletion { cause ->
        logger.logAfterCancel { LogEvent.StoreFinished }
        // Closing with the parent's completion cause stops the loop over the channel, so the
        // reducer stops reading actions.
        actionChannel.close(cause)
    }
    
    logger.logEvent { LogEvent.StoreCreated }
    
    val sideEffectScopes = mutableMapOf<String, CoroutineScope>()

    // Each call launches a reducer coroutine that starts again from initialState. The callback
    // receives the initial state first and then the state after every action.
    val dispatcher = { dispatcherAction: (State) -> Unit ->
        launch(CoroutineName("$name reducer"), start = launchMode) {
            logger.logEvent { LogEvent.ReducerEvent.Start }
            // State lives only in this coroutine's local variable, and actions are read one at a
            // time, so reducer calls within one coroutine never overlap.
            var state: State = initialState
            logger.logEvent { LogEvent.ReducerEvent.DispatchState(state) }
            dispatcherAction(state)
            try {
                for (action in actionChannel) {
                    logger.logEvent { LogEvent.ReducerEvent.InputAction(action, state) }
                    try {
                        val result = reducer(state, action)
                        state = result.state
                        dispatcherAction(state)
                        
                        result.effect?.let { sideEffect ->
                            var scope: CoroutineScope? = null
                            var key: String? = null

                            // Explicit adds the new effect to the scope already stored under its
                            // identifier, so it runs next to earlier ones. CancelPrevious cancels
                            // and removes that scope first. For example, a second CancelPrevious
                            // effect with identifier "load" stops the first one and gets a fresh
                            // scope.
                            when (val cancelMode = sideEffect.cancelMode) {
                                is CancelMode.Explicit -> {
                                    key = cancelMode.identifier
                                    scope = sideEffectScopes[key]
                                }
                                is CancelMode.CancelPrevious -> {
                                    key = cancelMode.identifier
                                    scope = sideEffectScopes.remove(key)
                                    scope?.cancel()
                                    scope = null
                                }
                                else -> {}
                            }
                            
                            // Effects that reuse no scope get a new one with its own Job. That Job
                            // is a supervisor child of this store's scope, so cancelling one effect
                            // never touches the reducer, while closing the store stops the effect.
                            val sideEffectScope = scope ?: CoroutineScope(sideEffect.dispatcher + SupervisorJob(parentJob))
                            // Without a handler, an effect's exception goes up to the parent job,
                            // because a supervisor job does not handle it.
                            val handler: CoroutineContext = exceptionHandler ?: EmptyCoroutineContext
                            
                            sideEffectScope.launch(handler) {
                                sideEffect.flow.collect { sideEffectAction ->
                                    launch(Dispatchers.Main) {
                                        actionChannel.send(sideEffectAction)
                                    }
                                }
                            }

                            // Effects without an identifier are not stored, so only cancelling the
                            // parent stops them.
                            key?.let { sideEffectScopes[it] = sideEffectScope }
                        }
                    } catch (t: Throwable) {
                        logger.logEvent { LogEvent.ReducerEvent.Exception(t) }
                        // Wrapping the error with the current state and action and rethrowing it
                        // ends this reducer coroutine.
                        throw ReducerException(state, action, t)
                    }
                    logger.logEvent { LogEvent.ReducerEvent.DispatchState(state) }
                    logger.logEvent { LogEvent.ReducerEvent.DispatchToSideEffects(action) }
                }
            } finally {
                // Cancels this coroutine's job when the loop ends while it is still active, such
                // as after the channel is closed.
                if (isActive) {
                    cancel()
                }
            }
        }
    }

    return CustomStore(actionChannel, sideEffectScopes, dispatcher)
}

/**
 * Cancel the side-effect with explicit identifier. Currently running side-effect work is cancelled.
 *
 * @param identifier The identifier of the side effect to cancel
 *
 * @return True if side-effect was found, False otherwise
 */
fun <S, A> Store<S, A>.cancel(identifier: String): Boolean =
    if (this is CustomStore<S, A>) {
        // Only CustomStore holds the map of scopes by identifier, so any other Store type returns
        // false.
        this.cancel(identifier)
    } else {
        false
    }
