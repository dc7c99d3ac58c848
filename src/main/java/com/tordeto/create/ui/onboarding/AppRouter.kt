/*
 * Picks the screen the app opens to and hands it to the activity navigator's reset.
 * setupInitialNavigation runs a fixed chain of checks: guest state, authentication, the permission
 * dialog, a loaded user, terms approval and the changelog. The first check that matches decides
 * the screen, so a guest skips all later checks. Main-screen routing then handles deep links.
 * Every screen goes out with a fade, either wrapped in MainScreenKey for sub-screens or in
 * ModalScreen for the update and error modals.
 */
package com.tordeto.create.ui.onboarding

import android.content.Intent

import com.arasthel.navigation.navigators.ActivityNavigator
import com.arasthel.navigation.navigators.activityOptions
import com.arasthel.navigation.navigators.fade
import com.tordeto.create.data.storage.UserPersistor
import com.tordeto.create.domain.session.SessionManager
import com.tordeto.create.ui.MainScreenKey
import com.tordeto.create.ui.base.ModalScreen
import com.tordeto.create.ui.base.ParcelableScreen
import com.tordeto.create.ui.changelog.Changelog
import com.tordeto.create.ui.error_screen.ErrorScreenKey
import com.tordeto.create.ui.error_screen.ErrorType
import com.tordeto.create.ui.main.MainScreen
import com.tordeto.create.ui.onboarding.initial_screen.InitialScreenKey
import com.tordeto.create.ui.onboarding.request_permissions.RequestPermissionsKey
import com.tordeto.create.ui.recipes.detail.RecipeDetailModalActivity
import com.tordeto.create.ui.splash.SplashKey
import com.tordeto.create.ui.update_alert.UpdateAlertScreen
import com.tordeto.create.ui.update_alert.UpdateAlertType
import com.tordeto.create.ui.views.LoadingHUD
import com.tordeto.create.usecases.config.NeedsTermsApprovalInteractor
import com.tordeto.create.utils.DeepLinkType

class AppRouter(
    private val navigator: ActivityNavigator,
    private val sessionManager: SessionManager,
    private val userPersistor: UserPersistor,
    private val needsTermsApprovalInteractor: NeedsTermsApprovalInteractor,
    private val changelog: Changelog,
) {

    fun setupInitialNavigation(
        deepLinkType: DeepLinkType? = null,
        isGuestLogin: Boolean = false,
        guestCountryId: String? = null,
    ) {
        // Hides any loading HUD before the next screen is chosen, so it does not stay over that
        // screen.
        LoadingHUD.hide()

        // The caller's flag or the session's stored guest state is enough to take the guest route.
        val isGuest = isGuestLogin || sessionManager.isGuestLogin()
        // Branch order is the priority: an authenticated user who has not dismissed the permission
        // dialog gets RequestPermissionsKey even if terms approval or the changelog would also
        // apply.
        when {
            // Only the guest route forwards guestCountryId; the final else branch leaves it null.
            isGuest -> navigateToMainSubScreen(deepLinkType, isGuest, guestCountryId)
            !sessionManager.isAuthenticated() -> navigateToInitialScreen(isGuest)
            !userPersistor.dismissedPermissionDialog -> navigateToSubScreen(RequestPermissionsKey)
            sessionManager.currentUser == null -> navigateToSubScreen(SplashKey(deepLinkType))
            // The terms check is reached only when the user is authenticated, the dialog is
            // dismissed and currentUser is set.
            needsTermsApprovalInteractor.checkOnce() -> showMandatoryUpdate(UpdateAlertType.TERMS_OR_PRIVACY)
            changelog.shouldShow() -> navigateToSubScreen(changelog.getFirstScreen())
            else -> navigateToMainSubScreen(deepLinkType)
        }
    }

    fun navigateToInitialScreen(isGuestLogin: Boolean) {
        navigateToSubScreen(InitialScreenKey(isGuestLogin))
    }

    private fun navigateToMainSubScreen(
        deepLinkType: DeepLinkType?,
        isGuestLogin: Boolean = false,
        guestCountryId: String? = null,
    ) {
        when (deepLinkType) {
            is DeepLinkType.Recipe -> {
                // With a live activity, the recipe link opens RecipeDetailModalActivity on top of
                // it under the "recipe_deeplink" extra, without resetting the stack.
                navigator.currentActivity?.let {
                    val intent = Intent(it, RecipeDetailModalActivity::class.java).apply {
                        putExtra("recipe_deeplink", deepLinkType)
                    }
                    it.startActivity(intent)
                }

                // Without a current activity, the recipe link is passed to MainScreen instead, so
                // it is not dropped.
                if (navigator.currentActivity == null) navigateToSubScreen(MainScreen(deepLinkType, isGuestLogin))
            }
            is DeepLinkType.Login, is DeepLinkType.Checkout,
            -> navigateToSubScreen(InitialScreenKey(isGuestLogin, deepLinkType))
            else -> {
                // The stored guest deep link is used only when no link came in, but it is cleared
                // whenever it exists. Example: incoming null with a stored link X routes to X and
                // clears it; incoming Y with a stored X routes to Y and still clears X.
                val updatedDeeplinkType = if (sessionManager.guestDeepLink != null) {
                    val deeplink = deepLinkType ?: sessionManager.guestDeepLink
                    sessionManager.resetGuestDeepLink()
                    deeplink
                } else {
                    deepLinkType
                }
                navigateToSubScreen(MainScreen(updatedDeeplinkType, isGuestLogin, guestCountryId))
            }
        }
    }

    /**
     * Sub-screens are wrapped in MainScreenKey with default intent flags, then passed to reset.
     */
    private fun navigateToSubScreen(screen: ParcelableScreen) = navigator.run {
        val instruction = activityOptions(fade(MainScreenKey(screen))) {
            useDefaultIntentFlags = true
        }
        reset(instruction)
    }

    /**
     * Modal screens skip activity options and get only the fade around ModalScreen.
     */
    private fun navigateToModal(screen: ParcelableScreen) = navigator.run {
        reset(fade(ModalScreen(screen)))
    }

    fun showMandatoryUpdate(type: UpdateAlertType) = navigateToModal(UpdateAlertScreen(type))

    fun showErrorScreen(error: ErrorType) = navigateToModal(ErrorScreenKey(error))
}
