/*
 * Maps a category response into a parcelable value and converts its children recursively.
 */
package com.tordeto.create.domain.recipes

import android.os.Parcelable
import com.tordeto.create.data.api.recipes.responses.RecipeCategoryResponse
import kotlinx.parcelize.Parcelize

@Parcelize
data class RecipeCategory(

    val id : Long,
    val name : String,
    val count : Int,
    val parent : Long,
    val children : List<RecipeCategory>

) : Parcelable {

    /**
     * The id prefers termId, then id, falling back to -1. Null children become an empty list.
     */
    constructor(response : RecipeCategoryResponse) : this(response.termId ?: response.id ?: -1L, response.name, response.count, response.parent, response.children?.map { RecipeCategory(it) } ?: listOf())
}
