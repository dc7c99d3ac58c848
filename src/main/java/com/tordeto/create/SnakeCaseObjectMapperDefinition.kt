/*
 * Produces a Jackson ObjectMapper that maps camelCase properties to snake_case JSON, ignores
 * unknown fields and handles Kotlin classes, without using the scope.
 */
package com.tordeto.create

import com.fasterxml.jackson.databind.DeserializationFeature
import com.fasterxml.jackson.databind.ObjectMapper
import com.fasterxml.jackson.databind.PropertyNamingStrategy
import com.fasterxml.jackson.module.kotlin.registerKotlinModule

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal val SnakeCaseObjectMapperDefinition = { _: Scope, _: DefinitionParameters ->
    ObjectMapper().also {
        // The naming strategy is applied to this mapper in place, so the ignored return value
        // loses nothing; recipeId maps to recipe_id.
        it
            .setPropertyNamingStrategy(
                PropertyNamingStrategy.SNAKE_CASE,
            )
        // JSON fields with no matching property are skipped instead of failing deserialization.
        it.configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false)
        // Lets Jackson build Kotlin classes through their constructors.
        it.registerKotlinModule()
    }
}
