/*
 * Declares what the preview presenter must do: check storage permission and download a picture by
 * URL.
 */
package com.tuya.smart.gallery.preview.contract

import android.content.Context

object ImagePreviewContract {

    interface View {
    }

    interface Presenter{
        fun checkSelfPermission(context : Context) :Boolean;
        fun downloadPicture( url : String)
    }
}
