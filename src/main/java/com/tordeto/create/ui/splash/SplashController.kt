/*
 * Splash screen that starts a session refresh when the fragment attaches, then reacts to the view
 * model's state. The loading flag drives the progress bar. An error resets the state and shows the
 * error screen. A refreshed session resets the state and lets AppRouter choose the first
 * destination from the deep link type in the SplashKey this fragment was opened with.
 */
package com.tordeto.create.ui.splash

import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.view.View

import androidx.lifecycle.distinctUntilChanged
import androidx.lifecycle.map

import com.arasthel.navigation.annotations.RegisterScreen
import com.arasthel.navigation.utils.FragmentConverter
import com.ikohs.home.R
import com.tordeto.create.data.api.common.responses.APIResponseError
import com.tordeto.create.dev.databinding.ControllerSplashBinding
import com.tordeto.create.extensions.bind
import com.tordeto.create.extensions.filter
import com.tordeto.create.extensions.filterNotNull
import com.tordeto.create.extensions.isVisible
import com.tordeto.create.ui.base.BaseFragment
import com.tordeto.create.ui.error_screen.ErrorScreenController
import com.tordeto.create.ui.onboarding.AppRouter
import com.tordeto.create.utils.viewBinding

import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.KoinComponent
import org.koin.core.inject

@RegisterScreen(SplashKey::class)
class SplashController: BaseFragment(R.layout.controller_splash), KoinComponent {

    companion object {
        const val TAG = "SplashController"
    }

    private val appRouter: AppRouter by inject()
    private val binding by viewBinding(ControllerSplashBinding::bind)
    private val viewModel: SplashViewModel by viewModel()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        activity?.window?.navigationBarColor = Color.BLACK

        // Progress bar
        binding.splashProgressBar.bind.isVisible.to(
            viewModel.state.map { it.isLoading }.distinctUntilChanged(),
            viewLifecycleOwner
        )

        // Error observable
        viewModel.state.map { it.error.consume() }.distinctUntilChanged()
            .filterNotNull().observe(viewLifecycleOwner) { error ->
                viewModel.dispatch(SplashScreen.Action.Reset)
                // Reset is dispatched before this check, so a mandatory-update error still resets
                // the state but never opens the error screen.
                if (error is APIResponseError && error.isMandatoryAppUpdateError) return@observe
                ErrorScreenController.show(error)
            }

        // Refreshed observable
        viewModel.state.map { it.sessionRefreshed }.distinctUntilChanged()
            .filter { it }.observe(viewLifecycleOwner) {
                // Because of distinctUntilChanged and filter, this runs only when sessionRefreshed
                // changes to true: false then true fires once, while a repeated true does not.
                viewModel.dispatch(SplashScreen.Action.Reset)
                // FragmentConverter rebuilds this fragment's SplashKey to read its deepLinkType,
                // which may be null.
                appRouter.setupInitialNavigation(
                    (FragmentConverter(SplashKey::class.java, this::class.java).getScreen(this) as SplashKey).deepLinkType
                )
            }
    }

    /**
     * The refresh is dispatched before any view exists; LiveData delivers the latest state once
     * onViewCreated starts observing.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)

        // Get session refresh on attach
        viewModel.dispatch(SplashScreen.Action.RefreshSession)
    }
}
