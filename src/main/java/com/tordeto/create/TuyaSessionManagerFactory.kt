/*
 * Builds a TuyaSessionManagerImpl from the scope's UserPersistor on every invocation and ignores
 * the definition parameters.
 */
package com.tordeto.create

import com.tordeto.create.data.storage.UserPersistor
import com.tordeto.create.domain.session.TuyaSessionManager
import com.tordeto.create.domain.session.TuyaSessionManagerImpl
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object TuyaSessionManagerFactory : (Scope, DefinitionParameters) -> TuyaSessionManager {
	override fun invoke(scope: Scope, parameters: DefinitionParameters): TuyaSessionManager =
		TuyaSessionManagerImpl(scope.get<UserPersistor>())
}
