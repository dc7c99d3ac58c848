// Stand-in for the vendor device bundle's entry point to its IO dispatcher (the method the committed
// Hilt component implements).
package com.tuya.smart.device.offlinereminder.usecase.api.di

import dagger.hilt.EntryPoint
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import kotlinx.coroutines.CoroutineDispatcher

@EntryPoint
@InstallIn(SingletonComponent::class)
interface DispatcherEntryPoint {
    fun ioDispatcherPoint(): CoroutineDispatcher
}
