/*
 * Builds the ShareHomeWithUserViewModel for Koin from an AnalyticsManager, a
 * GetDefaultCountryInteractor and a ShareHomeInteractor, each resolved from the scope passed in.
 */
package com.tordeto.create

import com.tordeto.create.domain.analytics.AnalyticsManager
import com.tordeto.create.ui.main.home_settings.home_sharing.ShareHomeWithUserViewModel
import com.tordeto.create.usecases.countries.GetDefaultCountryInteractor
import com.tordeto.create.usecases.homes.ShareHomeInteractor

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

/**
 * AnalyticsManager is the same type HomeRepositoryFactory injects, so both draw on whatever
 * definition the scope holds for it.
 */
internal object ShareHomeWithUserViewModelFactory : (Scope, DefinitionParameters) -> ShareHomeWithUserViewModel {
    override fun invoke(scope: Scope, it: DefinitionParameters): ShareHomeWithUserViewModel {
        return ShareHomeWithUserViewModel(
            analyticsManager = scope.get<AnalyticsManager>(),
            getDefaultCountryInteractor = scope.get<GetDefaultCountryInteractor>(),
            shareHomeInteractor = scope.get<ShareHomeInteractor>()
        )
    }

}
