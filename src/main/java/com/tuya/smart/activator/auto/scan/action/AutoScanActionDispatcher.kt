/*
 * Handles the follow-up actions of an automatic device scan on one activity. A scan failure of
 * type 120 shows a sub-device limit dialog, and the chosen gateway id and name, or a pair of empty
 * strings, goes out through AutoScanLiveData.notifyCurrentGateway. The other entry points open a
 * help page whose address is fetched asynchronously, the system Wi-Fi settings, or a Wi-Fi input
 * flow whose result is kept in secure preferences keyed by SSID. Every path that uses the stored
 * activity reads it through a weak reference.
 */
package com.tuya.smart.activator.auto.scan.action

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.provider.Settings
import android.text.TextUtils
import com.tuya.smart.activator.auto.ui.R
import com.tuya.smart.activator.input.wifi.plug.api.IActivatorInputWifiCallback
import com.tuya.smart.activator.input.wifi.plug.api.bean.ActivatorInputWifiBean
import com.tuya.smart.activator.input.wifi.plug.api.bean.ActivatorInputWifiQuitBean
import com.tuya.smart.activator.plug.mesosphere.ActivatorMesophereKit
import com.tuya.smart.activator.ui.kit.bean.DeviceGatewayBean
import com.tuya.smart.activator.ui.kit.data.dataFetch.DataFetchManager
import com.tuya.smart.activator.ui.kit.dialog.BottomChooseGatewayDialog
import com.tuya.smart.activator.ui.kit.livedata.AutoScanLiveData
import com.tuya.smart.activator.ui.kit.utils.CommonServiceManager
import com.tuya.smart.activator.ui.kit.utils.UrlUtil
import com.tuya.smart.android.sec.storage.TYSecurityPreferenceGlobalUtil
import com.tuya.smart.android.user.api.ICommonConfigCallback
import com.tuya.smart.android.user.bean.CommonConfigBean
import com.tuya.smart.network.error.api.NetworkErrorHandler
import com.tuya.smart.uispecs.component.util.FamilyDialogUtils
import com.tuya.smart.utils.ToastUtil
import java.lang.ref.WeakReference

class AutoScanActionDispatcher(val activity: Activity) {
    /**
     * Holds the last confirm dialog opened by either popUp method, so a repeated failure can see
     * that one is still on screen. The bottom gateway chooser is never stored here.
     */
    private var mGatewayDialog: Dialog? = null

    /**
     * The async callbacks below read the activity through this reference and skip their work once
     * it has been cleared or the activity is finishing.
     */
    private val mActivity by lazy { WeakReference<Activity>(activity) }

    /**
     * Only errorType 120 does anything, and it reads the gateway list on each call. With 0
     * gateways nothing is shown. With 1, the over-limit tip appears. With 2 or more, for example
     * 3, the shift tip appears and lets the user pick another gateway.
     */
    fun dispatchScanFailure(errorType: Int) {
        val list = DataFetchManager.getCurrentGatewayList()
        when (errorType) {
            120 -> {
                // don't show the gateway dialog again while one is still showing
                mGatewayDialog?.let {
                    if (it.isShowing) return
                }
                when (list.size) {
                    1 -> {
                        popUpGwSubOverLimitTip {
                            AutoScanLiveData.notifyCurrentGateway("", "")
                        }
                    }
                    in (2..Int.MAX_VALUE) -> {
                        popUpGwSubLimitShiftTip(list) {
                            AutoScanLiveData.notifyCurrentGateway(it.first, it.second)
                        }
                    }

                }
            }

        }
    }

    /**
     * Both buttons run the same clicker, so closing the tip either way sends an empty pair. If the
     * activity is gone, no dialog appears and clicker never runs.
     */
    private fun popUpGwSubOverLimitTip(clicker: () -> Unit) {
        mActivity.get()?.let {
            mGatewayDialog = FamilyDialogUtils.showConfirmDialog(
                it, "",
                it.getString(R.string.current_sub_devices_over_the_limit),
                it.getString(R.string.got_it),
                object : FamilyDialogUtils.ConfirmAndCancelListener {
                    override fun onConfirmClick() {
                        clicker()
                    }

                    override fun onCancelClick() {
                        clicker()
                    }
                })
        }
    }

