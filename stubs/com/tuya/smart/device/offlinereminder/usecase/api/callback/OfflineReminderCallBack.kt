// Stands in for the offline-reminder bundle's callback API.
package com.tuya.smart.device.offlinereminder.usecase.api.callback

interface OfflineReminderCallBack<T> {
    fun onReceivedData(data: T)
    fun onError(exception: Exception)
}
