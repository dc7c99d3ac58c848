/*
 * Carries the chosen country back from the selection screen as a Parcelable navigation result.
 */
package com.tordeto.create.ui.onboarding.country_selection

import android.os.Parcel
import android.os.Parcelable
import com.arasthel.navigation.screen.ScreenResult
import com.tordeto.create.domain.countries.Country

data class CountrySelectionResult(val country: Country) : ScreenResult, Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The country is parcelled as a Serializable, so createFromParcel must cast it back to
        // Country. That cast fails if the parcel holds anything else.
        parcel.writeSerializable(country)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<CountrySelectionResult> {
        override fun createFromParcel(parcel: Parcel) = CountrySelectionResult(parcel.readSerializable() as Country)
        override fun newArray(size: Int) = arrayOfNulls<CountrySelectionResult>(size)
    }
}
