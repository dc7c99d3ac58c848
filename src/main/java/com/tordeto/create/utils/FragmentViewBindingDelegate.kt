package com.tordeto.create.utils

import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleOwner
import androidx.viewbinding.ViewBinding

/**
 * Provides a Fragment scoped property delegate to initialize the fragment viewBinding instance
 * by passing an initializer
 */
fun <T : ViewBinding> Fragment.viewBinding(viewBindingFactory: (View) -> T) =
    FragmentViewBindingDelegate(this, viewBindingFactory)

/**
 * Binds the fragment's view on first read and drops the binding when the view is destroyed, so a
 * new view gets a new binding.
 */
class FragmentViewBindingDelegate<T : ViewBinding>(
    private val fragment: Fragment,
    viewBindingFactory: (View) -> T
) : ViewBindingProperty<Fragment, T>({ viewBindingFactory(it.requireView()) }) {
    override fun getLifecycleOwner(thisRef: Fragment): LifecycleOwner = fragment.viewLifecycleOwner
}
