/*
 * Wraps the Tuya SDK's home member API in TuyaHomeMemberWrapperImpl for injection through the
 * wrapper interface.
 */
package com.tordeto.create

import com.tordeto.create.tuya.TuyaHomeMemberWrapper
import com.tordeto.create.tuya.TuyaHomeMemberWrapperImpl
import com.tuya.smart.home.sdk.TuyaHomeSdk
import com.tuya.smart.home.sdk.api.ITuyaHomeMember
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

/**
 * Both the scope and the parameters are ignored. The member API is obtained from TuyaHomeSdk each
 * time this definition runs.
 */
val TuyaHomeMemberWrapperFactory: (Scope, DefinitionParameters) -> TuyaHomeMemberWrapper = { _, _ ->
    val homeMember: ITuyaHomeMember = TuyaHomeSdk.getMemberInstance()
    TuyaHomeMemberWrapperImpl(homeMember)
}
