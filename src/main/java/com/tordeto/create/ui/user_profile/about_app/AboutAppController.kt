/*
 * Builds the About section as a list assembled in code. It first empties the list container, then
 * appends three tappable rows for terms, privacy and compliance, followed by a version row, in
 * that order. Each tappable row comes from createNavigationItemView and pushes a screen onto
 * parentNavigator with a horizontal transition. The terms and privacy rows also log an analytics
 * event when tapped.
 */
package com.tordeto.create.ui.user_profile.about_app

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.arasthel.navigation.annotations.RegisterScreen
import com.arasthel.navigation.navigators.horizontal
import com.ikohs.home.R
import com.tordeto.create.dev.databinding.ControllerAboutAppBinding
import com.tordeto.create.dev.databinding.ItemUserProfileSimpleBinding
import com.tordeto.create.dev.databinding.ItemUserProfileValueBinding
import com.tordeto.create.domain.analytics.AnalyticsEvent
import com.tordeto.create.domain.analytics.AnalyticsManager
import com.tordeto.create.ui.base.BaseFragment
import com.tordeto.create.ui.user_profile.about_app.analytics.AnalyticsPermissionScreen
import com.tordeto.create.ui.user_profile.about_app.compliance.CompliancePolicyScreen
import com.tordeto.create.utils.viewBinding
import org.koin.android.ext.android.inject

@RegisterScreen(AboutAppScreen::class)
class AboutAppController : BaseFragment(R.layout.controller_about_app) {

    private val binding by viewBinding(ControllerAboutAppBinding::bind)
    /**
     * Resolved from Koin lazily, on first access inside a click handler, not when the fragment is
     * created.
     */
    private val analyticsManager by inject<AnalyticsManager>()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.defaultToolbar.toolBar.setNavigationTitle(R.string.create_user_profile_about_section,
            enableBackButton = true)
        // Drops any children the container already holds, so it contains only the four rows added
        // below.
        binding.listContainer.removeAllViews()

        val context = view.context

        binding.listContainer.addView(createNavigationItemView(context,
            binding.listContainer,
            R.string.create_terms_reference).apply {
            setOnClickListener {
                // parentNavigator is nullable. When it is null nothing is pushed, but the
                // analytics event on the next line is still logged.
                parentNavigator?.push(horizontal(
                    WebViewScreen(WebViewContent.TERMS_AND_CONDITIONS)))
                analyticsManager.log(AnalyticsEvent.AccountTermsServicePageView)
            }
        })

        binding.listContainer.addView(createNavigationItemView(context,
            binding.listContainer,
            R.string.create_privacy_policy_reference).apply {
            setOnClickListener {
                // This row shows privacy text, but it opens the analytics permission screen rather
                // than a WebViewScreen.
                parentNavigator?.push(horizontal(AnalyticsPermissionScreen))
                analyticsManager.log(AnalyticsEvent.AccountPrivacyPolicyPageView)
            }
        })

        binding.listContainer.addView(createNavigationItemView(context,
            binding.listContainer,
            R.string.create_compliance_policy_reference).apply {
            setOnClickListener {
                parentNavigator?.push(horizontal(CompliancePolicyScreen))
            }
        })

        // Inflated inline instead of through createNavigationItemView because this row uses a
        // different layout that has a second text view for the value.
        binding.listContainer.addView(LayoutInflater.from(view.context)
            .inflate(R.layout.item_user_profile_value, binding.listContainer, false).apply {
                ItemUserProfileValueBinding.bind(this).apply {
                    rowTextView.setText(R.string.create_user_profile_current_version)
                    rowValueTextView.text = "4.14.5"
                }
            })
    }

    /**
     * Inflates with attachToRoot false, so the row receives the parent's layout params without
     * being attached. The caller must add the view itself, as onViewCreated does for each row.
     */
    private fun createNavigationItemView(context: Context, parent: ViewGroup, resId: Int): View =
        LayoutInflater.from(context).inflate(R.layout.item_user_profile_simple, parent, false)
            .apply {
                ItemUserProfileSimpleBinding.bind(this).apply {
                    rowTextView.setText(resId)
                }
            }
}
