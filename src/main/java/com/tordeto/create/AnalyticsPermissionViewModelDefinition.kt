/*
 * Builds an AnalyticsPermissionViewModel for Koin from a Scope, filling both of its constructor
 * arguments by resolving each one from that scope by its expected type.
 */
package com.tordeto.create

import com.tordeto.create.ui.user_profile.about_app.analytics.AnalyticsPermissionViewModel

import kotlin.jvm.functions.Function2

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object AnalyticsPermissionViewModelDefinition :
    Function2<Scope, DefinitionParameters, AnalyticsPermissionViewModel> {
    /**
     * The definition parameters are ignored, so arguments passed at injection time never reach the
     * view model.
     */
    override fun invoke(viewModel: Scope, parameters: DefinitionParameters) =
        AnalyticsPermissionViewModel(viewModel.get(), viewModel.get())
}
