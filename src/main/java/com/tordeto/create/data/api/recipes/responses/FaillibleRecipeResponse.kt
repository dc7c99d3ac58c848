/*
 * Shape of a recipe entry whose JSON is read by PermissiveRecipeDeserializer, so an entry that
 * cannot be parsed comes out as null.
 */
package com.tordeto.create.data.api.recipes.responses

import com.fasterxml.jackson.databind.annotation.JsonDeserialize
import com.tordeto.create.data.api.recipes.deserializers.PermissiveRecipeDeserializer
import java.util.Date

@JsonDeserialize(using = PermissiveRecipeDeserializer::class)
interface FaillibleRecipeResponse {
    val id: Long
    val date: Date
    val link: String
    val recipe: RecipeDataResponse
}
