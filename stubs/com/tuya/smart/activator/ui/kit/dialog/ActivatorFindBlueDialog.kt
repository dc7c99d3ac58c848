// Stands in for the vendor pairing bundle's UI kit: the "Bluetooth devices found" dialog; it lists the
// devices found and hands them on when the user chooses to connect.
package com.tuya.smart.activator.ui.kit.dialog

import android.app.Activity
import android.app.Dialog
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import com.tuya.smart.activator.core.kit.bean.TyActivatorScanDeviceBean

class ActivatorFindBlueDialog private constructor(activity: Activity, private val listener: GetConnectClickListener?) : Dialog(activity) {
    interface GetConnectClickListener {
        fun onGetConnect(dialog: Dialog, tyBeans: List<TyActivatorScanDeviceBean>)
    }

    private val devices = mutableListOf<TyActivatorScanDeviceBean>()
    private val list = LinearLayout(activity).apply { orientation = LinearLayout.VERTICAL }

    init {
        val layout = LinearLayout(activity).apply { orientation = LinearLayout.VERTICAL }
        layout.addView(list)
        layout.addView(Button(activity).apply {
            text = "Connect"
            setOnClickListener { listener?.onGetConnect(this@ActivatorFindBlueDialog, devices.toList()) }
        })
        setContentView(layout)
    }

    fun addDeviceBean(bean: TyActivatorScanDeviceBean) {
        if (devices.any { it.uniqueId == bean.uniqueId }) return
        devices.add(bean)
        list.addView(TextView(context).apply { text = bean.name })
    }

    class Builder(private val activity: Activity) {
        private var device: TyActivatorScanDeviceBean? = null
        private var listener: GetConnectClickListener? = null

        fun setDeviceBean(bean: TyActivatorScanDeviceBean) = apply { device = bean }

        fun setGetConnectClickListener(l: GetConnectClickListener) = apply { listener = l }

        fun createDialog(): ActivatorFindBlueDialog =
            ActivatorFindBlueDialog(activity, listener).apply { device?.let { addDeviceBean(it) } }
    }
}
