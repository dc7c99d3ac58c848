/*
 * Contract for a view binding that starts observing LiveData when `to` is called.
 */
package com.tordeto.create.extensions

import android.view.View
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData

interface BindableProperty<T, V : View> {

    fun to(liveData: LiveData<T>, lifecycleOwner: LifecycleOwner)
}
