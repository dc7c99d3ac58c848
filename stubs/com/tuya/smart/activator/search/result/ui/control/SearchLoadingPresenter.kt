// Stands in for the vendor pairing bundle's search result part: the loading page's helper. It counts the
// progress up (to 99 % over the pairing's two minutes), plays the tips, keeps the Wi-Fi network and password
// for the next pairing, asks for the location permission and for the phone's location, and shows the
// Bluetooth "no device found" tip when a Bluetooth scan found nothing in 30 s.
package com.tuya.smart.activator.search.result.ui.control

import android.content.Intent
import android.provider.Settings
import android.view.View
import android.widget.TextView
import com.tuya.smart.activator.search.result.R
import com.tuya.smart.activator.search.result.ui.fragment.SearchLoadingFragment
import com.tuya.smart.activator.search.result.viewmodel.SearchActiveViewModel
import com.tuya.smart.activator.search.result.viewmodel.SearchLoadingViewModel
import com.tuya.smart.activator.ui.kit.utils.PermissionUtil
import com.tuya.smart.activator.ui.kit.widgets.ActivatorMarqueeView
import com.tuya.smart.android.base.utils.PreferencesUtil
import com.tuya.smart.typermission.ui.callback.PermissionUIDismissListener
import com.tuya.smart.typermission.ui.callback.PermissionUIListener
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class SearchLoadingPresenter(
    private val scope: CoroutineScope,
    private val viewModel: SearchLoadingViewModel,
    private val activityViewModel: SearchActiveViewModel,
    private val fragment: SearchLoadingFragment
) {
    /** Whether the Bluetooth scan has started. */
    var startBt = false
    private var progressJob: Job? = null

    fun startProgress(textView: TextView) {
        progressJob?.cancel()
        progressJob = scope.launch {
            for (percent in 0..99) {
                textView.text = fragment.getString(R.string.activator_search_progress, percent)
                delay(1200L)
            }
        }
    }

    fun startMarqueeAnimation(marquee: ActivatorMarqueeView) {
        marquee.setTips(listOf(
            fragment.getString(R.string.activator_search_tip_near),
            fragment.getString(R.string.activator_search_tip_wifi)
        ))
        marquee.startPlay()
    }

    fun saveWifiInfo() {
        val ssid = viewModel.ssid ?: return
        PreferencesUtil.set("activator_last_ssid", ssid)
        PreferencesUtil.set("activator_last_pass", viewModel.password ?: "")
    }

    fun requestLocationPermission(onGranted: () -> Unit) {
        PermissionUtil.requestLocationPermission(fragment.requireActivity(), "search_loading", false,
            object : PermissionUIListener {
                override fun onGranted(permissions: MutableList<String>, isAllGranted: Boolean) = onGranted()
                override fun onDenied(permissions: MutableList<String>) {}
                override fun onPermissionOriginResult(permissions: Array<String>, grantResults: IntArray) {}
            },
            object : PermissionUIDismissListener {
                override fun onDenyConfirmClick() {}
                override fun onDenyCancelClick() {}
                override fun onDismiss() {}
            }) {}
    }

    /** Runs the step when the phone's location is on, else opens the system's location settings. */
    fun checkLocation(onEnabled: () -> Unit) {
        if (PermissionUtil.checkSystemGPSLocation(fragment.requireActivity())) {
            onEnabled()
        } else {
            fragment.startActivity(Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS))
        }
    }

    fun showBlueNotFindTip(card: View, textView: TextView) {
        scope.launch {
            delay(30_000L)
            if (activityViewModel.foundDevices == 0) {
                textView.text = fragment.getString(R.string.activator_search_no_device)
                card.visibility = View.VISIBLE
            }
        }
    }

    fun dismissDialog() {
        PermissionUtil.dismissPermission()
    }

    fun destroyPermissionUI() {
        PermissionUtil.dismissPermission()
    }
}
