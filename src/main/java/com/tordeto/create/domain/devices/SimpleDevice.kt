/*
 * Holds a small, hand-parcelled copy of a Device's id, name, serial number, model and order so it
 * can travel between Android components. writeToParcel and Creator.createFromParcel must handle
 * the fields in the same order. fromDevice is the way to build one from a full Device.
 */
package com.tordeto.create.domain.devices

import android.annotation.SuppressLint
import android.os.Parcel
import android.os.Parcelable

@SuppressLint("ParcelCreator")
data class SimpleDevice(
    val id: String,
    val name: String,
    val serialNumber: String,
    val model: DeviceModel,
    val order: Int,
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(name)
        parcel.writeString(serialNumber)
        // The cast requires the runtime DeviceModel to implement Parcelable, or this throws
        // ClassCastException. createFromParcel casts the value back to DeviceModel.
        parcel.writeParcelable(model as Parcelable, flags)
        parcel.writeInt(order)
    }

    override fun describeContents() = 0

    class Creator : Parcelable.Creator<SimpleDevice> {
        /**
         * Reads fields in exactly the order writeToParcel writes them. The !! makes a null string
         * in the parcel throw instead of producing a SimpleDevice.
         */
        override fun createFromParcel(parcel: Parcel) = SimpleDevice(
            id = parcel.readString()!!,
            name = parcel.readString()!!,
            serialNumber = parcel.readString()!!,
            model = parcel.readParcelable<Parcelable>(SimpleDevice::class.java.classLoader) as DeviceModel,
            order = parcel.readInt(),
        )
        override fun newArray(size: Int) = arrayOfNulls<SimpleDevice>(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SimpleDevice> = Creator()

        fun fromDevice(device: Device) = SimpleDevice(
            id = device.id,
            name = device.name,
            serialNumber = device.serialNumber,
            model = device.model,
            order = device.order,
        )
    }
}
