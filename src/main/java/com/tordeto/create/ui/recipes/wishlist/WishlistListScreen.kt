/*
 * Makes the wishlist screen a parcelable singleton, so it can be saved and restored without
 * carrying any data.
 */
package com.tordeto.create.ui.recipes.wishlist

import android.os.Parcel
import android.os.Parcelable

import com.tordeto.create.ui.base.ParcelableScreen

object WishlistListScreen : ParcelableScreen {
    override fun describeContents() = 0
    override fun writeToParcel(out: Parcel, flags: Int) {
        // createFromParcel reads back this one int and discards it, which keeps reads and writes
        // in step.
        out.writeInt(1)
    }

    @JvmField
    val CREATOR = object : Parcelable.Creator<WishlistListScreen> {
        override fun createFromParcel(parcel: Parcel): WishlistListScreen {
            parcel.readInt()
            return WishlistListScreen
        }

        override fun newArray(size: Int) = arrayOfNulls<WishlistListScreen>(size)
    }
}
