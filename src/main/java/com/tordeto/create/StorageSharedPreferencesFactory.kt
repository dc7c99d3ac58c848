/*
 * Serves as a Koin definition function returning the app's private "create_prefs" preferences,
 * ignoring scope and parameters; Android returns the same object for that name within the process.
 */
package com.tordeto.create

import android.content.Context
import android.content.SharedPreferences
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal class StorageSharedPreferencesFactory(
    private val application: CreateApplication,
) : (Scope, DefinitionParameters) -> SharedPreferences {
    override fun invoke(
        scope: Scope,
        parameters: DefinitionParameters,
    ): SharedPreferences {
        return application.applicationContext.getSharedPreferences(
            "create_prefs",
            Context.MODE_PRIVATE,
        )
    }
}
