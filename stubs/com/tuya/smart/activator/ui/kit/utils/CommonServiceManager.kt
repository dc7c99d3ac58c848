// Stands in for the vendor pairing bundle's UI kit: the pairing help links of the vendor cloud's common
// config, which is not here (the config answered holds no link).
package com.tuya.smart.activator.ui.kit.utils

import com.tuya.smart.android.user.api.ICommonConfigCallback
import com.tuya.smart.android.user.bean.CommonConfigBean

object CommonServiceManager {
    fun getHelpUrl(callback: ICommonConfigCallback) {
        callback.onSuccess(CommonConfigBean())
    }
}
