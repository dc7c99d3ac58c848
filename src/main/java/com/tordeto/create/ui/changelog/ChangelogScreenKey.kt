/*
 * Wraps a ChangelogScreen as the navigation key that ChangelogController is registered for.
 */
package com.tordeto.create.ui.changelog

import android.os.Parcel
import android.os.Parcelable
import com.tordeto.create.ui.base.ParcelableScreen

data class ChangelogScreenKey(val screen: ChangelogScreen) : ParcelableScreen {

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // The screen's fields are written directly with no header of their own, so
        // createFromParcel reads them back through ChangelogScreen.CREATOR.
        screen.writeToParcel(dest, flags)
    }

    companion object CREATOR : Parcelable.Creator<ChangelogScreenKey> {

        override fun createFromParcel(source: Parcel): ChangelogScreenKey {
            return ChangelogScreenKey(ChangelogScreen.CREATOR.createFromParcel(source))
        }

        override fun newArray(size: Int) = arrayOfNulls<ChangelogScreenKey>(size)
    }
}
