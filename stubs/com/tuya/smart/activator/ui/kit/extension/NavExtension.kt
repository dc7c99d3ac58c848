// Stands in for the vendor pairing bundle's UI kit: a page's navigation controller and a navigation to a
// destination or action, made after a delay (ms) on the main thread.
package com.tuya.smart.activator.ui.kit.extension

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment

fun Fragment.nav(): NavController = NavHostFragment.findNavController(this)

fun NavController.navigateAction(resId: Int, args: Bundle? = null, delay: Long = 0L) {
    Handler(Looper.getMainLooper()).postDelayed({ navigate(resId, args) }, delay)
}
