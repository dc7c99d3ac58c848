/*
 * Fills the compliance policy screen once its view exists. It sets the toolbar title, the heading,
 * the description and an underlined link label. It then reads the policy address from remote
 * config and opens it with a view intent when the label is tapped.
 */
package com.tordeto.create.ui.user_profile.about_app.compliance

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.style.UnderlineSpan
import android.view.View
import com.arasthel.navigation.annotations.RegisterScreen
import com.ikohs.home.R
import com.tordeto.create.data.remote_config.RemoteConfig
import com.tordeto.create.dev.databinding.ControllerCompliancePolicyBinding
import com.tordeto.create.ui.base.BaseFragment
import com.tordeto.create.utils.ResourcesWrapper
import com.tordeto.create.utils.viewBinding
import kotlinx.coroutines.runBlocking
import org.koin.core.inject

/**
 * Controller to manage the compliance policy screen.
 */
@RegisterScreen(CompliancePolicyScreen::class)
internal class CompliancePolicyController :
    BaseFragment(R.layout.controller_compliance_policy) {

    private val binding by viewBinding(ControllerCompliancePolicyBinding::bind)

    private val remoteConfig: RemoteConfig by inject()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val toolBar = binding.defaultToolbar.toolBar
        setNavigationTitle(toolBar, R.string.create_compliance_policy_reference, true)

        binding.compliancePolicyTitle.text =
            ResourcesWrapper.getString(R.string.create_compliance_policy_reference)
        binding.compliancePolicyDescription.text =
            ResourcesWrapper.getString(R.string.create_compliance_policy_description)

        val link = ResourcesWrapper.getString(R.string.create_compliance_policy_link_text)
        val spannableString = SpannableStringBuilder(link)
        // The underline covers the whole text, from 0 to its length, with no flags, so the label
        // looks like a link.
        spannableString.setSpan(UnderlineSpan(), 0, link.length, 0)
        binding.compliancePolicyActionLabel.text = spannableString

        // runBlocking holds onViewCreated until the address arrives, and the click listener keeps
        // that single value for as long as the view exists.
        val compliancePolicyUri = runBlocking {
            remoteConfig.getCompliancePolicyURL()
        }
        binding.compliancePolicyActionLabel.setOnClickListener {
            val intent =
                Intent(Intent.ACTION_VIEW, Uri.parse(compliancePolicyUri))
            // If the fragment has no activity at tap time, the safe call skips the launch and the
            // tap does nothing.
            activity?.startActivity(intent)
        }
    }
}
