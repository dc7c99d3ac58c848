/*
 * Holds a home location as coordinates plus locality and address-line text, built from an Android
 * Address or read back from a Parcel. The Creator and writeToParcel share one field order:
 * latitude, longitude, locality, address line.
 */
package com.tordeto.create.domain.homes

import android.location.Address
import android.os.Parcel
import android.os.Parcelable

/**
 * Immutable representation of a home address.
 */
data class HomeAddress(
    val latitude: Double,
    val longitude: Double,
    val locality: String,
    val addressLine: String,
) : Parcelable {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<HomeAddress> = Creator()

        /**
         * A missing locality or first address line becomes an empty string, so neither text field
         * is null.
         */
        fun fromAddress(address: Address): HomeAddress {
            return HomeAddress(
                latitude = address.latitude,
                longitude = address.longitude,
                locality = address.locality ?: "",
                addressLine = address.getAddressLine(0) ?: ""
            )
        }
    }

    class Creator : Parcelable.Creator<HomeAddress> {

        /**
         * Reads two doubles and two strings in the order writeToParcel writes them; the strings
         * are non-null because the constructor's String types require it.
         */
        override fun createFromParcel(parcel: Parcel): HomeAddress {
            return HomeAddress(
                parcel.readDouble(),
                parcel.readDouble(),
                parcel.readString()!!,
                parcel.readString()!!,
            )
        }

        override fun newArray(size: Int): Array<HomeAddress?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * Empty method implementation.
     *
     * @return This method returns 0.
     */
    override fun describeContents(): Int {
        return 0
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is HomeAddress) return false

        // Double.compareTo is used instead of ==, so NaN equals NaN while 0.0 and -0.0 count as
        // different.
        if (latitude.compareTo(other.latitude) != 0) return false
        if (longitude.compareTo(other.longitude) != 0) return false
        if (locality != other.locality) return false
        if (addressLine != other.addressLine) return false

        return true
    }

    /**
     * Writes this object to a parcel.
     *
     * @param dest  Parcel where to write the object
     * @param flags Additional flags about how the object should be written
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeDouble(latitude)
        dest.writeDouble(longitude)
        dest.writeString(locality)
        dest.writeString(addressLine)
    }

}
