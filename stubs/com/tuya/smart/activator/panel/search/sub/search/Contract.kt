// Stands in for the vendor pairing bundle's gateway sub-device search: what its presenter tells the screen.
package com.tuya.smart.activator.panel.search.sub.search

import android.graphics.Rect
import com.tuya.smart.activator.ui.kit.bean.DeviceScanConfigBean

interface Contract {
    interface View {
        fun showScanResult(configBean: DeviceScanConfigBean, rect: Rect?, totalSize: Int)
        fun showScanFailureMsg(errMsg: String)
        fun showScanError()
        fun startScanAgain()
    }
}
