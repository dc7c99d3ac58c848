/*
 * Contract for searching recipe tags and fetching one by id, per country.
 */
package com.tordeto.create.domain.recipes

interface RecipeTagsDataSource {
    suspend fun searchTags(country: String, query: String?, count: Int): List<RecipeTag>
    suspend fun getTagById(country: String, id: Long): RecipeTag
}
