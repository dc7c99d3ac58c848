/*
 * Converts an instruction response into a parcelable domain item holding a step name, optional
 * text and image URL, and its list type. writeToParcel and the CREATOR share one field order,
 * ending with the type as written by the enum.
 */
package com.tordeto.create.domain.recipes

import android.os.Parcel
import android.os.Parcelable
import android.os.Parcelable.Creator
import com.tordeto.create.data.api.recipes.responses.RecipeInstructionsResponse
import com.tordeto.create.extensions.nullIfBlank

data class RecipeInstruction(val name: String,
                             val text: String?,
                             val imageUrl: String?,
                             val type: RecipeListItemType): Parcelable {

    companion object {
        private fun findType(typeValue: String?): RecipeListItemType? {
            return RecipeListItemType.values().firstOrNull { it.value == typeValue }
        }

        @JvmField
        val CREATOR: Creator<RecipeInstruction> = object : Creator<RecipeInstruction> {
            // Name is read with !!, so a parcel holding a null name throws here.
            override fun createFromParcel(parcel: Parcel) = RecipeInstruction(
                parcel.readString()!!,
                parcel.readString(),
                parcel.readString(),
                RecipeListItemType.CREATOR.createFromParcel(parcel)
            )
            override fun newArray(size: Int) = arrayOfNulls<RecipeInstruction>(size)
        }
    }

    /**
     * Only imageUrl goes through nullIfBlank; text is kept as given. An unmatched or missing type
     * falls back to INSTRUCTION.
     */
    constructor(response: RecipeInstructionsResponse): this(
        response.name,
        response.text,
        response.imageUrl.nullIfBlank(),
        findType(response.type) ?: RecipeListItemType.INSTRUCTION
    )

    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
        parcel.writeString(text)
        parcel.writeString(imageUrl)
        type.writeToParcel(parcel, flags)
    }
}
