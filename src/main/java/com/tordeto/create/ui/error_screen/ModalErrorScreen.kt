/*
 * A Screen that carries an ErrorType, built like ErrorScreenKey but implementing the navigation
 * library's Screen and Parcelable directly.
 */
package com.tordeto.create.ui.error_screen

import android.os.Parcel
import android.os.Parcelable
import com.arasthel.navigation.screen.Screen

data class ModalErrorScreen(
    val errorType: ErrorType
) : Screen, Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeParcelable(errorType, flags)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ModalErrorScreen> = Creator()
    }

    class Creator : Parcelable.Creator<ModalErrorScreen> {
        override fun createFromParcel(parcel: Parcel): ModalErrorScreen {
            // Uses this class's loader to read the ErrorType back, and a null entry makes the !!
            // throw.
            return ModalErrorScreen(parcel.readParcelable(ModalErrorScreen::class.java.classLoader)!!)
        }

        override fun newArray(size: Int): Array<ModalErrorScreen?> {
            return arrayOfNulls(size)
        }
    }
}
