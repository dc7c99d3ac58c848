/*
 * Binds LiveData to a view through a setter function, which a Binder calls with the stored view
 * for each emitted value.
 */
package com.tordeto.create.extensions

import android.view.View
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData

class BindableSetter<T, V : View>(val view: V, val setter: (V, T) -> Unit): BindableProperty<T, V> {

    override fun to(liveData: LiveData<T>, lifecycleOwner: LifecycleOwner) {
        Binder(view, { v -> setter(view, v) }, liveData, lifecycleOwner)
    }
}
