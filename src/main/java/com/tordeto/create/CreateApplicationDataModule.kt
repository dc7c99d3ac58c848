/*
 * Binds RemoteConfig as one shared RemoteConfigFirebase built from a FirebaseRemoteConfig and a
 * Jackson ObjectMapper, both resolved from the Koin graph when the binding is first requested.
 */
package com.tordeto.create

import com.fasterxml.jackson.databind.ObjectMapper
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.tordeto.create.data.remote_config.RemoteConfig
import com.tordeto.create.data.remote_config.RemoteConfigFirebase

import org.koin.core.module.Module

internal object CreateApplicationDataModule : (Module) -> Unit {
    override fun invoke(module: Module) {
        module.apply {
            single<RemoteConfig> {
                val mapper: ObjectMapper = get()
                val config: FirebaseRemoteConfig = get()
                RemoteConfigFirebase(config, mapper)
            }
        }
    }
}
