// Stand-in for the vendor device bundle's Hilt module that provides the offline-reminder repository.
package com.tuya.smart.device.offlinereminder.data.provider

import com.tuya.smart.device.offlinereminder.data.OfflineBusiness
import com.tuya.smart.device.offlinereminder.data.OfflineReminderRepository
import com.tuya.smart.device.offlinereminder.usecase.api.repository.IOfflineReminderRepository
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton

@Module
@InstallIn(SingletonComponent::class)
class RepositoryProvider {

    @Singleton
    @Provides
    fun providerOfflineReminderRepository(business: OfflineBusiness): IOfflineReminderRepository =
        OfflineReminderRepository(business)
}
