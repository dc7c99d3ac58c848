/*
 * Holds one wishlist entry as four strings, built from an API response and passed between Android
 * components as a Parcelable. writeToParcel and CREATOR must keep the same field order (recipeId,
 * name, imageUrl, prepTime) because fields are read back by position.
 */
package com.tordeto.create.domain.recipes

import android.os.Parcel
import android.os.Parcelable
import com.tordeto.create.data.api.recipes.responses.WishlistItemResponse

data class WishlistItem(
        val recipeId: String,
        val name: String,
        val imageUrl: String,
        val prepTime: String
) : Parcelable {
    constructor(response: WishlistItemResponse) : this(response.recipeId, response.name, response.imageUrl, response.prepTime)

    companion object {
        fun fromResponse(response: WishlistItemResponse): WishlistItem {
            return WishlistItem(response)
        }

        @JvmField
        val CREATOR = object : Parcelable.Creator<WishlistItem> {
            override fun createFromParcel(parcel: Parcel): WishlistItem {
                // Reads the four strings in the order writeToParcel wrote them; a null string
                // throws at the non-null assertion.
                return WishlistItem(
                        parcel.readString()!!,
                        parcel.readString()!!,
                        parcel.readString()!!,
                        parcel.readString()!!
                )
            }

            override fun newArray(size: Int): Array<WishlistItem?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(recipeId)
        parcel.writeString(name)
        parcel.writeString(imageUrl)
        parcel.writeString(prepTime)
    }

    override fun describeContents(): Int {
        // Zero means the parcel carries no file descriptors.
        return 0
    }
}
