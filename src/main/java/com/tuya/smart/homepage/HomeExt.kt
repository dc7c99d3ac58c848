/*
 * Shared helpers for the home page: DeviceBean checks for online state and an ext_module_in meta
 * flag, a process-wide holder for the home FragmentActivity, and shortcuts for reading resources.
 * injectMainActivity must run before any getHome* reader, because those readers throw
 * IllegalStateException while no activity is held. The holder is cleared when that activity is
 * destroyed. The getApp* readers use the application from MicroContext and do not depend on the
 * holder.
 */
package com.tuya.smart.homepage

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.content.res.Resources
import android.graphics.drawable.Drawable
import androidx.annotation.BoolRes
import androidx.annotation.ColorRes
import androidx.annotation.DimenRes
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LifecycleOwner
import com.tuya.smart.api.MicroContext
import com.tuya.smart.homepage.simple.SimpleLifecycleWrapper
import com.tuya.smart.sdk.bean.DeviceBean

private var homeActivity: FragmentActivity? = null

/**
 * True for any non-null ext_module_in value, whatever its status; a null meta map gives false.
 */
fun DeviceBean.isBleXDevice(): Boolean {
    return this.meta?.get("ext_module_in") != null
}

fun DeviceBean.isBleXDeviceWithStatus(status: Int): Boolean {
    return this.meta?.get("ext_module_in") == status
}

fun DeviceBean.isDeviceOnline(): Boolean {
    return when {
        // For Bluetooth, mesh or beacon devices: status 1 uses isOnline. Otherwise, a product with
        // Wi-Fi uses isCloudOnline for blue-mesh Wi-Fi devices and isOnline for the rest, and any
        // other case reports online.
        isBluetooth || isBleMesh || isBeacon -> {
            if (this.isBleXDeviceWithStatus(1)) {
                //都走蓝牙连接
                return this.isOnline
            } else if (productBean.hasWifi()) {
                //蓝牙+wifi
                return if (this.isBlueMeshWifi) this.isCloudOnline else this.isOnline
            }
            return true
        }
        else -> isOnline
    }
}

fun injectMainActivity(activity: FragmentActivity) {
    activity.lifecycle.addObserver(object : SimpleLifecycleWrapper() {
        override fun onDestroy(owner: LifecycleOwner) {
            // The identity check stops an older activity's destroy from clearing a newer activity
            // injected later.
            if (homeActivity === activity) homeActivity = null
        }
    })
    homeActivity = activity
}

fun getHomeActivity(): FragmentActivity? {
    return homeActivity
}

/**
 * Unwraps ContextWrapper layers recursively until an Activity is found, and returns null if the
 * chain ends without one.
 */
fun Context.getActivity(): Activity? {
    return when (this) {
        is Activity -> this
        is ContextWrapper -> baseContext.getActivity()
        else -> null
    }
}

fun getAppResource(): Resources = MicroContext.getApplication().resources

fun getAppColor(@ColorRes res: Int) = ContextCompat.getColor(MicroContext.getApplication(), res)

fun getAppString(@StringRes res: Int): String = getAppResource().getString(res)

fun getAppBoolean(@BoolRes res: Int): Boolean = getAppResource().getBoolean(res)

fun getAppDimen(@DimenRes res: Int): Int = getAppResource().getDimensionPixelSize(res)

fun getAppPackageName(): String = MicroContext.getApplication().packageName

fun getAppDrawable(@DrawableRes res: Int): Drawable? = ContextCompat.getDrawable(MicroContext.getApplication(), res)
/**
 * Resolves against the home activity rather than the application, so activity-level configuration
 * applies.
 */
fun getHomeColor(@ColorRes res: Int): Int {
    checkHomeActivity()
    return ContextCompat.getColor(homeActivity!!, res)
}

fun getHomeString(@StringRes res: Int): String {
    checkHomeActivity()
    return homeActivity!!.getString(res)
}

fun getHomeBoolean(@BoolRes res: Int): Boolean {
    checkHomeActivity()
    return homeActivity!!.resources.getBoolean(res)
}

private fun checkHomeActivity() {
    if (null == homeActivity) throw IllegalStateException("activity is null")
}
