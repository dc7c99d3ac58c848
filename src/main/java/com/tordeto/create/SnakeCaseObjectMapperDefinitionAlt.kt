/*
 * Builds a second ObjectMapper with the same settings: snake_case naming, tolerance of unknown
 * JSON fields and Kotlin class support.
 */
package com.tordeto.create

import com.fasterxml.jackson.databind.DeserializationFeature
import com.fasterxml.jackson.databind.ObjectMapper
import com.fasterxml.jackson.databind.PropertyNamingStrategy
import com.fasterxml.jackson.module.kotlin.registerKotlinModule

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal val SnakeCaseObjectMapperDefinitionAlt = { _: Scope, _: DefinitionParameters ->
    ObjectMapper().also {
        // The setter changes the mapper itself, so a property such as productId reads and writes
        // as product_id.
        it
            .setPropertyNamingStrategy(
                PropertyNamingStrategy.SNAKE_CASE,
            )
        // An unexpected JSON field is ignored rather than raising an error.
        it.configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false)
        // Kotlin data classes can then be deserialized through their constructors.
        it.registerKotlinModule()
    }
}
