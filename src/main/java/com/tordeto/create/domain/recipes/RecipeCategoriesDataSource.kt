/*
 * Declares a suspending fetch of a country's recipe category tree.
 */
package com.tordeto.create.domain.recipes

interface RecipeCategoriesDataSource {

    suspend fun getCategoryTree(country : String) : List<RecipeCategoryNode>
}
