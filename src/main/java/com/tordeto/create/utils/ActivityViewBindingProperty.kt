/*
 * Activity form of the binding property: it returns the activity itself as the lifecycle owner for
 * the ViewBindingProperty base.
 */
package com.tordeto.create.utils

import androidx.appcompat.app.AppCompatActivity
import androidx.viewbinding.ViewBinding

internal class ActivityViewBindingProperty<A : AppCompatActivity, T : ViewBinding>(
    viewBinder: (A) -> T
) : ViewBindingProperty<A, T>(viewBinder) {
    override fun getLifecycleOwner(thisRef: A): A {
        return thisRef // Activity implements LifecycleOwner
    }
}
