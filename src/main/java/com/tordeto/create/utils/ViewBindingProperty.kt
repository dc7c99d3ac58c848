package com.tordeto.create.utils

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.viewbinding.ViewBinding
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

/**
 * Builds the binding with viewBinder on first read and drops it when the lifecycle owner of the
 * reference is destroyed.
 */
abstract class ViewBindingProperty<in R : Any, T : ViewBinding>(
    private val viewBinder: (R) -> T
) : ReadOnlyProperty<R, T> {
    private var binding: T? = null

    protected abstract fun getLifecycleOwner(thisRef: R): LifecycleOwner

    override fun getValue(thisRef: R, property: KProperty<*>): T {
        binding?.let { return it }
        // Read after the view's ON_DESTROY (in onDestroyView): not kept, or the next view would get this one.
        if (getLifecycleOwner(thisRef).lifecycle.currentState == Lifecycle.State.DESTROYED) return viewBinder(thisRef)
        getLifecycleOwner(thisRef).lifecycle.addObserver(LifecycleEventObserver { _, event ->
            if (event == Lifecycle.Event.ON_DESTROY) binding = null
        })
        return viewBinder(thisRef).also { binding = it }
    }
}
