/*
 * Starts observing at construction and applies mapping on the view per value, following the
 * owner's lifecycle.
 */
package com.tordeto.create.extensions

import android.view.View
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData

class Binder<T, V : View>(
    private val view: V,
    val mapping: V.(v: T) -> Unit,
    liveData: LiveData<T>,
    owner: LifecycleOwner
) {

    init {
        liveData.observe(owner) { view.mapping(it) }
    }
}
