/*
 * Shows a contact screen whose bottom container holds one of four detail layouts, picked from the
 * observed view-model state: Typeform options for the user's country, a phone-and-email panel, a
 * list of social networks, or an email-type picker. Each render first removes the views the
 * previous render added, using subViewLoaded and renderedViewsStart, and then adds the new layout.
 * Taps go to shared helpers that log an analytics event and then open a dialer, an email chooser,
 * a browser intent or a pushed web-view screen. In the Typeform layout, the alpha of an overlay
 * and a contact container both drives their fade animation and decides which taps take effect.
 */
package com.tordeto.create.ui.user_profile.contact

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.distinctUntilChanged
import androidx.lifecycle.map
import com.arasthel.navigation.annotations.RegisterScreen
import com.arasthel.navigation.navigators.horizontal
import com.ikohs.home.R
import com.tordeto.create.dev.databinding.ControllerContactBinding
import com.tordeto.create.dev.databinding.ControllerDetailContactCallOrEmailBinding
import com.tordeto.create.dev.databinding.ControllerDetailContactOnlyEmailsBinding
import com.tordeto.create.dev.databinding.ControllerDetailContactTypeformCallBinding
import com.tordeto.create.dev.databinding.ItemContactSocialNetworkBinding
import com.tordeto.create.dev.databinding.ItemUserProfileSimpleBinding
import com.tordeto.create.domain.analytics.AnalyticsEvent
import com.tordeto.create.domain.analytics.AnalyticsManager
import com.tordeto.create.domain.config.ConfigInfo
import com.tordeto.create.domain.config.TypeformConfigMapping
import com.tordeto.create.extensions.filter
import com.tordeto.create.ui.base.BaseFragment
import com.tordeto.create.ui.user_profile.icon
import com.tordeto.create.ui.user_profile.name
import com.tordeto.create.ui.user_profile.order
import com.tordeto.create.ui.user_profile.about_app.WebViewContent
import com.tordeto.create.ui.user_profile.about_app.WebViewScreen
import com.tordeto.create.utils.ResourcesWrapper
import com.tordeto.create.utils.SimpleAnimatorListener
import com.tordeto.create.utils.viewBinding
import java.util.Locale
import kotlinx.coroutines.cancel
import org.koin.android.ext.android.inject

@RegisterScreen(screenType = ContactScreenKey::class)
class ContactController : BaseFragment(R.layout.controller_contact) {
	/**
	 * Set to true once a render has added its views, so the next render knows it must remove them
	 * first.
	 */
	private var subViewLoaded = false
	/**
	 * Index in bottomContainer where the current render's views begin; children before it belong
	 * to the base layout and stay. Example: with 2 base children and 1 added view, the next render
	 * removes 3 - 2 = 1 view starting at index 2.
	 */
	private var renderedViewsStart = 0

