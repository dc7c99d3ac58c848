/*
 * Koin definition that yields a DidDismissBackgroundLocationPopupInteractor, built as
 * DidDismissBackgroundLocationPopupInteractorImpl with one dependency resolved from the scope by
 * its expected type.
 */
package com.tordeto.create

import com.tordeto.create.usecases.config.DidDismissBackgroundLocationPopupInteractor
import com.tordeto.create.usecases.config.DidDismissBackgroundLocationPopupInteractorImpl

import kotlin.jvm.functions.Function2

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object DidDismissBackgroundLocationPopupInteractorFactory :
    Function2<Scope, DefinitionParameters, DidDismissBackgroundLocationPopupInteractor> {
    /**
     * Each call constructs a new instance, and whether it is reused depends on how the definition
     * is registered.
     */
    override fun invoke(factory: Scope, parameters: DefinitionParameters): DidDismissBackgroundLocationPopupInteractor =
        DidDismissBackgroundLocationPopupInteractorImpl(factory.get())
}
