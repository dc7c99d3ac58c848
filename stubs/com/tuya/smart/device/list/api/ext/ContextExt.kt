// Stands in for the vendor device-list bundle's context helper: the activity a context wraps, or null.
package com.tuya.smart.device.list.api.ext

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper

fun Context.getActivity(): Activity? = when (this) {
    is Activity -> this
    is ContextWrapper -> baseContext.getActivity()
    else -> null
}

@JvmName("getActivityOf")
fun getActivity(context: Context): Activity? = context.getActivity()