	private val binding by viewBinding(ControllerContactBinding::bind)
	private val viewModel: ContactViewModel by inject()
	private val analyticsManager: AnalyticsManager by inject()

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)
		// A new view (e.g. back from a contact form) holds no detail view yet.
		subViewLoaded = false
		binding.toolBar.apply { setNavigationTitle(R.string.create_contact_title, true) }
		// Renders happen only for states that carry contact info or social networks, and
		// distinctUntilChanged skips re-rendering an equal state.
		viewModel.state
			.map { it }
			.distinctUntilChanged()
			.filter { it.contactInfo != null || it.socialNetworks != null }
			.observe(viewLifecycleOwner) { state ->
				val contactInfo = state.contactInfo
				val socialNetworks = state.socialNetworks
				val typeformConfig = state.typeformConfig
				val userSession = state.userSession

				// Replace the previously inflated detail view
				if (subViewLoaded)
					// Every view the previous render added to the bottom container is removed.
					binding.bottomContainer.removeViews(
						renderedViewsStart,
						binding.bottomContainer.childCount - renderedViewsStart
					)
				// This is read after the removal, so it counts only the children that no render
				// added.
				renderedViewsStart = binding.bottomContainer.childCount

				val typeformOpts =
					typeformConfig(typeformConfig, userSession?.country)

				// The branch order sets the priority, and Typeform wins whenever the country has
				// any options. Example: with the phone disabled, two emails and social networks
				// present, the second branch fails (2 != 1) and so does the third (emails not
				// empty), so the email picker is shown with both emails. When contactInfo is null
				// and social networks are also null, the picker is shown empty.
				when {
					typeformOpts.isNotEmpty() -> setupLayoutWithTypeformConfig(
						typeformOpts,
						contactInfo
					)
					contactInfo != null && (contactInfo.isPhoneEnabled || contactInfo.emails.size == 1) -> setupLayoutWithPhoneAndMaybeEmails(
						contactInfo
					)
					// Networks are shown in ascending order value, not in the order they were
					// received.
					socialNetworks != null && (contactInfo == null || contactInfo.emails.isEmpty()) -> setupLayoutWithSocialNetworks(
						socialNetworks.sortedBy { it.order })
					else -> setupLayoutWithOnlySeveralEmails(contactInfo?.emails ?: emptyList())
				}

				subViewLoaded = true
			}

	}

	@Suppress("MemberVisibilityCanBePrivate")
	enum class TypeformConfigKey {
		MODIFY_ORDER,
		CANCEL_ORDER,
		RETURN_ORDER,
		REPORT_ISSUE,
		ISSUE_STATUS,
		FIND_MY_ORDER;

		/**
		 * Must equal TypeformConfigMapping.key exactly; config entries whose key matches no
		 * constant are skipped when the list is built.
		 */
		val keyValue: String
			get() = when (this) {
				MODIFY_ORDER -> "modifyOrder"
				CANCEL_ORDER -> "cancelOrder"
				RETURN_ORDER -> "returnOrder"
				REPORT_ISSUE -> "reportIssue"
				ISSUE_STATUS -> "issueStatus"
				FIND_MY_ORDER -> "findMyOrder"
			}

		/**
		 * The string is looked up again on every access rather than cached.
		 */
		val translation: String
			get() = when (this) {
				MODIFY_ORDER -> R.string.create_contact_typeform_opt_modifyOrder
				CANCEL_ORDER -> R.string.create_contact_typeform_opt_cancelOrder
				RETURN_ORDER -> R.string.create_contact_typeform_opt_returnOrder
				REPORT_ISSUE -> R.string.create_contact_typeform_opt_reportIssue
				ISSUE_STATUS -> R.string.create_contact_typeform_opt_issueStatus
				FIND_MY_ORDER -> R.string.create_contact_typeform_opt_findMyOrder
			}.let { ResourcesWrapper.getString(it) }
	}

	// Typeform options are keyed by lowercase country code
	private fun typeformConfig(
		typeformConfig: Map<String, List<TypeformConfigMapping>>?,
		country: String?
	): List<TypeformConfigMapping> =
		if (typeformConfig == null || country == null) emptyList() else typeformConfig[country.toLowerCase(
			Locale.ROOT
		)]
			?: emptyList()

	/**
	 * Returns early without adding anything if the list layout does not inflate to a ViewGroup.
	 * Otherwise it adds the options list, then a "need help" row that opens the contact overlay,
	 * fills the overlay's schedule and phone texts, and wires its close and call buttons.
	 */
	private fun setupLayoutWithTypeformConfig(
		typeformConfig: List<TypeformConfigMapping>,
		contactInfo: ConfigInfo.ContactInfo?
	) {
		val inflater = LayoutInflater.from(requireContext())

		val optionsList = inflater.inflate(
			R.layout.controller_detail_contact_typeform_list,
			binding.bottomContainer,
			false
		) as? ViewGroup
			?: return

		binding.contactTitleTextView.text =
			ResourcesWrapper.getString(R.string.create_contact_typeform_title)

		binding.bottomContainer.addView(optionsList)

		// The index is the position in the full config list, so the separator is hidden only on
		// the row built from the list's final entry.
		typeformConfig.forEachIndexed { index, typeformOpt ->
			val typeformConfigKey =
				TypeformConfigKey.values().firstOrNull { it.keyValue == typeformOpt.key }
					?: return@forEachIndexed

			if (typeformOpt.visible) {
				val option =
					inflater.inflate(R.layout.item_user_profile_simple, optionsList, false)
				optionsList.addView(option)
				ItemUserProfileSimpleBinding.bind(option)
					.apply {
						rowTextView.text = typeformConfigKey.translation
						separator.visibility =
							if (index < typeformConfig.size - 1) View.VISIBLE else View.GONE
					}
				// A tap only navigates while the overlay is hidden; see openTypeformOption.
				option.setOnClickListener {
					this.openTypeformOption(typeformOpt)
				}
			}
		}

		val typeformCall = inflater.inflate(
			R.layout.controller_detail_contact_typeform_call,
			binding.bottomContainer,
			false
		)
		binding.bottomContainer.addView(typeformCall)
		// Fade in the contact overlay when it is hidden
		typeformCall.setOnClickListener {
			// Opening starts only from a fully hidden overlay, so taps during a fade are ignored.
			// The container's alpha is set to 0 before it animates to 1.
			if (binding.overlayView.alpha == 0.0f) {
				binding.overlayView.visibility = View.VISIBLE
				binding.contactContainer.visibility = View.VISIBLE
				binding.contactContainer.alpha = 0.0f
				binding.overlayView.animate()
					.alpha(.5f)
					.setDuration(200L)
				binding.contactContainer.animate()
					.alpha(1.0f)
					.setDuration(200L)
			}
		}

		binding.apply {
			contactCallToActionTitleTextView.text =
				ResourcesWrapper.getString(R.string.create_contact_contact_us)

			scheduleTextView.text =
				ResourcesWrapper.getString(
					R.string.create_contact_schedule_info,
					contactInfo?.schedule ?: ""
				)
			phoneTextView.text = contactInfo?.phone ?: ""

			callSupportButton.text = ResourcesWrapper.getString(R.string.create_contact_call)
		}

		ControllerDetailContactTypeformCallBinding.bind(typeformCall)
			.apply {
				callToActionTextView.text =
					ResourcesWrapper.getString(R.string.create_contact_need_help)
				contactButtonTextView.text =
					ResourcesWrapper.getString(R.string.create_contact_contact_us)
			}

		// Fades both views to 0 over 200 ms. At the end of the animation they are set to GONE only
		// if the overlay's alpha is still 0.
		val hideAssistant = { _: View ->
			binding.overlayView.animate()
				.alpha(0.0f)
				.setDuration(200L)
			binding.contactContainer.animate()
				.alpha(0.0f)
				.setDuration(200L)
				.setListener(SimpleAnimatorListener(onAnimationEnd = { _, _ ->
					if (binding.overlayView.alpha == 0.0f) {
						binding.overlayView.visibility = View.GONE
						binding.contactContainer.visibility = View.GONE
					}
				}))
		}
		binding.closeButton.setOnClickListener { hideAssistant(it) }
		// Calls only once the fade-in has finished (alpha exactly 1) and the config has a phone;
		// otherwise the tap does nothing.
		binding.callSupportButton.setOnClickListener {
			val phone = contactInfo?.phone
			if (phone != null && binding.contactContainer.alpha == 1f) {
				callSupport(phone)
			}
		}
	}

	/**
	 * Logs the option's key and URL, then pushes a web-view screen with a horizontal transition.
	 * Nothing happens while the contact overlay is visible, even partly.
	 */
	private fun openTypeformOption(typeformOpt: TypeformConfigMapping) {
		if (binding.overlayView.alpha == 0.0f) {
			analyticsManager.log(
				AnalyticsEvent.LaunchTypeform(typeformOpt.key, typeformOpt.url)
			)
			parentNavigator.push(
				horizontal(
					WebViewScreen(
						WebViewContent.CONTACT,
						typeformOpt.url
					)
				)
			)
		}
	}

	/**
	 * Returns early if the inflated layout is not a ViewGroup; otherwise adds one tappable row per
	 * network, in the order given.
	 */
	private fun setupLayoutWithSocialNetworks(socialNetworks: List<ConfigInfo.SocialNetworkInfo>) {
		val inflater = LayoutInflater.from(requireContext())

		val socialNetworksList = inflater.inflate(
			R.layout.controller_detail_contact_social_networks,
			binding.bottomContainer,
			false
		) as? ViewGroup
			?: return

		binding.bottomContainer.addView(socialNetworksList)
		socialNetworks.forEach { socialNetwork ->
			val socialNetworkOption =
				inflater.inflate(
					R.layout.item_contact_social_network,
					socialNetworksList,
					false
				)
			socialNetworksList.addView(socialNetworkOption)
			ItemContactSocialNetworkBinding.bind(socialNetworkOption)
				.apply {
					socialNetworkIconView.setImageDrawable(socialNetwork.icon)
					socialNetworkTextView.text = socialNetwork.name
				}
			socialNetworkOption.setOnClickListener {
				openSocialNetwork(socialNetwork)
			}
		}
	}

	private fun openSocialNetwork(socialNetworkInfo: ConfigInfo.SocialNetworkInfo) {
		// The analytics label falls back to "rss" when the network has no name. The intent is
		// started only while the fragment has an activity.
		analyticsManager.log(
			AnalyticsEvent.OpenRss(socialNetworkInfo.name ?: "rss", socialNetworkInfo.url)
		)
		activity?.startActivity(
			Intent(
				Intent.ACTION_VIEW,
				Uri.parse(socialNetworkInfo.url)
			)
		)
	}

	/**
	 * Builds a dropdown of localized email-type names in the same order as emails, so a picked
	 * position maps straight back to its entry.
	 */
	private fun setupLayoutWithOnlySeveralEmails(emails: List<ConfigInfo.EmailContact>) {
		val onlyEmails = LayoutInflater.from(requireContext())
			.inflate(
				R.layout.controller_detail_contact_only_emails,
				binding.bottomContainer,
				false
			)
		binding.bottomContainer.addView(onlyEmails)
		// This local binding shadows the fragment's binding for the rest of the method.
		val binding = ControllerDetailContactOnlyEmailsBinding.bind(onlyEmails)
		val emailTypeNames = getEmailTypeNames(emails)
				.toTypedArray()
		var selectedItem: ConfigInfo.EmailContact? = null
		binding.contactSelectEmailTypeView.apply {
			setAdapter(ArrayAdapter(
				onlyEmails.context,
				android.R.layout.simple_list_item_1,
				emailTypeNames
			))
			// The send button is enabled only once a valid position has been picked.
			setOnItemClickListener { _, _, position, _ ->
				binding.sendEmailButton.isEnabled = position >= 0
				if (position >= 0)
					selectedItem = emails[position]
			}
		}
		// Does nothing until an item has been selected.
		binding.sendEmailButton.setOnClickListener {
			selectedItem?.let {
				composeEmail(it.email, it.subject)
			}
		}
	}

	/**
	 * Phone rows show only when the phone is enabled, and email rows only when the first email has
	 * an address. Tapping send opens the email-type dialog.
	 */
	private fun setupLayoutWithPhoneAndMaybeEmails(contactInfo: ConfigInfo.ContactInfo) {
		val inflater = LayoutInflater.from(requireContext())
		val callOrEmail = inflater.inflate(
			R.layout.controller_detail_contact_call_or_email,
			binding.bottomContainer,
			false
		)
		binding.bottomContainer.addView(callOrEmail)

		val binding = ControllerDetailContactCallOrEmailBinding.bind(callOrEmail)

		// The phone text and the call button share this listener.
		val callTappedListener = { view: View -> callSupport(contactInfo.phone!!) }
		val sendEmailTappedListener = { view: View -> chooseEmailType(contactInfo) }

		binding.apply {
			contactPhoneSupportTimeTextView.visibility =
				if (contactInfo.isPhoneEnabled) View.VISIBLE else View.GONE
			contactPhoneSupportTimeTextView.text = contactInfo.schedule

			contactPhoneTextView.visibility =
				if (contactInfo.isPhoneEnabled) View.VISIBLE else View.GONE
			contactPhoneTextView.text = contactInfo.phone
			contactPhoneTextView.setOnClickListener(callTappedListener)

			callSupportButton.visibility =
				if (contactInfo.isPhoneEnabled) View.VISIBLE else View.GONE
			callSupportButton.setOnClickListener(callTappedListener)

			// Only the first entry is checked; the dialog still lists every email.
			val hasEmail = contactInfo.emails.firstOrNull()?.email != null
			contactEmailMessageTextView.visibility =
				if (hasEmail) View.VISIBLE else View.GONE
			sendEmailButton.visibility =
				if (hasEmail) View.VISIBLE else View.GONE
			sendEmailButton.setOnClickListener(sendEmailTappedListener)
		}
	}

	/**
	 * The dial intent is started only if some activity can resolve it; otherwise only the
	 * analytics event is logged.
	 */
	private fun callSupport(phoneNumber: String) {
		analyticsManager.log(AnalyticsEvent.CallPhone(phoneNumber))
		val context = requireContext()
		val intent = Intent(Intent.ACTION_DIAL, Uri.parse("tel:$phoneNumber"))
		if (context.packageManager.resolveActivity(intent, 0) != null) {
			startActivity(intent)
		}
	}

	// Uses a localized name for each email type when a matching string resource exists
	private fun getEmailTypeNames(emailTypes: List<ConfigInfo.EmailContact>): List<String> {
		// Without an activity, the raw names are returned. Otherwise each name comes from a string
		// resource built from the id, e.g. id "billing" looks up
		// create.contact.question_type_billing. getIdentifier returns 0 when no such resource
		// exists, so the raw name is used.
		val activity = activity ?: return emailTypes.map { it.name }
		return emailTypes
			.map {
				val resId = activity.resources.getIdentifier(
					"create.contact.question_type_" +
							it.id, "string", activity.packageName
				)
				if (resId > 0) ResourcesWrapper.getString(resId) else it.name
			}
	}

	/**
	 * Opens a single-choice dialog with nothing preselected (-1). Pressing OK without a choice
	 * closes it without composing.
	 */
	private fun chooseEmailType(contactInfo: ConfigInfo.ContactInfo) {
		val emailTypes =
			getEmailTypeNames(contactInfo.emails)
				.toTypedArray()
		var selectedItem: ConfigInfo.EmailContact? = null
		val listAdapter = ArrayAdapter(
			requireContext(), R.layout.item_contact_email_type, emailTypes
		)

		AlertDialog.Builder(requireContext())
			.setCustomTitle(
				LayoutInflater
					.from(requireContext())
					.inflate(R.layout.item_contact_email_type_title, null)
			)
			.setSingleChoiceItems(listAdapter, -1) { _, i ->
				selectedItem = contactInfo.emails[i]
			}
			.setPositiveButton(
				R.string.create_action_ok
			) { _, _ ->
				selectedItem?.let {
					// The subject is passed as is; composeEmail encodes it for the mailto URI.
					composeEmail(it.email, it.subject)
				}
			}
			.show()
	}

	/**
	 * The subject goes both into the encoded mailto query and into EXTRA_SUBJECT. The chooser lets
	 * the user pick the mail app.
	 */
	private fun composeEmail(email: String, subject: String) {
		analyticsManager.log(AnalyticsEvent.SendEmail(subject))
		val intent = Intent(Intent.ACTION_SENDTO)
		intent.data = Uri.parse("mailto:$email?subject=${Uri.encode(subject)}")
		intent.putExtra(Intent.EXTRA_SUBJECT, subject)
		startActivity(
			Intent.createChooser(
				intent,
				ResourcesWrapper.getString(
					R.string.create_android_contact_email_share_text
				)
			)
		)
	}

	/**
	 * Cancels the view model's coroutine scope when the fragment itself is destroyed, not when
	 * only its view is.
	 */
	override fun onDestroy() {
		super.onDestroy()
		viewModel.cancel()
	}
}
