// Stands in for the vendor pairing bundle's UI kit: the screen's width in pixels.
package com.tuya.smart.activator.ui.kit.utils

import android.content.res.Resources

fun getScreenWidth(): Int = Resources.getSystem().displayMetrics.widthPixels
