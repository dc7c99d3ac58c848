/*
 * Koin definition that yields a GetTypeformConfigInteractor, creating
 * GetTypeformConfigInteractorImpl with one dependency resolved from the scope.
 */
package com.tordeto.create

import com.tordeto.create.usecases.config.GetTypeformConfigInteractor
import com.tordeto.create.usecases.config.GetTypeformConfigInteractorImpl

import kotlin.jvm.functions.Function2

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object GetTypeformConfigInteractorFactory :
    Function2<Scope, DefinitionParameters, GetTypeformConfigInteractor> {
    /**
     * The returned value is typed as the interface, and the parameters are ignored.
     */
    override fun invoke(factory: Scope, parameters: DefinitionParameters): GetTypeformConfigInteractor =
        GetTypeformConfigInteractorImpl(factory.get())
}
