/*
 * Fragment for the initial onboarding screen, driven by InitialScreenViewModel's state LiveData.
 * Button taps dispatch NavigationChanged actions to the view model. Three observers on the state
 * then show or hide the loading HUD, push the matching screen, and show an error screen. The
 * screen key, read back through FragmentConverter, decides whether the guest button is visible and
 * supplies the isGuestLogin flag for every next screen.
 */
package com.tordeto.create.ui.onboarding.initial_screen

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.lifecycle.distinctUntilChanged
import androidx.lifecycle.map
import com.arasthel.navigation.annotations.RegisterScreen
import com.arasthel.navigation.navigators.vertical
import com.arasthel.navigation.utils.FragmentConverter
import com.ikohs.home.R
import com.tordeto.create.data.api.common.responses.APIResponseError
import com.tordeto.create.dev.databinding.FragmentInitialScreenBinding
import com.tordeto.create.domain.analytics.AnalyticsEvent
import com.tordeto.create.domain.analytics.AnalyticsManager
import com.tordeto.create.extensions.filterNotNull
import com.tordeto.create.ui.base.BaseFragment
import com.tordeto.create.ui.base.ParcelableScreen
import com.tordeto.create.ui.error_screen.ErrorScreenController
import com.tordeto.create.ui.onboarding.guest_login.GuestLoginScreen
import com.tordeto.create.ui.onboarding.login.LoginScreen
import com.tordeto.create.ui.onboarding.register.RegisterScreenKey
import com.tordeto.create.ui.views.LoadingHUD
import com.tordeto.create.utils.CrashlyticsWrapper
import com.tordeto.create.utils.DeepLinkType
import com.tordeto.create.utils.ResourcesWrapper
import com.tordeto.create.utils.viewBinding
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.KoinComponent
import org.koin.core.inject

@RegisterScreen(InitialScreenKey::class)
class InitialScreenController : BaseFragment(R.layout.fragment_initial_screen), KoinComponent {

    private val binding by viewBinding(FragmentInitialScreenBinding::bind)
    private val viewModel by viewModel<InitialScreenViewModel>()
    private val analyticsManager by inject<AnalyticsManager>()

    override fun onViewCreated(view: View, savedViewState: Bundle?) {
        super.onViewCreated(view, savedViewState)

        // Sets the system navigation bar colour only while attached to an activity; skipped when
        // activity is null.
        activity?.let {
            it.window?.navigationBarColor = it.getColor(android.R.color.background_light)
        }

        // Built from an HTML string resource so its markup renders as styled text.
        val welcomeMessage: CharSequence = ResourcesWrapper.fromHtml(R.string.create_onboarding_advertisment_new_acount, 0)
        binding.initialScreenMessageView.text = welcomeMessage

        setupUserInteraction()
        setupBindings(view.context)
    }

    override fun onResume() {
        super.onResume()
    }

    // The key this screen was opened with
    private fun screenKey(): InitialScreenKey =
        FragmentConverter(InitialScreenKey::class.java, javaClass).getScreen(this)

    private fun setupUserInteraction() {
        binding.openLoginButton.apply {
            setOnClickListener {
                viewModel.dispatch(InitialScreen.Action.NavigationChanged(InitialScreen.Navigation.LOGIN))
            }
        }

        binding.openRegisterButton.apply {
            setOnClickListener {
                viewModel.dispatch(InitialScreen.Action.NavigationChanged(InitialScreen.Navigation.REGISTER))
            }
        }

        binding.openGuestButton.apply {
            setOnClickListener {
                viewModel.dispatch(InitialScreen.Action.NavigationChanged(InitialScreen.Navigation.GUEST))
            }

            // Guest entry is hidden when the screen was opened from a checkout deep link, and
            // shown for any other comingFrom value.
            val isFromCheckout = screenKey().comingFrom is DeepLinkType.Checkout
            visibility = if (isFromCheckout) View.GONE else View.VISIBLE
        }
    }

    private fun setupBindings(context: Context) {
        // distinctUntilChanged keeps consecutive states with the same isLoading value from showing
        // or hiding the HUD again.
        viewModel.state
            .map { it.isLoading }
            .distinctUntilChanged()
            .observe(viewLifecycleOwner) { isLoading ->
                if (isLoading) {
                    LoadingHUD.show(context, context.getString(R.string.create_loading), delay = 50L)
                } else {
                    LoadingHUD.hide()
                }
            }

        // Null navigation is dropped; with no distinctUntilChanged here, each state emission
        // carrying a non-null navigation calls navigateTo.
        viewModel.state
            .map { it.navigation }
            .filterNotNull()
            .observe(viewLifecycleOwner) {
                navigateTo(it)
            }

        viewModel.state
            .map { it.error }
            .filterNotNull()
            .observe(viewLifecycleOwner) { throwable ->
                if (activity == null) return@observe
                ErrorScreenController.show(throwable)
                // Reporting is skipped only for an APIResponseError with errorCode 2000; any other
                // code, or any other Throwable, is logged to analytics and recorded in
                // Crashlytics.
                if (throwable !is APIResponseError || throwable.errorCode != 2000) {
                    analyticsManager.log(AnalyticsEvent.NetworkError)
                    CrashlyticsWrapper.recordException(NetworkError("network_error"))
                }
            }
    }

    private fun navigateTo(navigation: InitialScreen.Navigation) {
        // The when is exhaustive over the enum, so a new Navigation value needs a matching screen
        // here.
        val screen: ParcelableScreen = when (navigation) {
            // Each target receives this screen's isGuestLogin flag.
            InitialScreen.Navigation.LOGIN -> LoginScreen(screenKey().isGuestLogin)
            InitialScreen.Navigation.REGISTER -> RegisterScreenKey(screenKey().isGuestLogin)
            InitialScreen.Navigation.GUEST -> GuestLoginScreen(screenKey().isGuestLogin)
        }
        // If there is no parent navigator, nothing is pushed.
        parentNavigator?.push(vertical(screen))
    }
}
