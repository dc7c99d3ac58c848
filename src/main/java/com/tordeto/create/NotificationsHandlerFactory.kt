/*
 * Gives Koin a NotificationsHandlerImpl wired to the FirebaseMessaging instance registered in the
 * scope.
 */
package com.tordeto.create

import com.google.firebase.messaging.FirebaseMessaging
import com.tordeto.create.utils.NotificationsHandler
import com.tordeto.create.utils.NotificationsHandlerImpl
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object NotificationsHandlerFactory : Function2<Scope, DefinitionParameters, NotificationsHandler> {
    /**
     * FirebaseMessaging must itself be defined in the Koin graph, since it is fetched through the
     * scope rather than created here.
     */
    override fun invoke(specificKoin: Scope, parameters: DefinitionParameters): NotificationsHandler = NotificationsHandlerImpl(
        specificKoin.get<FirebaseMessaging>(qualifier = null, parameters = null)
    )
}
