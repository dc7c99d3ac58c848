// Stand-in for the vendor device bundle's entry point to its offline-reminder use case (the method the
// committed Hilt component implements).
package com.tuya.smart.device.offlinereminder.usecase.api.di

import com.tuya.smart.device.offlinereminder.usecase.api.usecase.IDevOfflineReminderUsecase
import dagger.hilt.EntryPoint
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

@EntryPoint
@InstallIn(SingletonComponent::class)
interface OfflineReminderEntryPoint {
    fun offlineReminderEntryPoint(): IDevOfflineReminderUsecase
}
