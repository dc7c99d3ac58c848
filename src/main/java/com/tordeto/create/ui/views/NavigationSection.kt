/*
 * Lists navigation sections, each with a string value, and implements Parcelable by hand so a
 * section can be written to and read from a Parcel.
 */
package com.tordeto.create.ui.views

import android.os.Parcel
import android.os.Parcelable

enum class NavigationSection(val value: String) : Parcelable {
    DISCOVERY("discovery"),
    MAGAZINE("magazine"),
    RECIPES("recipes"),
    DEVICES("devices"),
    SHOP("shop"),
    USER_PROFILE("userProfile"),
    PLACEHOLDER("placeholder");

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        // Writes the constant name rather than value, and createFromParcel reads it back with
        // valueOf; renaming a constant breaks parcels holding the old name.
        out.writeString(name)
    }

    class Creator : Parcelable.Creator<NavigationSection> {
        override fun createFromParcel(parcel: Parcel): NavigationSection {
            // A null string throws at !!, and an unknown name makes valueOf throw
            // IllegalArgumentException.
            return valueOf(parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<NavigationSection?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<NavigationSection> = Creator()
    }
}
