/*
 * Makes the stateless search screen parcelable as a singleton. Writing stores one int, and reading
 * consumes that int and returns the same object, so every restored screen is SearchRecipesScreen
 * itself.
 */
package com.tordeto.create.ui.recipes.search

import android.os.Parcel
import android.os.Parcelable
import com.tordeto.create.ui.base.ParcelableScreen

object SearchRecipesScreen : ParcelableScreen {
    @JvmField
    val CREATOR: Parcelable.Creator<SearchRecipesScreen> = Creator()

    class Creator : Parcelable.Creator<SearchRecipesScreen> {
        override fun createFromParcel(parcel: Parcel) = parcel.run {
            // The int is read only to keep the parcel position in step with what writeToParcel
            // wrote.
            readInt()
            SearchRecipesScreen
        }

        override fun newArray(size: Int): Array<SearchRecipesScreen?> = arrayOfNulls(size)
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(1)
    }
}
