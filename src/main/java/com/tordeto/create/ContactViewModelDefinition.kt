/*
 * Creates a ContactViewModel from a Koin Scope, resolving each of its three constructor arguments
 * from that scope by type.
 */
package com.tordeto.create

import com.tordeto.create.ui.user_profile.contact.ContactViewModel

import kotlin.jvm.functions.Function2

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object ContactViewModelDefinition : Function2<Scope, DefinitionParameters, ContactViewModel> {
    /**
     * Definition parameters go unused.
     */
    override fun invoke(factory: Scope, parameters: DefinitionParameters) =
        ContactViewModel(factory.get(), factory.get(), factory.get())
}
