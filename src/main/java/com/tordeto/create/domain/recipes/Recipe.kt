/*
 * Represents a recipe whose identity is its id alone. equals and hashCode ignore the date, link,
 * data and the mutable wishlist flag.
 */
package com.tordeto.create.domain.recipes

import android.os.Parcelable
import com.tordeto.create.data.api.recipes.responses.RecipeResponse
import kotlinx.parcelize.Parcelize
import java.util.Date

@Parcelize
data class Recipe(

    val id : Long,
    val date : Date,
    val link : String,
    val recipe : RecipeData,
    var inWishlist : Boolean

) : Parcelable {

    /**
     * A recipe built from a response always starts outside the wishlist.
     */
    constructor(response : RecipeResponse) : this(response.id, response.date, response.link, RecipeData(response.recipe), false)

    override fun equals(other : Any?) : Boolean {

        if(other is Recipe) return id == other.id
        return false
    }

    override fun hashCode() : Int {
        return id.toInt()
    }
}
