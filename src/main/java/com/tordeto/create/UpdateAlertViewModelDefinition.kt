/*
 * Creates an UpdateAlertViewModel for Koin, passing only acceptTermsAndPrivacyInteractor, which is
 * resolved from the scope by type.
 */
package com.tordeto.create

import com.tordeto.create.ui.update_alert.UpdateAlertViewModel

import kotlin.jvm.functions.Function2

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

/**
 * The named argument binds the resolved value to the right constructor parameter.
 */
internal object UpdateAlertViewModelDefinition :
    Function2<Scope, DefinitionParameters, UpdateAlertViewModel> {
    // The first constructor parameter keeps its default value.
    override fun invoke(factory: Scope, parameters: DefinitionParameters) =
        UpdateAlertViewModel(acceptTermsAndPrivacyInteractor = factory.get())
}
