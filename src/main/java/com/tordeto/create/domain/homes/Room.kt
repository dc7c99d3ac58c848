/*
 * Room is a plain id and name value. It is built from a RoomResponse and made Parcelable so it can
 * be passed between Android components.
 */
package com.tordeto.create.domain.homes

import android.os.Parcel
import android.os.Parcelable
import com.tordeto.create.data.api.common.responses.RoomResponse

data class Room(
    val id: Long,
    val name: String
) : Parcelable {

    /**
     * Reads the long, then the string, in the order writeToParcel writes them. Changing one order
     * without the other corrupts both fields. A null name throws here.
     */
    constructor(parcel: Parcel) : this(
        parcel.readLong(),
        parcel.readString()!!
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(id)
        parcel.writeString(name)
    }

    override fun describeContents(): Int {
        // Zero means the parcel holds no file descriptors.
        return 0
    }

    companion object {

        fun fromAPIResponse(response: RoomResponse): Room {
            return Room(
                response.id,
                response.name
            )
        }

        @JvmField
        val CREATOR = object : Parcelable.Creator<Room> {
            override fun createFromParcel(parcel: Parcel): Room = Room(parcel)
            // The framework fills the null slots when unparceling arrays.
            override fun newArray(size: Int): Array<Room?> = arrayOfNulls(size)
        }

    }

}
