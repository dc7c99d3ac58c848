// Stand-in for the vendor device bundle's entry point to its net-setting use case (the method the
// committed Hilt component implements).
package com.tuya.smart.device.net.usecase.api.di

import com.tuya.smart.device.net.usecase.api.usecase.INetSettingUsecase
import dagger.hilt.EntryPoint
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

@EntryPoint
@InstallIn(SingletonComponent::class)
interface NetSettingUsecaseEntryPoint {
    fun netSettingUsecasePoint(): INetSettingUsecase
}
