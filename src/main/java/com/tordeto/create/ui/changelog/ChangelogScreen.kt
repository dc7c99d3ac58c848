/*
 * Carries one changelog page's title, message and drawable id, and writes them to a parcel by hand
 * so that a page can travel inside a navigation key.
 */
package com.tordeto.create.ui.changelog

import android.os.Parcel
import android.os.Parcelable
import android.text.TextUtils

data class ChangelogScreen(val title: CharSequence, val message: CharSequence, val image: Int) :
    Parcelable {

    override fun describeContents() = 0

    /**
     * Fields are written in the order title, message, image, and createFromParcel must read them
     * in that order; TextUtils keeps the text's supported spans.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        with(dest) {
            TextUtils.writeToParcel(title, this, flags)
            TextUtils.writeToParcel(message, this, flags)
            writeInt(image)
        }
    }

    companion object CREATOR : Parcelable.Creator<ChangelogScreen> {

        override fun createFromParcel(source: Parcel): ChangelogScreen {
            return ChangelogScreen(
                TextUtils.CHAR_SEQUENCE_CREATOR.createFromParcel(source),
                TextUtils.CHAR_SEQUENCE_CREATOR.createFromParcel(source),
                source.readInt()
            )
        }

        override fun newArray(size: Int) = arrayOfNulls<ChangelogScreen>(size)
    }
}
