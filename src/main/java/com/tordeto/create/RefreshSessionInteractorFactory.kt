/*
 * Builds a RefreshSessionInteractorImpl around the SessionManager from the Koin scope and ignores
 * the definition parameters.
 */
package com.tordeto.create

import com.tordeto.create.domain.session.SessionManager
import com.tordeto.create.usecases.session.RefreshSessionInteractor
import com.tordeto.create.usecases.session.RefreshSessionInteractorImpl
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object RefreshSessionInteractorFactory : (Scope, DefinitionParameters) -> RefreshSessionInteractor {
	/**
	 * Every call constructs a new interactor, so no state is shared between lookups.
	 */
	override fun invoke(scope: Scope, parameters: DefinitionParameters): RefreshSessionInteractor =
		RefreshSessionInteractorImpl(scope.get<SessionManager>())
}
