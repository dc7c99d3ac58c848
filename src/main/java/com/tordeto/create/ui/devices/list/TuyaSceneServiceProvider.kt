/*
 * On each invoke, resolves a TuyaSceneService from the component's Koin container, passing on the
 * optional qualifier and the lazily built parameters; when both are null, the default definition
 * is used.
 */
package com.tordeto.create.ui.devices.list

import com.tordeto.create.domain.scenes.TuyaSceneService

import org.koin.core.KoinComponent
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.qualifier.Qualifier

private class TuyaSceneServiceProvider(private val component: KoinComponent, private val qualifier: Qualifier? = null, private val parameters: (() -> DefinitionParameters)? = null) : Function0<TuyaSceneService> {
  override fun invoke(): TuyaSceneService = component.getKoin().get(TuyaSceneService::class, qualifier, parameters)
}
