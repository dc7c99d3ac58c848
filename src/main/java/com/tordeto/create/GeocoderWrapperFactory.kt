/*
 * Builds a GeocoderWrapper for Koin, handing it the Context resolved from the calling scope.
 */
package com.tordeto.create

import android.content.Context

import com.tordeto.create.utils.GeocoderWrapper

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object GeocoderWrapperFactory : (Scope, DefinitionParameters) -> GeocoderWrapper {
    override fun invoke(scope: Scope, it: DefinitionParameters): GeocoderWrapper {
        // Each invoke constructs a new wrapper around that Context.
        return GeocoderWrapper(
            context = scope.get<Context>()
        )
    }

}
