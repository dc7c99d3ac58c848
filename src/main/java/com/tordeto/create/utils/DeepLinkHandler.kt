package com.tordeto.create.utils

import android.net.Uri

import com.tordeto.create.domain.config.ConfigInfo
import com.tordeto.create.domain.session.SessionManager
import com.tordeto.create.ui.onboarding.AppRouter
import com.tordeto.create.usecases.config.GetConfigInteractor
import com.tordeto.create.usecases.config.GetUserProfileWebSectionsInteractor

import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.take
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking

import org.koin.core.KoinComponent

class DeepLinkHandler(
    private val sessionManager: SessionManager,
    private val appRouter: AppRouter,
    private val getConfigInteractor: GetConfigInteractor,
    private val getUserProfileWebSectionsInteractor: GetUserProfileWebSectionsInteractor
) : KoinComponent {

    @Volatile
    protected var configInfo: ConfigInfo? = null
    @Volatile
    protected var userProfileWebSections: Map<String, Map<String, String>> = runBlocking { getUserProfileWebSectionsInteractor.execute() }

    init {
        // Runs once per instance on GlobalScope, outliving any screen; until it finishes, parsing
        // sees null config and the web sections read when the handler was built.
        GlobalScope.launch {
            // Only the first config emission is read; later config changes never reach this
            // handler.
            configInfo = getConfigInteractor.execute().take(1).first()
            userProfileWebSections = getUserProfileWebSectionsInteractor.execute()
        }
    }

    /**
     * Handles a deep link URI by determining its type and navigating to the appropriate destination.
     * Supports both authenticated and guest user flows.
     *
     * For checkout deeplinks in the guest flow, stores the deeplink in the session manager.
     *
     * @param uri The URI to handle
     * @param isGuestLogin If true, the link is handled as part of a guest login
     */
    fun handle(uri: Uri, isGuestLogin: Boolean = false) {
        // True when the caller flags a guest login or the session already is one.
        val isGuestFlow = isGuestLogin || sessionManager.isGuestLogin()

        // For non-authenticated users who are not in guest flow, show login screen
        if (!sessionManager.isAuthenticated() && !isGuestFlow) {
            // The link is neither parsed nor stored on this path.
            appRouter.setupInitialNavigation()
            return
        }

        val deepLinkType = DeepLinkType.fromURL(
            uri,
            configInfo,
            sessionManager.isAuthenticated(),
            userProfileWebSections
        )

        // If we couldn't parse the deep link, return without navigating
        if (deepLinkType == null) {
            return
        }

        // For guest users with checkout deeplinks, store the guest deeplink
        if (isGuestFlow && deepLinkType is DeepLinkType.Checkout) {
            // Store the guest-validated deep link type, not the original type
            // Try to parse the URI again to get the guest-validated deep link type
            // If that fails, store the original type
            val guestDeepLinkType = DeepLinkType.fromURL(
                deepLinkType.uri,
                null, // Don't validate against configInfo for guest users
                sessionManager.isAuthenticated(),
                emptyMap()
            ) ?: deepLinkType // Use original type as fallback if re-parsing fails

            // Only checkout links are stored for guests; other types just navigate.
            sessionManager.storeGuestDeepLink(guestDeepLinkType)
        }
        // Navigation gets the first-parsed type, and the caller's isGuestLogin rather than
        // isGuestFlow.
        appRouter.setupInitialNavigation(deepLinkType, isGuestLogin = isGuestLogin)
    }

    /**
     * Checks if a URI represents a checkout deep link.
     * Uses the same validation logic as handle() to ensure consistency.
     *
     * @param uri The URI to check
     * @return true if the URI represents a checkout deep link, false otherwise
     */
    fun isCheckoutDeepLinkType(uri: Uri): Boolean {
        val deepLinkType = DeepLinkType.fromURL(
            uri,
            configInfo,
            sessionManager.isAuthenticated(),
            userProfileWebSections
        )
        // Unlike handle(), no authentication or guest check precedes parsing, so this can be true
        // for signed-out users.
        return deepLinkType is DeepLinkType.Checkout
    }
}
