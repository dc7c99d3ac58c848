/*
 * Creates a NotificationsConfigViewModel for Koin, resolving both of its constructor arguments
 * from the given scope by type.
 */
package com.tordeto.create

import com.tordeto.create.ui.user_profile.notifications.NotificationsConfigViewModel

import kotlin.jvm.functions.Function2

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object NotificationsConfigViewModelDefinition :
    Function2<Scope, DefinitionParameters, NotificationsConfigViewModel> {
    /**
     * Definition parameters are not used.
     */
    override fun invoke(factory: Scope, parameters: DefinitionParameters) =
        NotificationsConfigViewModel(factory.get(), factory.get())
}
