// Stand-in for the vendor device bundle's Hilt module that provides the offline-reminder use case.
package com.tuya.smart.device.offlinereminder.usecase.provider

import com.tuya.smart.device.offlinereminder.usecase.DevOfflineReminderUsecase
import com.tuya.smart.device.offlinereminder.usecase.api.repository.IOfflineReminderRepository
import com.tuya.smart.device.offlinereminder.usecase.api.usecase.IDevOfflineReminderUsecase
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton

@Module
@InstallIn(SingletonComponent::class)
class UsecaseProvider {

    @Singleton
    @Provides
    fun providerOfflineReminderUsecase(repository: IOfflineReminderRepository): IDevOfflineReminderUsecase =
        DevOfflineReminderUsecase(repository)
}
