/*
 * Koin definition that yields a ScanWifiConnectionsInteractor by constructing
 * ScanWifiConnectionsInteractorImpl directly.
 */
package com.tordeto.create

import com.tordeto.create.usecases.config.ScanWifiConnectionsInteractor
import com.tordeto.create.usecases.config.ScanWifiConnectionsInteractorImpl

import kotlin.jvm.functions.Function2

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object ScanWifiConnectionsInteractorFactory :
    Function2<Scope, DefinitionParameters, ScanWifiConnectionsInteractor> {
    /**
     * Nothing is resolved from the scope here, because the implementation takes no constructor
     * arguments.
     */
    override fun invoke(
        factory: Scope,
        parameters: DefinitionParameters
    ): ScanWifiConnectionsInteractor = ScanWifiConnectionsInteractorImpl()
}
