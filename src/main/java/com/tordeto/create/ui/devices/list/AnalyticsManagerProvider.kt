/*
 * On each invoke, looks up an AnalyticsManager in the Koin container of the given component,
 * passing on the optional qualifier and the lazily built parameters; when both are null, the
 * default definition is used.
 */
package com.tordeto.create.ui.devices.list

import com.tordeto.create.domain.analytics.AnalyticsManager

import org.koin.core.KoinComponent
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.qualifier.Qualifier

private class AnalyticsManagerProvider(private val component: KoinComponent, private val qualifier: Qualifier? = null, private val parameters: (() -> DefinitionParameters)? = null) : Function0<AnalyticsManager> {
  override fun invoke(): AnalyticsManager = component.getKoin().get(AnalyticsManager::class, qualifier, parameters)
}
