/*
 * Shows an analytics switch on a web-view based screen and connects it to the view model. When the
 * view is created it asks for the stored permission, and each tap on the switch dispatches a
 * toggle. The switch's checked state then follows the view model's state.
 */
package com.tordeto.create.ui.user_profile.about_app.analytics

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.distinctUntilChanged
import androidx.lifecycle.map
import com.arasthel.navigation.annotations.RegisterScreen
import com.ikohs.home.R
import com.tordeto.create.dev.databinding.ControllerAnalyticsPermissionBinding
import com.tordeto.create.ui.user_profile.about_app.WebViewController
import org.koin.androidx.viewmodel.ext.android.viewModel

@RegisterScreen(AnalyticsPermissionScreen::class)
class AnalyticsPermissionController : WebViewController() {

    private val viewModel: AnalyticsPermissionViewModel by viewModel()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.controller_analytics_permission, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = ControllerAnalyticsPermissionBinding.bind(view)

        // Loads the stored value right away, so the switch shows it instead of the initial
        // disabled state.
        viewModel.dispatch(AnalyticsPermission.Action.GetPermission)
        binding.analyticsSwitch.setOnClickListener {
            viewModel.dispatch(AnalyticsPermission.Action.TogglePermission)
        }

        // distinctUntilChanged drops emissions that repeat the previous flag, so the switch is
        // only set again when the value differs from the last one seen.
        viewModel.state
            .map { it.isAnalyticsEnabled }
            .distinctUntilChanged()
            .observe(viewLifecycleOwner) { binding.analyticsSwitch.isChecked = it }
    }
}
