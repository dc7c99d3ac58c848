// Stands in for the device mini-business bundle's service API: the third-party controls of a device and
// its cloud activation over Bluetooth (no bundle serves it here).
package com.tuya.device.tiny.business.plug.api

import android.content.Context
import com.tuya.device.tiny.business.plug.api.bean.ThirdControlBean
import com.tuya.device.tiny.business.plug.api.callback.ITinyBusinessResultCallback
import com.tuya.smart.api.service.MicroService

abstract class AbsDevTinyBusinessService : MicroService() {
    abstract fun getThirdControlList(devId: String, callback: ITinyBusinessResultCallback<List<ThirdControlBean>>)
    abstract fun isSupportConnectCloudActivation(context: Context?, devId: String?): Boolean
    abstract fun connectCloudActivation(context: Context?, devId: String?, callback: (Boolean) -> Unit)
}
