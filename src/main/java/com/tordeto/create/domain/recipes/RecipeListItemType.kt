/*
 * Lists the kinds of rows in a recipe list, ties each one to the lowercase string the API uses,
 * and parcels a constant by its name.
 */
package com.tordeto.create.domain.recipes

import android.os.Parcel
import android.os.Parcelable
import android.os.Parcelable.Creator

enum class RecipeListItemType(val value: String): Parcelable {

    INGREDIENT(value = "ingredient"),
    INSTRUCTION(value = "instruction"),
    GROUP(value = "group");

    companion object {

        @JvmField
        val CREATOR: Creator<RecipeListItemType> = object : Creator<RecipeListItemType> {
            override fun createFromParcel(parcel: Parcel) = valueOf(parcel.readString()!!)
            override fun newArray(size: Int) = arrayOfNulls<RecipeListItemType>(size)
        }
    }

    override fun describeContents() = 0

    /**
     * Writes the constant's name, such as GROUP, not its value; the valueOf call in
     * createFromParcel throws on any other string.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
    }
}
