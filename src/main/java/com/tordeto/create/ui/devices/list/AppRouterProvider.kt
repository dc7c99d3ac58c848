/*
 * On each invoke, resolves an AppRouter from the component's Koin container, passing on the
 * optional qualifier and the lazily built parameters; when both are null, the default definition
 * is used.
 */
package com.tordeto.create.ui.devices.list

import com.tordeto.create.ui.onboarding.AppRouter

import org.koin.core.KoinComponent
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.qualifier.Qualifier

private class AppRouterProvider(private val component: KoinComponent, private val qualifier: Qualifier? = null, private val parameters: (() -> DefinitionParameters)? = null) : Function0<AppRouter> {
  override fun invoke(): AppRouter = component.getKoin().get(AppRouter::class, qualifier, parameters)
}
