/*
 * Carries the category and tag ids that a recipe list is filtered by, and packs them into an
 * Android Parcel so the filter can move between components. The parcel holds a count followed by
 * that many longs, first for categories and then for tags. createFromParcel must read in exactly
 * the order that writeToParcel writes.
 */
package com.tordeto.create.domain.recipes

import android.os.Parcel
import android.os.Parcelable
import android.os.Parcelable.Creator

data class RecipeFilterRequest(val categoryIds: MutableSet<Long>,
                               val tagIds: MutableSet<Long>
): Parcelable {

    /**
     * Copies both sets, so later edits to this copy's sets leave the other request unchanged, and
     * the other way round.
     */
    constructor(other: RecipeFilterRequest): this(
        categoryIds = other.categoryIds.toMutableSet(),
        tagIds = other.tagIds.toMutableSet()
    )

    fun isEmpty(): Boolean = categoryIds.isEmpty() && tagIds.isEmpty()

    companion object {

        @JvmField
        val CREATOR: Creator<RecipeFilterRequest> = object : Creator<RecipeFilterRequest> {

            override fun createFromParcel(parcel: Parcel): RecipeFilterRequest {
                val categoryIdsSize = parcel.readInt()
                val categoryIds = mutableSetOf<Long>()
                for (i in 0 until categoryIdsSize) {
                    categoryIds.add(parcel.readLong())
                }

                val tagIdsSize = parcel.readInt()
                val tagIds = mutableSetOf<Long>()
                for (i in 0 until tagIdsSize) {
                    tagIds.add(parcel.readLong())
                }
                return RecipeFilterRequest(categoryIds, tagIds)
            }

            override fun newArray(size: Int): Array<RecipeFilterRequest?> = arrayOfNulls(size)
        }

        fun empty(): RecipeFilterRequest = RecipeFilterRequest(mutableSetOf(), mutableSetOf())
    }

    override fun describeContents(): Int = 0

    /**
     * For example, categories {3, 7} and no tags are written as 2, 3, 7, 0.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(categoryIds.size)
        categoryIds.forEach { dest.writeLong(it) }
        dest.writeInt(tagIds.size)
        tagIds.forEach { dest.writeLong(it) }
    }
}
