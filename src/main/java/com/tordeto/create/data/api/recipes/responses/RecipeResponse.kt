/*
 * Holds one fetched recipe: its id, date, link and nested recipe data, exposed through the
 * FaillibleRecipeResponse interface.
 */
package com.tordeto.create.data.api.recipes.responses

import com.fasterxml.jackson.databind.JsonDeserializer
import com.fasterxml.jackson.databind.annotation.JsonDeserialize
import java.util.Date

/**
 * Makes Jackson bind this class field by field with its default deserializer, not any custom one.
 */
@JsonDeserialize(
    using = JsonDeserializer.None::class
)
data class RecipeResponse(
    override val id: Long,
    override val date: Date,
    override val link: String,
    override val recipe: RecipeDataResponse,
) : FaillibleRecipeResponse
