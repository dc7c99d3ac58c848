/*
 * Serves as a Koin definition function that builds a new SecureKeyStoreImpl from the application
 * context on each call, ignoring the scope and parameters Koin passes in.
 */
package com.tordeto.create

import com.tordeto.create.data.storage.SecureKeyStore
import com.tordeto.create.data.storage.SecureKeyStoreImpl
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal class StorageSecureKeyStoreFactory(
    private val application: CreateApplication,
) : (Scope, DefinitionParameters) -> SecureKeyStore {
    override fun invoke(
        scope: Scope,
        parameters: DefinitionParameters,
    ): SecureKeyStore {
        val context = application.applicationContext
        return SecureKeyStoreImpl(context)
    }
}
