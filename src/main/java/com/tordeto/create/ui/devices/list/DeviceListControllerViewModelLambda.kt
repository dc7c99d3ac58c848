/*
 * Wraps a Koin view model lookup in a function object, so each call resolves the
 * DeviceListViewModel scoped to the given owner, with the optional qualifier and parameter
 * factory.
 */
package com.tordeto.create.ui.devices.list

import androidx.lifecycle.ViewModelStoreOwner
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.qualifier.Qualifier

internal class DeviceListControllerViewModelLambda(
    private val owner: ViewModelStoreOwner,
    private val qualifier: Qualifier?,
    private val parameters: (() -> DefinitionParameters)?
) : () -> DeviceListViewModel {
    override fun invoke() =
        owner.getViewModel<DeviceListViewModel>(qualifier = qualifier, parameters = parameters)
}
