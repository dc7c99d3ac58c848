/*
 * A navigation key that carries the ErrorType shown by ErrorScreenController, with Parcel reading
 * and writing done by hand.
 */
package com.tordeto.create.ui.error_screen

import android.os.Parcel
import android.os.Parcelable
import com.tordeto.create.ui.base.ParcelableScreen

data class ErrorScreenKey(val errorType: ErrorType) : ParcelableScreen {

    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeParcelable(errorType, flags)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ErrorScreenKey> = Creator()
    }

    class Creator : Parcelable.Creator<ErrorScreenKey> {
        override fun createFromParcel(parcel: Parcel): ErrorScreenKey {
            // Reads back the single ErrorType written by writeToParcel, and the !! throws if the
            // parcel held null there.
            return ErrorScreenKey(parcel.readParcelable(ErrorScreenKey::class.java.classLoader)!!)
        }

        override fun newArray(size: Int): Array<ErrorScreenKey?> {
            return arrayOfNulls(size)
        }
    }
}
