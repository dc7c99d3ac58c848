/*
 * Declares suspending calls that list wishlist items and add or delete a recipe, each reporting a
 * Boolean.
 */
package com.tordeto.create.usecases.recipes

import com.tordeto.create.domain.recipes.Recipe
import com.tordeto.create.domain.recipes.WishlistItem

interface WishlistInteractor {

   suspend fun execute(): List<WishlistItem>

   suspend fun add(recipe: Recipe): Boolean

   suspend fun delete(recipe: Recipe): Boolean
}
