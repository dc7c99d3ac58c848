/*
 * Builds a Jackson ObjectMapper for Koin that reads and writes snake_case JSON, tolerates extra
 * fields and understands Kotlin classes.
 */
package com.tordeto.create

import com.fasterxml.jackson.databind.DeserializationFeature
import com.fasterxml.jackson.databind.ObjectMapper
import com.fasterxml.jackson.databind.PropertyNamingStrategy
import com.fasterxml.jackson.module.kotlin.registerKotlinModule

import kotlin.jvm.functions.Function2

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object ObjectMapperFactory : Function2<Scope, DefinitionParameters, ObjectMapper> {
    override fun invoke(factory: Scope, parameters: DefinitionParameters) = ObjectMapper().apply {
        // A Kotlin property such as userId maps to the JSON key user_id.
        setPropertyNamingStrategy(PropertyNamingStrategy.SNAKE_CASE)
        // Unrecognised JSON fields are skipped instead of failing deserialization.
        configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false)
        // Lets Jackson bind through Kotlin constructors, honouring default parameter values and
        // nullability.
        registerKotlinModule()
    }
}
