/*
 * Operators that derive a MediatorLiveData from a source, forwarding only some emissions or
 * emitting them later through a coroutine scope; the result observes the source only while it has
 * active observers.
 */
package com.tordeto.create.extensions

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

fun <T> LiveData<T>.filter(predicate: (T) -> Boolean): LiveData<T> = MediatorLiveData<T>().apply {
    addSource(this@filter) {
        if (predicate(it)) {
            value = it
        }
    }
}

fun <T> LiveData<T?>.filterNotNull(): LiveData<T> = MediatorLiveData<T>().apply {
    addSource(this@filterNotNull) {
        if (it != null) {
            this.value = it
        }
    }
}

fun <T, R> LiveData<T>.mapNotNull(predicate: (T) -> R?): LiveData<R> = MediatorLiveData<R>().apply {
    addSource(this@mapNotNull) {
        predicate(it)?.let { newValue -> this.value = newValue }
    }
}

fun <T> LiveData<T>.throttle(delay: Long, coroutineScope: CoroutineScope): LiveData<T> =
    MediatorLiveData<T>().apply {
        var job: Job? = null
        addSource(this@throttle) {
            // Each new value cancels the pending emission, so only a value followed by delay ms of
            // quiet is emitted; nulls are dropped.
            job?.cancel()
            job = coroutineScope.launch {
                delay(delay)
                it?.let { value ->
                    this@apply.value = value
                }
            }
        }
    }

fun <T> LiveData<T>.take(count: Int): LiveData<T> = MediatorLiveData<T>().apply {
    var consumed = 0
    addSource(this@take) {
        if (consumed < count) {
            this.value = it
            consumed++
        } else {
            // Once count values have passed, the next one is not forwarded and detaches the
            // source.
            removeSource(this@take)
        }
    }
}

fun <T> LiveData<T>.skip(count: Int): LiveData<T> = MediatorLiveData<T>().apply {
    var consumed = 0
    addSource(this@skip) {
        // Example: skip(2) drops the first two values and forwards the third onward.
        if (consumed < count) {
            consumed++
        } else {
            value = it
        }
    }
}

fun <T> LiveData<T>.throttleExceptFirst(delay: Long, coroutineScope: CoroutineScope): LiveData<T> =
    MediatorLiveData<T>().apply {
        var job: Job? = null
        var isFirst = true
        addSource(this@throttleExceptFirst) {
            job?.cancel()
            job = coroutineScope.launch {
                // The first value waits zero ms; isFirst is cleared only after a launched
                // coroutine gets past its delay.
                delay(if (isFirst) 0 else delay)
                isFirst = false
                it?.let { value ->
                    this@apply.value = value
                }
            }
        }
    }
