// Stands in for the vendor stencil's base fragment: a fragment with a page name that can close its
// activity.
package com.tuyasmart.stencil.base.fragment

import androidx.fragment.app.Fragment

abstract class BaseFragment : Fragment() {
    abstract fun getPageName(): String

    fun finishActivity() {
        activity?.finish()
    }
}
