/*
 * Parcelable recipe tag model built from an API tag response.
 */
package com.tordeto.create.domain.recipes

import android.os.Parcelable
import com.tordeto.create.data.api.recipes.responses.RecipeTagsResponse
import kotlinx.parcelize.Parcelize

@Parcelize
data class RecipeTag(
    val id: Long,
    val name: String,
    val count: Int
) : Parcelable {
    /**
     * The id falls back from id to termId, then to -1 when both are null.
     */
    constructor(response: RecipeTagsResponse) : this(
        id = response.id ?: response.termId ?: -1,
        name = response.name,
        count = response.count
    )
}
