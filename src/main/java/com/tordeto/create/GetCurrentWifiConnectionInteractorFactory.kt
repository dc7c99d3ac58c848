/*
 * Koin definition that yields a GetCurrentWifiConnectionInteractor, constructing
 * GetCurrentWifiConnectionInteractorImpl with two dependencies resolved from the scope.
 */
package com.tordeto.create

import com.tordeto.create.usecases.config.GetCurrentWifiConnectionInteractor
import com.tordeto.create.usecases.config.GetCurrentWifiConnectionInteractorImpl

import kotlin.jvm.functions.Function2

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object GetCurrentWifiConnectionInteractorFactory :
    Function2<Scope, DefinitionParameters, GetCurrentWifiConnectionInteractor> {
    /**
     * Each get() call resolves its argument by the type of the matching constructor parameter, in
     * declaration order.
     */
    override fun invoke(factory: Scope, parameters: DefinitionParameters): GetCurrentWifiConnectionInteractor =
        GetCurrentWifiConnectionInteractorImpl(factory.get(), factory.get())
}
