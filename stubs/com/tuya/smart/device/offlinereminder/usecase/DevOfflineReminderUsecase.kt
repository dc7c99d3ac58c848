// Stand-in for the vendor device bundle's offline-reminder use case over its repository.
package com.tuya.smart.device.offlinereminder.usecase

import com.tuya.smart.device.offlinereminder.usecase.api.repository.IOfflineReminderRepository
import com.tuya.smart.device.offlinereminder.usecase.api.usecase.IDevOfflineReminderUsecase

class DevOfflineReminderUsecase(private val repository: IOfflineReminderRepository) : IDevOfflineReminderUsecase
