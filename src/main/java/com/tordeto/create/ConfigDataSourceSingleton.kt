/*
 * Supplies a ConfigDataSource to Koin by creating ConfigDataSourceImpl with its single dependency
 * resolved from the given scope.
 */
package com.tordeto.create

import com.tordeto.create.domain.config.ConfigDataSource
import com.tordeto.create.domain.config.ConfigDataSourceImpl

import kotlin.jvm.functions.Function2

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object ConfigDataSourceSingleton : Function2<Scope, DefinitionParameters, ConfigDataSource> {
    /**
     * The declared return type makes callers see only the ConfigDataSource interface.
     */
    override fun invoke(single: Scope, parameters: DefinitionParameters): ConfigDataSource =
        ConfigDataSourceImpl(single.get())
}
