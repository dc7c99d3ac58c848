/*
 * Koin definition that yields a GetAnalyticsPermissionInteractor, backed by
 * GetAnalyticsPermissionInteractorImpl with one dependency taken from the scope.
 */
package com.tordeto.create

import com.tordeto.create.usecases.config.GetAnalyticsPermissionInteractor
import com.tordeto.create.usecases.config.GetAnalyticsPermissionInteractorImpl

import kotlin.jvm.functions.Function2

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object GetAnalyticsPermissionInteractorFactory :
    Function2<Scope, DefinitionParameters, GetAnalyticsPermissionInteractor> {
    /**
     * Each invocation returns a fresh implementation instance, and the parameters argument is
     * unused.
     */
    override fun invoke(factory: Scope, parameters: DefinitionParameters): GetAnalyticsPermissionInteractor =
        GetAnalyticsPermissionInteractorImpl(factory.get())
}
