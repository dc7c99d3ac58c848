/*
 * Makes the guest login screen parcelable by writing its single flag as an int and rebuilding the
 * screen from that int.
 */
package com.tordeto.create.ui.onboarding.guest_login

import android.os.Parcel
import android.os.Parcelable

import com.tordeto.create.ui.base.ParcelableScreen

data class GuestLoginScreen(
    val isGuestLogin: Boolean = false
) : ParcelableScreen {

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(if (isGuestLogin) 1 else 0)
    }

    class Creator : Parcelable.Creator<GuestLoginScreen> {
        override fun createFromParcel(parcel: Parcel): GuestLoginScreen =
            GuestLoginScreen(parcel.readInt() != 0)

        override fun newArray(size: Int): Array<GuestLoginScreen?> =
            arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<GuestLoginScreen> = Creator()
    }
}
