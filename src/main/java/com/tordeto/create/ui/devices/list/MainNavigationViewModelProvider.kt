/*
 * On each invoke, fetches MainNavigationViewModel through Koin's getSharedViewModel, which ties it
 * to the fragment's host activity rather than to the fragment, so other fragments in that activity
 * get the same instance; the qualifier and parameters are passed straight through.
 */
package com.tordeto.create.ui.devices.list

import androidx.fragment.app.Fragment

import com.tordeto.create.ui.main.MainNavigationViewModel

import org.koin.androidx.viewmodel.ext.android.getSharedViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.qualifier.Qualifier

private class MainNavigationViewModelProvider(private val fragment: Fragment, private val qualifier: Qualifier? = null, private val parameters: (() -> DefinitionParameters)? = null) : Function0<MainNavigationViewModel> {
  override fun invoke(): MainNavigationViewModel = fragment.getSharedViewModel(clazz = MainNavigationViewModel::class, qualifier = qualifier, parameters = parameters)
}
