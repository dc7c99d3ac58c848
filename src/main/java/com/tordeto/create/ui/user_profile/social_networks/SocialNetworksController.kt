/*
 * Lists the configured social networks as tappable rows. The configuration from
 * GetConfigInteractor is observed as LiveData, repeats are skipped, and the networks are sorted by
 * order and inflated into the container. Tapping a row logs an AccountRssOpened analytics event
 * with the network's type and url, then opens that url with an ACTION_VIEW intent.
 */
package com.tordeto.create.ui.user_profile.social_networks

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.lifecycle.distinctUntilChanged
import com.ikohs.home.R
import com.arasthel.navigation.annotations.RegisterScreen
import com.tordeto.create.dev.databinding.ItemSocialNetworkBinding
import com.tordeto.create.domain.analytics.AnalyticsEvent
import com.tordeto.create.domain.analytics.AnalyticsManager
import com.tordeto.create.domain.config.ConfigInfo
import com.tordeto.create.extensions.asLiveData
import com.tordeto.create.dev.databinding.ControllerSocialNetworksBinding
import com.tordeto.create.ui.base.BaseFragment
import com.tordeto.create.ui.user_profile.icon
import com.tordeto.create.ui.user_profile.name
import com.tordeto.create.ui.user_profile.order
import com.tordeto.create.usecases.config.GetConfigInteractor
import com.tordeto.create.utils.viewBinding
import org.koin.core.KoinComponent
import org.koin.core.inject

@RegisterScreen(SocialNetworksScreen::class)
class SocialNetworksController : BaseFragment(R.layout.controller_social_networks), KoinComponent {
	private val binding by viewBinding(ControllerSocialNetworksBinding::bind)

	private val getConfigInteractor: GetConfigInteractor by inject()
	private val analyticsManager: AnalyticsManager by inject()

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)

		setNavigationTitle(
			binding.defaultToolbar.toolBar,
			R.string.create_user_profile_social_networks_title,
			true
		)
		// Observing with viewLifecycleOwner ties updates to the view's lifetime.
		// distinctUntilChanged drops a configuration equal to the previous one, so the rows are
		// not rebuilt without reason.
		getConfigInteractor.execute().asLiveData().distinctUntilChanged().observe(viewLifecycleOwner) { configuration ->
			val socialNetworks = configuration.socialNetworks
			setupSocialNetworks(socialNetworks.sortedBy { it.order })
		}
	}

	private fun setupSocialNetworks(socialNetworks: List<ConfigInfo.SocialNetworkInfo>) {
		val container = binding.container
		/* Clear previous items */
		val lastIndex = container.childCount - 1
		// Child 0 is kept and every later child is removed. For example, with 4 children,
		// lastIndex is 3 and indexes 1 to 3 go, so rows from an earlier configuration never pile
		// up.
		container.removeViews(1, lastIndex)

		val context = container.context

		socialNetworks.forEach { socialNetworkInfo ->

			val itemView = LayoutInflater.from(context).inflate(R.layout.item_social_network, container, false)
			val itemBinding = ItemSocialNetworkBinding.bind(itemView)
			itemBinding.rowTextView.text = socialNetworkInfo.name
			itemBinding.rowIconView.setImageDrawable(socialNetworkInfo.icon)
			// Each listener captures its own socialNetworkInfo, so a row always opens the network
			// it shows.
			itemView.setOnClickListener { openSocialNetwork(socialNetworkInfo) }
			container.addView(itemView)
		}
	}

	private fun openSocialNetwork(socialNetworkInfo: ConfigInfo.SocialNetworkInfo) {
		val event = AnalyticsEvent.AccountRssOpened(
			socialNetworkInfo.type,
			socialNetworkInfo.url
		)
		analyticsManager.log(event)
		// The event is logged before the activity check, so it is recorded even when activity is
		// null and nothing opens.
		activity?.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(socialNetworkInfo.url)))
	}
}
