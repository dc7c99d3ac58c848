/*
 * Supplies Koin with a Changelog built around the UserPersistor resolved from the scope.
 */
package com.tordeto.create

import com.tordeto.create.data.storage.UserPersistor
import com.tordeto.create.ui.changelog.Changelog
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object ChangelogFactory : Function2<Scope, DefinitionParameters, Changelog> {
    /**
     * Definition parameters are ignored, so every call builds the Changelog the same way.
     */
    override fun invoke(specificKoin: Scope, parameters: DefinitionParameters): Changelog = Changelog(
        specificKoin.get<UserPersistor>(qualifier = null, parameters = null)
    )
}
