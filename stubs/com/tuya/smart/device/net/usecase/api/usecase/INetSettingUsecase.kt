// Stand-in for the vendor device bundle's net-setting use case contract: the Hilt component binds it;
// no code in the repo calls a member of it.
package com.tuya.smart.device.net.usecase.api.usecase

interface INetSettingUsecase
