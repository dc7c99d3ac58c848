/*
 * Describes the login destination as a ParcelableScreen whose only state is the guest flag, which
 * is written to and rebuilt from a Parcel by the CREATOR companion.
 */
package com.tordeto.create.ui.onboarding.login

import android.os.Parcel
import android.os.Parcelable

import com.tordeto.create.ui.base.ParcelableScreen

data class LoginScreen(
    val isGuestLogin: Boolean = false
    ) : ParcelableScreen {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        // The flag is stored as 1 or 0, and createFromParcel reads any nonzero int back as true.
        out.writeInt(if (isGuestLogin) 1 else 0)
    }

    companion object CREATOR : Parcelable.Creator<LoginScreen> {
        override fun createFromParcel(parcel: Parcel): LoginScreen {
            return LoginScreen(parcel.readInt() != 0)
        }

        override fun newArray(size: Int): Array<LoginScreen?> {
            return arrayOfNulls(size)
        }
    }
}
