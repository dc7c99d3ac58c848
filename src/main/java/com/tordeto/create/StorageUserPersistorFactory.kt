/*
 * Koin definition function that builds a new UserPersistorImpl per call, taking SharedPreferences
 * from the calling scope, which must be able to resolve one.
 */
package com.tordeto.create

import com.tordeto.create.data.storage.UserPersistor
import com.tordeto.create.data.storage.UserPersistorImpl
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object StorageUserPersistorFactory : (Scope, DefinitionParameters) -> UserPersistor {
    override fun invoke(
        scope: Scope,
        parameters: DefinitionParameters,
    ): UserPersistor {
        return UserPersistorImpl(sharedPreferences = scope.get())
    }
}
