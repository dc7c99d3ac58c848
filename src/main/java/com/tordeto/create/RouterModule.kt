/*
 * Registers a new AppRouter per lookup and one shared DeepLinkHandler.
 */
package com.tordeto.create

import com.tordeto.create.ui.onboarding.AppRouter
import com.tordeto.create.utils.DeepLinkHandler
import org.koin.dsl.module

val routerModule = module {
    factory { AppRouter(get()) }

    single { DeepLinkHandler() }
}
