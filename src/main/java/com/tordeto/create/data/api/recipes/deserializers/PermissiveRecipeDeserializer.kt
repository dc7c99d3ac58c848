/*
 * Buffers one recipe value into a JSON tree and runs the standard RecipeResponse deserializer over
 * that tree. Any exception on the way, including a failed cast, is caught by runCatching and
 * becomes a null result.
 */
package com.tordeto.create.data.api.recipes.deserializers

import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.databind.DeserializationContext
import com.fasterxml.jackson.databind.JsonDeserializer
import com.fasterxml.jackson.databind.JsonNode
import com.tordeto.create.data.api.recipes.responses.FaillibleRecipeResponse
import com.tordeto.create.data.api.recipes.responses.RecipeResponse

/**
 * Deserializes a recipe leniently: any failure while reading it yields null
 * instead of failing the whole response.
 */
class PermissiveRecipeDeserializer : JsonDeserializer<FaillibleRecipeResponse>() {

    override fun deserialize(
        p: JsonParser,
        ctxt: DeserializationContext
    ): FaillibleRecipeResponse? {
        return runCatching {
            // Reading the whole subtree first consumes all of this value's tokens, so the outer
            // parser can move on to the next value even when mapping the recipe fails.
            val node: JsonNode = p.codec.readTree(p)
            val deserializer = ctxt.findRootValueDeserializer(
                ctxt.typeFactory.constructType(RecipeResponse::class.java)
            ) as JsonDeserializer<Any>
            // A new parser over the buffered node starts before its first token. nextToken moves
            // it onto that token, which is where the looked-up deserializer expects to begin.
            deserializer.deserialize(
                node.traverse(ctxt.parser.codec).apply{ nextToken() },
                ctxt
            ) as RecipeResponse
        }.getOrNull()
    }
}
