// Stands in for the vendor pairing bundle's UI kit: a dialog listing gateways to choose from, with
// cancel, and skip when a gateway is not required.
package com.tuya.smart.activator.ui.kit.dialog

import android.app.Dialog
import android.content.Context
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import com.tuya.smart.activator.ui.kit.bean.DeviceGatewayBean

class BottomChooseGatewayDialog(context: Context, gwList: List<DeviceGatewayBean>, gatewayRequired: Boolean) : Dialog(context) {
    private var mListener: GatewayChooseListener? = null

    interface GatewayChooseListener {
        fun onGatewayChoose(deviceId: String, deviceName: String)
        fun onCancel()
        fun onSkip()
    }

    init {
        val layout = LinearLayout(context).apply { orientation = LinearLayout.VERTICAL }
        gwList.forEach { gw ->
            layout.addView(TextView(context).apply {
                text = gw.devName
                setOnClickListener { mListener?.onGatewayChoose(gw.devId, gw.devName) }
            })
        }
        layout.addView(Button(context).apply {
            setText(android.R.string.cancel)
            setOnClickListener { mListener?.onCancel() }
        })
        if (!gatewayRequired) {
            layout.addView(Button(context).apply {
                text = "Skip"
                setOnClickListener { mListener?.onSkip() }
            })
        }
        setContentView(layout)
    }

    fun setGatewayChooseListener(listener: GatewayChooseListener) {
        mListener = listener
    }
}
