/*
 * Maps a product response, field for field, to a parcelable domain item holding its ids, name and
 * links.
 */
package com.tordeto.create.domain.recipes

import android.os.Parcel
import android.os.Parcelable
import android.os.Parcelable.Creator
import com.tordeto.create.data.api.recipes.responses.RecipeProductResponse

data class RecipeProduct(val id: Long,
                         val name: String,
                         val uid: Long,
                         val productLink: String,
                         val imageLink: String?): Parcelable {

    companion object {
        @JvmField
        val CREATOR: Creator<RecipeProduct> = object : Creator<RecipeProduct> {
            // Reads in the order writeToParcel writes: id, name, uid, productLink, imageLink. The
            // !! on name and productLink throws if either was written as null, while imageLink may
            // stay null.
            override fun createFromParcel(parcel: Parcel) = RecipeProduct(
                parcel.readLong(),
                parcel.readString()!!,
                parcel.readLong(),
                parcel.readString()!!,
                parcel.readString()
            )
            override fun newArray(size: Int) = arrayOfNulls<RecipeProduct>(size)
        }
    }

    constructor(response: RecipeProductResponse): this(
        response.id,
        response.name,
        response.uid,
        response.productLink,
        response.imageLink
    )

    override fun describeContents() = 0

    /**
     * Keep this order in step with createFromParcel, since Parcel fields carry no names.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(id)
        parcel.writeString(name)
        parcel.writeLong(uid)
        parcel.writeString(productLink)
        parcel.writeString(imageLink)
    }
}
