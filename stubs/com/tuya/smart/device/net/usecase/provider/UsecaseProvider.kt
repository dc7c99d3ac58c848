// Stand-in for the vendor device bundle's Hilt module that provides the net-setting use case.
package com.tuya.smart.device.net.usecase.provider

import com.tuya.smart.device.net.usecase.api.usecase.INetSettingUsecase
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
    fun providerNetSettingUsecase(): INetSettingUsecase = object : INetSettingUsecase {}
}
