/*
 * Holds one recipe's scalar fields and list sections, built either from an API response or by
 * reading it back from an Android Parcel. The secondary constructor maps each response list into
 * its domain type. writeToParcel and the nested Creator must match field for field, because Parcel
 * reads are positional. Each list is written as a count followed by its elements, and the Creator
 * reads the count first to know how many elements to rebuild.
 */
package com.tordeto.create.domain.recipes

import android.os.Parcel
import android.os.Parcelable
import com.tordeto.create.data.api.recipes.responses.RecipeDataResponse
import com.tordeto.create.extensions.nullIfBlank
import kotlinx.parcelize.parcelableCreator

data class RecipeData(
    val id: Long,
    val imageUrl: String?,
    val imageThumbnailUrl: String?,
    val name: String,
    val summary: String,
    val authorName: String,
    var servings: String?,
    var servingsUnit: String?,
    val prepTime: String?,
    val cookTime: String?,
    val customTime: String?,
    val customTimeLabel: String?,
    val categories: List<RecipeCategory>,
    val products: List<RecipeProduct>,
    val ingredients: List<RecipeIngredient>,
    val instructions: List<RecipeInstruction>,
    val tags: List<RecipeTag>
) : Parcelable {

    /**
     * Optional text fields pass through nullIfBlank, while name, summary and authorName are copied
     * as they are. Each response list is mapped element by element, so an empty response list
     * gives an empty list here.
     */
    constructor(response: RecipeDataResponse) : this(
        id = response.id,
        imageUrl = response.imageUrl,
        imageThumbnailUrl = response.imageThumbnailUrl,
        name = response.name,
        summary = response.summary,
        authorName = response.authorName,
        servings = response.servings.nullIfBlank(),
        servingsUnit = response.servingsUnit.nullIfBlank(),
        prepTime = response.prepTime.nullIfBlank(),
        cookTime = response.cookTime.nullIfBlank(),
        customTime = response.customTime.nullIfBlank(),
        customTimeLabel = response.customTimeLabel.nullIfBlank(),
        categories = response.categories.map { RecipeCategory(it) },
        products = response.products.map { RecipeProduct(it) },
        ingredients = response.ingredients.map { RecipeIngredient(it) },
        instructions = response.instructions.map { RecipeInstruction(it) },
        tags = response.tags.map { RecipeTag(it) }
    )

    /**
     * Returns 0, reporting no special contents such as file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * The write order is the format: Creator.createFromParcel reads the same fields in the same
     * order. Adding, removing or reordering a field here needs the matching change there. Nullable
     * strings go through writeString, which accepts null.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeLong(id)
        out.writeString(imageUrl)
        out.writeString(imageThumbnailUrl)
        out.writeString(name)
        out.writeString(summary)
        out.writeString(authorName)
        out.writeString(servings)
        out.writeString(servingsUnit)
        out.writeString(prepTime)
        out.writeString(cookTime)
        out.writeString(customTime)
        out.writeString(customTimeLabel)

        // The size prefix tells the reader how many entries follow. For example, two categories
        // write 2 and then two category records, and the reader calls the element creator exactly
        // twice.
        out.writeInt(categories.size)
        categories.forEach { it.writeToParcel(out, flags) }

        out.writeInt(products.size)
        products.forEach { it.writeToParcel(out, flags) }

        out.writeInt(ingredients.size)
        ingredients.forEach { it.writeToParcel(out, flags) }

        out.writeInt(instructions.size)
        instructions.forEach { it.writeToParcel(out, flags) }

        out.writeInt(tags.size)
        tags.forEach { it.writeToParcel(out, flags) }
    }

    /**
     * Rebuilds a RecipeData by hand from a parcel written by writeToParcel.
     */
    class Creator : Parcelable.Creator<RecipeData> {

        override fun createFromParcel(parcel: Parcel): RecipeData {
            // Kotlin evaluates arguments left to right, so these positional reads consume the
            // parcel in write order. name, summary and authorName use !!, so a null in those slots
            // throws. Each MutableList(n) reads its count and then runs its initializer n times,
            // one element per call.
            return RecipeData(
                parcel.readLong(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                categories = MutableList(parcel.readInt()) {
                    // Every element read must consume exactly what that element's writeToParcel
                    // wrote; otherwise every later field and list shifts out of place.
                    parcelableCreator<RecipeCategory>().createFromParcel(parcel)
                },
                products = MutableList(parcel.readInt()) {
                    RecipeProduct.CREATOR.createFromParcel(parcel)
                },
                ingredients = MutableList(parcel.readInt()) {
                    RecipeIngredient.CREATOR.createFromParcel(parcel)
                },
                instructions = MutableList(parcel.readInt()) {
                    RecipeInstruction.CREATOR.createFromParcel(parcel)
                },
                tags = MutableList(parcel.readInt()) {
                    parcelableCreator<RecipeTag>().createFromParcel(parcel)
                }
            )
        }

        /**
         * Returns an array of the requested size filled with nulls.
         */
        override fun newArray(size: Int): Array<RecipeData?> {
            return arrayOfNulls(size)
        }
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<RecipeData> = Creator()
    }
}
