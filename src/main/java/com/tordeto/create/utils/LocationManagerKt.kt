/*
 * Adds a Context helper that reports whether a single runtime permission is currently granted.
 */
@file:JvmName("LocationManagerKt")

package com.tordeto.create.utils

import android.content.Context
import android.content.pm.PackageManager

fun Context.hasPermission(permission: String): Boolean {
    return checkSelfPermission(permission) == PackageManager.PERMISSION_GRANTED
}
