/*
 * Creates the AnalyticsManagerImpl for Koin, handing it a UserPersistor and a FirebaseAnalytics
 * instance looked up in the given scope.
 */
package com.tordeto.create

import com.google.firebase.analytics.FirebaseAnalytics
import com.tordeto.create.data.storage.UserPersistor
import com.tordeto.create.domain.analytics.AnalyticsManager
import com.tordeto.create.domain.analytics.AnalyticsManagerImpl
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object AnalyticsManagerFactory : Function2<Scope, DefinitionParameters, AnalyticsManager> {
    /**
     * Constructor arguments go in this order, UserPersistor first and FirebaseAnalytics second;
     * definition parameters are not used.
     */
    override fun invoke(specificKoin: Scope, parameters: DefinitionParameters): AnalyticsManager = AnalyticsManagerImpl(
        specificKoin.get<UserPersistor>(qualifier = null, parameters = null),
        specificKoin.get<FirebaseAnalytics>(qualifier = null, parameters = null)
    )
}
