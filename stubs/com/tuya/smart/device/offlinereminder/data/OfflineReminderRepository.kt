// Stand-in for the vendor device bundle's offline-reminder repository over its business.
package com.tuya.smart.device.offlinereminder.data

import com.tuya.smart.device.offlinereminder.usecase.api.repository.IOfflineReminderRepository

class OfflineReminderRepository(private val business: OfflineBusiness) : IOfflineReminderRepository
