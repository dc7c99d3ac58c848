/*
 * Creates the remote home data source by combining the Tuya home manager wrapper and the home
 * member wrapper. Both are resolved from a Koin scope.
 */
package com.tordeto.create

import com.tordeto.create.domain.homes.RemoteHomeDataSource
import com.tordeto.create.domain.homes.RemoteHomeDataSourceImpl
import com.tordeto.create.tuya.TuyaHomeManagerWrapper
import com.tordeto.create.tuya.TuyaHomeMemberWrapper
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

/**
 * The arguments are positional, so their order must match the implementation's constructor: the
 * manager wrapper first, then the member wrapper.
 */
val RemoteHomeDataSourceFactory: (Scope, DefinitionParameters) -> RemoteHomeDataSource = { scope, _ ->
    RemoteHomeDataSourceImpl(
        scope.get<TuyaHomeManagerWrapper>(),
        scope.get<TuyaHomeMemberWrapper>()
    )
}