    /**
     * Confirm opens the bottom chooser with the same list and action. Cancel reports an empty pair
     * at once, which clears the current gateway.
     */
    private fun popUpGwSubLimitShiftTip(gwList: List<DeviceGatewayBean>, action: (Pair<String, String>) -> Unit) {
        mActivity.get()?.let {
            mGatewayDialog = FamilyDialogUtils.showConfirmAndCancelDialog(
                it, it.getString(R.string.ty_activator_zigbee_over_limit_title),
                it.getString(R.string.ty_activator_zigbee_over_limit_message),
                it.getString(R.string.ty_activator_zigbee_over_limit_confirm),
                it.getString(R.string.ty_cancel),
                object : FamilyDialogUtils.ConfirmAndCancelListener {
                    override fun onConfirmClick() {
                        showChooseGateWayDialog(it, gwList, action)
                    }

                    override fun onCancelClick() {
                        action(Pair("", ""))
                    }
                })
        }
    }

    /**
     * Choosing reports the tapped id and name, and cancel reports an empty pair. Skip only
     * dismisses the dialog, so nothing is notified in that case. The action runs before the
     * dismiss.
     */
    fun showChooseGateWayDialog(
        context: Context,
        gwList: List<DeviceGatewayBean>,
        action: (Pair<String, String>) -> Unit
    ) {
        val dialog = BottomChooseGatewayDialog(context, gwList, true)
        dialog.setGatewayChooseListener(object :
            BottomChooseGatewayDialog.GatewayChooseListener {
            override fun onGatewayChoose(deviceId: String, deviceName: String) {
                action(Pair(deviceId, deviceName))
                dialog.dismiss()
            }

            override fun onCancel() {
                action(Pair("", ""))
                dialog.dismiss()
            }

            override fun onSkip() {
                dialog.dismiss()
            }

        })
        dialog.show()
    }

    /**
     * Takes the gateway list fresh from DataFetchManager and uses the given context rather than
     * the weakly held activity.
     */
    fun showChooseGatewayDialogAndNotify(context: Context) {
        val list = DataFetchManager.getCurrentGatewayList()
        showChooseGateWayDialog(context, list) {
            AutoScanLiveData.notifyCurrentGateway(it.first, it.second)
        }
    }

    /**
     * The callback checks isFinishing before touching the UI. An empty search_failure_url does
     * nothing, and a failed request shows a network error tip.
     */
    fun jumpSearchFailureUrl() {
        mActivity.get()?.let { activity ->
            CommonServiceManager.getHelpUrl(object : ICommonConfigCallback {
                override fun onSuccess(configBean: CommonConfigBean) {
                    if (activity.isFinishing) return
                    if (!TextUtils.isEmpty(configBean.search_failure_url)) {
                        UrlUtil.gotoHelpUrl(activity, configBean.search_failure_url, "")
                    }
                }

                override fun onError(code: String, error: String) {
                    if (activity.isFinishing) return
                    NetworkErrorHandler.showErrorTip(activity, code, error)
                }
            })
        }
    }

    fun jumpSearchHelpUrl() {
        // The activity is looked up again when the result arrives. Code "0" means the url can be
        // opened, and any other code shows msg as a toast.
        DataFetchManager.getWebHelpUrl { code, msg, url ->
            mActivity.get()?.takeIf { !it.isFinishing }?.let { activity ->
                if (code == "0") {
                    UrlUtil.gotoHelpUrl(activity, url, "")
                } else {
                    ToastUtil.showToast(activity, msg)
                }
            }
        }
    }

    /**
     * Opens the platform Wi-Fi settings screen on top of the activity, if it is still held.
     */
    fun jumpSysWifiSetting() {
        mActivity.get()?.let {
            it.startActivity(Intent(Settings.ACTION_WIFI_SETTINGS))
        }
    }

    /**
     * The callback saves the password under "TY_AUTOSCAN_WIFI_PASSWD" followed by the SSID, so an
     * SSID of "Home" gives the key "TY_AUTOSCAN_WIFI_PASSWDHome". A null result or an empty SSID
     * saves nothing.
     */
    fun jumpWifiInput() {
        mActivity.get()?.let {
            ActivatorMesophereKit.launch(
                it, ActivatorInputWifiBean("", false, object : IActivatorInputWifiCallback {
                    override fun wifiInfo(quitBean: ActivatorInputWifiQuitBean?) {
                        if (quitBean == null || TextUtils.isEmpty(quitBean.ssid)) {
                            return
                        } else
                            TYSecurityPreferenceGlobalUtil.set(
                                "TY_AUTOSCAN_WIFI_PASSWD" + quitBean.ssid,
                                quitBean.pass
                            )
                    }
                })
            )
        }
    }
}
