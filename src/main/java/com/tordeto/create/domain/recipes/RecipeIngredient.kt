/*
 * Turns an ingredient response from the API into a parcelable domain item, filling in defaults
 * when the id or type is missing. Fields go into the Parcel in declaration order, with the type
 * last, written by the enum's own writeToParcel. The CREATOR reads them back in that same order.
 */
package com.tordeto.create.domain.recipes

import android.os.Parcel
import android.os.Parcelable
import android.os.Parcelable.Creator
import com.tordeto.create.data.api.recipes.responses.RecipeIngredientsResponse
import com.tordeto.create.extensions.nullIfBlank

data class RecipeIngredient(val id: Long,
                            val amount: String?,
                            val unit: String?,
                            val name: String,
                            val notes: String?,
                            val type: RecipeListItemType): Parcelable {

    companion object {
        /**
         * Compares the API string with each constant's value and returns null when nothing matches
         * or the input is null.
         */
        private fun findType(typeValue: String?): RecipeListItemType? {
            return RecipeListItemType.values().firstOrNull { it.value == typeValue }
        }

        @JvmField
        val CREATOR: Creator<RecipeIngredient> = object : Creator<RecipeIngredient> {
            // Reads must follow writeToParcel's order; the !! on the name read throws if name was
            // written as null.
            override fun createFromParcel(parcel: Parcel) = RecipeIngredient(
                parcel.readLong(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString()!!,
                parcel.readString(),
                RecipeListItemType.CREATOR.createFromParcel(parcel)
            )
            override fun newArray(size: Int) = arrayOfNulls<RecipeIngredient>(size)
        }
    }

    /**
     * A null id becomes -1, and an unmatched or missing type becomes INGREDIENT. Amount, unit and
     * notes pass through nullIfBlank, while name is kept as given.
     */
    constructor(response: RecipeIngredientsResponse): this(
        response.id ?: -1,
        response.amount.nullIfBlank(),
        response.unit.nullIfBlank(),
        response.name,
        response.notes.nullIfBlank(),
        findType(response.type) ?: RecipeListItemType.INGREDIENT
    )

    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(id)
        parcel.writeString(amount)
        parcel.writeString(unit)
        parcel.writeString(name)
        parcel.writeString(notes)
        type.writeToParcel(parcel, flags)
    }
}
