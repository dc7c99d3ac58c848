package com.tordeto.create.redux

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.flow
import kotlin.coroutines.CoroutineContext

/**
 * Follow-up work of a reducer step: the actions that [flow] emits go back to the store. It runs on
 * [dispatcher]; [cancelMode] ties it to an identifier that can cancel it.
 */
class Effect<A>(
    val cancelMode: CancelMode? = null,
    val dispatcher: CoroutineContext = Dispatchers.Default,
    val flow: Flow<A>
)

sealed class CancelMode {
    /** Effects with this identifier share one scope; Store.cancel(identifier) stops them all. */
    data class Explicit(val identifier: String) : CancelMode()

    /** A new effect with this identifier cancels the one still running. */
    data class CancelPrevious(val identifier: String) : CancelMode()
}

fun <S, A> S.withEffect(
    context: CoroutineContext = Dispatchers.Default,
    cancelMode: CancelMode? = null,
    block: suspend FlowCollector<A>.(FlowCollector<A>) -> Unit
): Result<S, A> = Result(this, Effect(cancelMode, context, flow { block(this) }))

@JvmName("withEffectOn")
fun <S, A> withEffect(
    state: S,
    context: CoroutineContext = Dispatchers.Default,
    cancelMode: CancelMode? = null,
    block: suspend FlowCollector<A>.(FlowCollector<A>) -> Unit
): Result<S, A> = state.withEffect(context, cancelMode, block)

/**
 * The named form the recipe list calls: withEffect(effectDispatcher = ..., onEffect = { emit(..) }).
 * No trailing lambda binds here, so `withEffect(d) { }` still means the form above.
 */
fun <S, A> S.withEffect(
    effectDispatcher: CoroutineContext = Dispatchers.Default,
    onEffect: suspend FlowCollector<A>.() -> Unit,
    cancelMode: CancelMode? = null
): Result<S, A> = withEffect(effectDispatcher, cancelMode) { onEffect() }

fun <S, A> S.withNoEffect(): Result<S, A> = Result(this)

@JvmName("withNoEffectOn")
fun <S, A> withNoEffect(state: S): Result<S, A> = Result(state)
