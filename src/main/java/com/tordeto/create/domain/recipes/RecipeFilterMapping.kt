/*
 * Pairs a numeric id with a name for a recipe filter.
 */
package com.tordeto.create.domain.recipes

data class RecipeFilterMapping(val id: Long, val name: String)
