/*
 * Binds a mutable view property to LiveData by writing each emitted value through a Binder.
 */
package com.tordeto.create.extensions

import android.view.View
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import kotlin.reflect.KMutableProperty1

class BindableActualProperty<T, V : View>(
    val view: V,
    val property: KMutableProperty1<V, T>
) : BindableProperty<T, V> {

    override fun to(liveData: LiveData<T>, lifecycleOwner: LifecycleOwner) {
        // Here `this` is the view, since Binder's mapping is a lambda with the view as receiver.
        Binder(view, { t -> property.set(this, t) }, liveData, lifecycleOwner)
    }
}
