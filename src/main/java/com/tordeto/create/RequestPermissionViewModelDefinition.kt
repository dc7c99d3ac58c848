/*
 * Creates a RequestPermissionViewModel for Koin, resolving its single constructor argument from
 * the given scope by its expected type.
 */
package com.tordeto.create

import com.tordeto.create.ui.onboarding.request_permissions.RequestPermissionViewModel

import kotlin.jvm.functions.Function2

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object RequestPermissionViewModelDefinition :
    Function2<Scope, DefinitionParameters, RequestPermissionViewModel> {
    /**
     * The parameters argument is ignored.
     */
    override fun invoke(viewModel: Scope, parameters: DefinitionParameters) =
        RequestPermissionViewModel(viewModel.get())
}
