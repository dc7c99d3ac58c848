/*
 * Koin definition that yields a ToggleAnalyticsPermissionInteractor, built as
 * ToggleAnalyticsPermissionInteractorImpl with one dependency resolved from the scope.
 */
package com.tordeto.create

import com.tordeto.create.usecases.config.ToggleAnalyticsPermissionInteractor
import com.tordeto.create.usecases.config.ToggleAnalyticsPermissionInteractorImpl

import kotlin.jvm.functions.Function2

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object ToggleAnalyticsPermissionInteractorFactory :
    Function2<Scope, DefinitionParameters, ToggleAnalyticsPermissionInteractor> {
    /**
     * A new implementation instance is returned on each call, and the definition parameters go
     * unused.
     */
    override fun invoke(factory: Scope, parameters: DefinitionParameters): ToggleAnalyticsPermissionInteractor =
        ToggleAnalyticsPermissionInteractorImpl(factory.get())
}
