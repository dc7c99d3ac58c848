/*
 * Maps home roles between the app's own numbering and Tuya's reversed numbering, and parcels a
 * role by its constant name.
 */
package com.tordeto.create.domain.homes

import android.os.Parcel
import android.os.Parcelable

enum class HomeRole(val value: Int) : Parcelable {
    OWNER(0),
    ADMIN(1),
    MEMBER(2),
    INVALID(Int.MAX_VALUE);

    companion object {
        /**
         * Tuya's codes run opposite to value: Tuya 2 becomes OWNER, whose value is 0, and any
         * unknown code, such as -999, gives INVALID.
         */
        fun fromTuya(role: Int): HomeRole {
            return when (role) {
                2 -> OWNER
                1 -> ADMIN
                0 -> MEMBER
                else -> INVALID
            }
        }

        @JvmField
        val CREATOR: Parcelable.Creator<HomeRole> = object : Parcelable.Creator<HomeRole> {
            override fun createFromParcel(parcel: Parcel): HomeRole {
                // Reads the name written by writeToParcel, so renaming a constant breaks
                // previously parceled data.
                return HomeRole.valueOf(parcel.readString()!!)
            }

            override fun newArray(size: Int): Array<HomeRole?> {
                return arrayOfNulls(size)
            }
        }
    }

    fun toTuya(): Int {
        return when (this) {
            OWNER -> 2
            ADMIN -> 1
            MEMBER -> 0
            else -> -999
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(name)
    }

}
