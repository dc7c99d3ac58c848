/*
 * Wraps the Tuya SDK's home manager in TuyaHomeManagerWrapperImpl, so the rest of the code depends
 * on the wrapper interface.
 */
package com.tordeto.create

import com.tordeto.create.tuya.TuyaHomeManagerWrapper
import com.tordeto.create.tuya.TuyaHomeManagerWrapperImpl
import com.tuya.smart.home.sdk.TuyaHomeSdk
import com.tuya.smart.home.sdk.api.ITuyaHomeManager
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

/**
 * Nothing comes from the scope. The manager is fetched through TuyaHomeSdk's static accessor when
 * this definition is resolved.
 */
val TuyaHomeManagerWrapperFactory: (Scope, DefinitionParameters) -> TuyaHomeManagerWrapper = { _, _ ->
    val homeManager: ITuyaHomeManager = TuyaHomeSdk.getHomeManagerInstance()
    TuyaHomeManagerWrapperImpl(homeManager)
}
