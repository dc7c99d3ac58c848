// Stands in for the device mini-business bundle's service API: the third-party controls of a device (no bundle serves it here).
package com.tuya.device.tiny.business.plug.api

import com.tuya.device.tiny.business.plug.api.bean.ThirdControlBean
import com.tuya.device.tiny.business.plug.api.callback.ITinyBusinessResultCallback
import com.tuya.smart.api.service.MicroService

abstract class AbsDevTinyBusinessService : MicroService() {
    abstract fun getThirdControlList(devId: String, callback: ITinyBusinessResultCallback<List<ThirdControlBean>>)
}
