/*
 * Builds an AcceptTermsAndPrivacyInteractorImpl for Koin by resolving its two dependencies, an
 * APIClient and a ConfigDataSource, from the scope passed in.
 */
package com.tordeto.create

import com.tordeto.create.data.api.common.APIClient
import com.tordeto.create.domain.config.ConfigDataSource
import com.tordeto.create.usecases.config.AcceptTermsAndPrivacyInteractor
import com.tordeto.create.usecases.config.AcceptTermsAndPrivacyInteractorImpl
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object AcceptTermsAndPrivacyInteractorFactory : Function2<Scope, DefinitionParameters, AcceptTermsAndPrivacyInteractor> {
    /**
     * The parameters argument is ignored, and each call constructs a new instance; the call fails
     * if either dependency has no definition in the scope.
     */
    override fun invoke(specificKoin: Scope, parameters: DefinitionParameters): AcceptTermsAndPrivacyInteractor = AcceptTermsAndPrivacyInteractorImpl(
        specificKoin.get<APIClient>(qualifier = null, parameters = null),
        specificKoin.get<ConfigDataSource>(qualifier = null, parameters = null)
    )
}
