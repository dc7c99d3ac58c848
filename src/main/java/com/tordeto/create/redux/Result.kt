/*
 * Pairs a state value with an optional effect; null means none.
 */
package com.tordeto.create.redux

data class Result<S, A>(val state: S, val effect: Effect<A>? = null)
