/*
 * Koin definition that yields a DismissBackgroundLocationPopupInteractor, built as
 * DismissBackgroundLocationPopupInteractorImpl with its one dependency resolved from the scope.
 */
package com.tordeto.create

import com.tordeto.create.usecases.config.DismissBackgroundLocationPopupInteractor
import com.tordeto.create.usecases.config.DismissBackgroundLocationPopupInteractorImpl

import kotlin.jvm.functions.Function2

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object DismissBackgroundLocationPopupInteractorFactory :
    Function2<Scope, DefinitionParameters, DismissBackgroundLocationPopupInteractor> {
    /**
     * Only the interface type is exposed, and the definition parameters are not read.
     */
    override fun invoke(factory: Scope, parameters: DefinitionParameters): DismissBackgroundLocationPopupInteractor =
        DismissBackgroundLocationPopupInteractorImpl(factory.get())
}
