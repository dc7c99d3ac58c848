// Stands in for the Koin 2.1 names the code imports (org.koin.core.KoinComponent, get, inject): the
// served Koin 2.2.3 keeps them in org.koin.core.component; these forward to it.
package org.koin.core

import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

typealias KoinComponent = org.koin.core.component.KoinComponent

inline fun <reified T : Any> KoinComponent.get(
    qualifier: Qualifier? = null,
    noinline parameters: ParametersDefinition? = null
): T = getKoin().get(qualifier, parameters)

inline fun <reified T : Any> KoinComponent.inject(
    qualifier: Qualifier? = null,
    noinline parameters: ParametersDefinition? = null
): Lazy<T> = lazy(LazyThreadSafetyMode.SYNCHRONIZED) { getKoin().get<T>(qualifier, parameters) }
