/*
 * Supplies Koin with the platform's process-wide CookieManager singleton instead of building a new
 * one; the scope and definition parameters are never read.
 */
package com.tordeto.create

import android.webkit.CookieManager
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object CookieManagerFactory : (Scope, DefinitionParameters) -> CookieManager {
    override fun invoke(scope: Scope, params: DefinitionParameters): CookieManager {
        return CookieManager.getInstance()
    }
}
