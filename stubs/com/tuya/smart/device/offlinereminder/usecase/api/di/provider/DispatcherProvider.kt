// Stand-in for the vendor device bundle's Hilt module that provides its IO dispatcher.
package com.tuya.smart.device.offlinereminder.usecase.api.di.provider

import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

@Module
@InstallIn(SingletonComponent::class)
class DispatcherProvider {

    @Singleton
    @Provides
    fun providerIoDispatcher(): CoroutineDispatcher = Dispatchers.IO
}
