package com.tordeto.create.redux

import com.freeletics.coredux.Store
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.channels.SendChannel

/**
 * The store createSideEffectStore builds: actions go into the channel the reducer reads, a
 * subscriber starts the reducer, and side effects with an identifier can be cancelled.
 */
class CustomStore<S, A>(
    private val actionChannel: SendChannel<A>,
    private val sideEffectScopes: MutableMap<String, CoroutineScope>,
    private val dispatcher: ((S) -> Unit) -> Job
) : Store<S, A> {

    override fun dispatch(action: A) {
        actionChannel.trySend(action)
    }

    override fun subscribe(subscriber: (S) -> Unit) {
        dispatcher(subscriber).start()
    }

    fun cancel(identifier: String): Boolean {
        val scope = sideEffectScopes.remove(identifier) ?: return false
        scope.cancel()
        return true
    }
}
