/*
 * Koin definition that produces a NeedsTermsApprovalInteractorImpl from the scope's
 * ConfigDataSource.
 */
package com.tordeto.create

import com.tordeto.create.domain.config.ConfigDataSource
import com.tordeto.create.usecases.config.NeedsTermsApprovalInteractor
import com.tordeto.create.usecases.config.NeedsTermsApprovalInteractorImpl
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object NeedsTermsApprovalInteractorFactory : Function2<Scope, DefinitionParameters, NeedsTermsApprovalInteractor> {
    /**
     * Shares its only dependency type with the GetConfig and RefreshConfig factories, so all three
     * read from whatever ConfigDataSource the scope resolves; parameters are ignored.
     */
    override fun invoke(specificKoin: Scope, parameters: DefinitionParameters): NeedsTermsApprovalInteractor = NeedsTermsApprovalInteractorImpl(
        specificKoin.get<ConfigDataSource>(qualifier = null, parameters = null)
    )
}
