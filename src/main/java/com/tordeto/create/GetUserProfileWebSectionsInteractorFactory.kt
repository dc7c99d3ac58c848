/*
 * Produces the GetUserProfileWebSectionsInteractorImpl for Koin, backing it with the RemoteConfig
 * found in the scope, unlike the other config interactors here, which take a ConfigDataSource.
 */
package com.tordeto.create

import com.tordeto.create.data.remote_config.RemoteConfig
import com.tordeto.create.usecases.config.GetUserProfileWebSectionsInteractor
import com.tordeto.create.usecases.config.GetUserProfileWebSectionsInteractorImpl
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object GetUserProfileWebSectionsInteractorFactory : Function2<Scope, DefinitionParameters, GetUserProfileWebSectionsInteractor> {
    /**
     * Resolution happens on each invocation, so a missing RemoteConfig definition surfaces here as
     * a Koin lookup failure.
     */
    override fun invoke(specificKoin: Scope, parameters: DefinitionParameters): GetUserProfileWebSectionsInteractor = GetUserProfileWebSectionsInteractorImpl(
        specificKoin.get<RemoteConfig>(qualifier = null, parameters = null)
    )
}
