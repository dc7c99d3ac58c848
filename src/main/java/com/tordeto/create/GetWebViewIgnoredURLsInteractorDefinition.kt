/*
 * Supplies GetWebViewIgnoredURLsInteractor as its Impl over the RemoteConfig resolved from the
 * scope, so the interactor reads through whatever RemoteConfig that scope holds.
 */
package com.tordeto.create

import com.tordeto.create.data.remote_config.RemoteConfig
import com.tordeto.create.usecases.config.GetWebViewIgnoredURLsInteractor
import com.tordeto.create.usecases.config.GetWebViewIgnoredURLsInteractorImpl
import org.koin.core.definition.Definition

internal val GetWebViewIgnoredURLsInteractorDefinition: Definition<GetWebViewIgnoredURLsInteractor> = {
    GetWebViewIgnoredURLsInteractorImpl(remoteConfig = get<RemoteConfig>())
}
