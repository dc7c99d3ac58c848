/*
 * Provides a NetworkMonitor to Koin by building NetworkMonitorImpl with one dependency resolved
 * from the given scope.
 */
package com.tordeto.create

import com.tordeto.create.utils.NetworkMonitor
import com.tordeto.create.utils.NetworkMonitorImpl

import kotlin.jvm.functions.Function2

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object NetworkMonitorSingleton : Function2<Scope, DefinitionParameters, NetworkMonitor> {
    /**
     * Callers depend only on the NetworkMonitor interface.
     */
    override fun invoke(single: Scope, parameters: DefinitionParameters): NetworkMonitor =
        NetworkMonitorImpl(single.get())
}
