// Stands in for the offline-reminder bundle's service API (no bundle serves it here): whether a device
// supports the offline reminder, its state, the reminder text, and turning it on or off.
package com.tuya.smart.device.offlinereminder.usecase.api.service

import com.tuya.smart.api.service.MicroService
import com.tuya.smart.device.offlinereminder.usecase.api.callback.OfflineReminderCallBack

abstract class AbsDevOfflineReminderService : MicroService() {
    abstract fun isDeviceSupportOfflineReminder(devId: String, callback: OfflineReminderCallBack<Boolean>)
    abstract fun getDeviceOfflineReminderState(devId: String, callback: OfflineReminderCallBack<Boolean>)
    abstract fun getOffLineWarnText(callback: OfflineReminderCallBack<String>)
    abstract fun toggleDeviceOfflineReminder(devId: String, isWarn: Boolean, callback: OfflineReminderCallBack<Boolean>)
}
