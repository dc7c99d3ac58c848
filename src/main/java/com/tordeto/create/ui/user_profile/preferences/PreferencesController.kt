/*
 * Assistant preferences screen that shows either the assistant options or a service-down panel,
 * depending on whether the Tuya session is logged in. The view model's state drives that choice
 * and a loading overlay. A retry button asks the view model to refresh the login, and repeated
 * presses lock it behind a countdown whose progress survives stop and start. The Alexa entry asks
 * the social auth client which platforms are already authorized, then either opens the deauthorize
 * flow for an active Alexa grant or starts a new Alexa bind for the selected home.
 */
package com.tordeto.create.ui.user_profile.preferences

import android.os.Bundle
import android.os.CountDownTimer
import android.view.View
import android.widget.Toast
import androidx.lifecycle.distinctUntilChanged
import androidx.lifecycle.map
import com.arasthel.navigation.annotations.RegisterScreen
import com.arasthel.navigation.navigators.horizontal
import com.ikohs.home.R
import com.tordeto.create.data.storage.UserPersistor
import com.tordeto.create.dev.databinding.ControllerPreferencesBinding
import com.tordeto.create.domain.analytics.AnalyticsEvent
import com.tordeto.create.domain.analytics.AnalyticsManager
import com.tordeto.create.domain.session.SessionManager
import com.tordeto.create.ui.base.BaseFragment
import com.tordeto.create.ui.devices.settings.assistants.AssistantType
import com.tordeto.create.ui.user_profile.preferences.assistants.AssistantsSceneTutorialScreen
import com.tordeto.create.ui.user_profile.preferences.assistants.GoogleHomeTutorialScreen
import com.tordeto.create.ui.views.LoadingHUD
import com.tordeto.create.utils.viewBinding
import com.tuya.smart.api.MicroContext
import com.tuya.smart.api.router.UrlRouter
import com.tuya.smart.bind.TuyaSocialLoginBindManager
import com.tuya.smart.home.sdk.callback.ITuyaResultCallback
import com.tuya.smart.social.auth.manager.api.AuthorityBean
import com.tuya.smart.social.auth.manager.api.ResultCallback
import com.tuya.smart.social.auth.manager.api.SocialAuthManagerClient
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.inject

@RegisterScreen(AssistantsPreferencesScreen::class)
class PreferencesController : BaseFragment(R.layout.controller_preferences) {

    /**
     * Counts retry presses since the last lockout; it goes back to zero when the lockout starts.
     */
    private var retryAttempts = 0

    private val attemptLimit = 3

    /**
     * Lockout length in milliseconds, which is 60 seconds.
     */
    private val timeLimit: Long = 60000

    /**
     * Stays true from the start of a countdown until onFinish, including while the timer is
     * cancelled in onStop, so onStart can resume the lockout.
     */
    internal var isCounting = false

    /**
     * Milliseconds left at the last tick, used as the new length when the countdown resumes.
     */
    internal var currentCount: Long = 0

    private var retryTimer: CountDownTimer? = null

    companion object {
        /**
         * Request code attached to the deauthorize route.
         */
        const val REQUEST_REFRESH_MANAGER_AUTHORIZATION = 151
    }

    /**
     * Zero-pads the seconds shown on the button to two digits, so 7 becomes "07".
     */
    internal val COUNTDOWN_FORMAT = "%02d"

    private val viewModel: PreferencesViewModel by viewModel()
    private val binding: ControllerPreferencesBinding by viewBinding(ControllerPreferencesBinding::bind)

    private val userPersistor: UserPersistor by inject()

    private val sessionManager: SessionManager by inject()

    private val analyticsManager: AnalyticsManager by inject()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setupBindings()
        // Sets the panels from the session manager at once, before the view model has emitted any
        // state.
        setupServiceDownViewIfNeeded(sessionManager.isTuyaLoggedIn())
        viewModel.dispatch(Preferences.Action.RefreshTuyaLogin)

        binding.defaultToolbar.toolBar.setNavigationTitle(
            R.string.create_user_profile_preferences_assistants,
            enableBackButton = true,
        )

        binding.retryButton.setOnClickListener {
            viewModel.dispatch(Preferences.Action.RefreshTuyaLogin)
            // The refresh is dispatched before counting, so the press that triggers the lockout
            // still refreshes. Presses one to three only refresh; the fourth also resets the count
            // and locks the button for timeLimit.
            retryAttempts++
            if (retryAttempts > attemptLimit) {
                retryAttempts = 0
                binding.retryButton.isEnabled = false
                binding.retryMessageTextView.visibility = View.VISIBLE
                startCountDownTimer(timeLimit)
            }
        }

        binding.googleHomeSkillTutorialView.setOnClickListener {
            analyticsManager.log(AnalyticsEvent.AccountGoogleLink)
            parentNavigator?.push(horizontal(GoogleHomeTutorialScreen))
        }
        binding.googleHomeSceneTutorialView.setOnClickListener {
            analyticsManager.log(AnalyticsEvent.AccountGoogleHowTo)
            parentNavigator?.push(horizontal(
                AssistantsSceneTutorialScreen(assistantType = AssistantType.GoogleHome)
            ))
        }
        binding.alexaSkillTutorialView.setOnClickListener {
            analyticsManager.log(AnalyticsEvent.AccountAlexaLink)
            performAlexaBinding()
        }
        binding.alexaSceneTutorialView.setOnClickListener {
            analyticsManager.log(AnalyticsEvent.AccountAlexaHowTo)
            parentNavigator?.push(horizontal(
                AssistantsSceneTutorialScreen(assistantType = AssistantType.Alexa)
            ))
        }
    }

    override fun onStart() {
        super.onStart()
        // A countdown cut short by onStop restarts here from currentCount. Time spent stopped is
        // not subtracted, so the lockout is longer by that amount.
        if (isCounting) {
            binding.retryButton.isEnabled = false
            binding.retryMessageTextView.visibility = View.VISIBLE
            startCountDownTimer(currentCount)
        }
    }

    override fun onStop() {
        super.onStop()
        // Cancels the ticks so they stop updating the binding while the view is not started;
        // isCounting is left set on purpose.
        retryTimer?.cancel()
    }

    private fun setupServiceDownViewIfNeeded(isTuyaLoggedIn: Boolean) {
        binding.assistantsContainer.visibility = if (isTuyaLoggedIn) View.VISIBLE else View.GONE
        binding.serviceDownContainer.visibility = if (!isTuyaLoggedIn) View.VISIBLE else View.GONE
    }

    private fun setupBindings() {
        viewModel.state.map { it.isTuyaLoggedIn }.observe(viewLifecycleOwner) {
            setupServiceDownViewIfNeeded(it)
        }
        // distinctUntilChanged shows or hides the overlay only when isLoading actually changes,
        // not on every state emission. When there is no context, the show is skipped.
        viewModel.state.map { it.isLoading }.distinctUntilChanged().observe(viewLifecycleOwner) { isLoading ->
            if (isLoading) {
                context?.let { context -> LoadingHUD.show(context) } ?: return@observe
            } else {
                LoadingHUD.hide()
            }
        }
    }

    private fun startCountDownTimer(limit: Long) {
        isCounting = true
        // Ticks once per second over limit milliseconds, and each tick records the remainder for a
        // later resume.
        retryTimer = object : CountDownTimer(limit, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                currentCount = millisUntilFinished
                // Whole seconds modulo 60. For example, 45300 ms gives 45 and the button reads
                // retry, "45", then the seconds label.
                val remainingTime = (millisUntilFinished / 1000) % 60
                binding.retryButton.text = getString(R.string.create_action_retry) + " " +
                    String.format(COUNTDOWN_FORMAT, remainingTime) + " " +
                    getString(R.string.create_device_list_retry_button_seconds)
            }

            // Re-enables the button, restores its plain label and hides the message. Clearing
            // isCounting keeps onStart from starting the countdown again.
            override fun onFinish() {
                isCounting = false
                binding.retryButton.isEnabled = true
                binding.retryButton.text = getString(R.string.create_action_retry)
                binding.retryMessageTextView.visibility = View.GONE
            }
        }.start()
    }

    private fun performAlexaBinding() {
        SocialAuthManagerClient.getInstance(MicroContext.getApplication()).getAuthorityPlatforms(object :
            ResultCallback<ArrayList<AuthorityBean>> {
            override fun onFailure(errCode: String?, errMsg: String?) {
                Toast.makeText(requireContext(), "ERROR $errCode: $errMsg", Toast.LENGTH_LONG).show()
            }

            override fun onSuccess(data: ArrayList<AuthorityBean>) {
                // Starts a new bind when the list is empty or has no active Alexa grant; only an
                // active grant leads to deauthorization.
                if (data.size > 0) {
                    findAlexaSkill(data)?.let {
                        gotoDeauthorizeAlexaSkill(it)
                    } ?: run {
                        launchTuyaAlexaBind()
                    }
                } else {
                    launchTuyaAlexaBind()
                }
            }
        })
    }

    private fun gotoDeauthorizeAlexaSkill(bean: AuthorityBean) {
        // Routes to the social auth manager's deauthorize action with the chosen grant attached as
        // a parcelable.
        val builder = UrlRouter.makeBuilder(requireContext(), "SocialAuthManagerAppAction")
        val bundle = Bundle()
        bundle.putString("action", "gotoDeAuthorize")
        bundle.putParcelable("authority_bean", bean)
        builder.setRequestCode(REQUEST_REFRESH_MANAGER_AUTHORIZATION)
        builder.putExtras(bundle)
        UrlRouter.execute(builder)
    }

    private fun findAlexaSkill(data: List<AuthorityBean?>): AuthorityBean? {
        // Matches on either field. Null entries never match, because the safe calls compare null
        // with the strings.
        val alexaAccounts = data.filter { account ->
                account?.clientType == "a" || account?.platformName == "Alexa"
            }

        if (alexaAccounts.isNotEmpty()) {
            // Only the first match is checked: if its status is not 1, the result is null even
            // when a later match has status 1.
            val alexaAccount = alexaAccounts.first()
            return if (alexaAccount?.status == 1) {
                alexaAccount
            } else {
                null
            }
        }

        return null
    }

    private fun launchTuyaAlexaBind() {
        // The bind is scoped to the home ID held by UserPersistor, passed as a string. Success
        // needs no UI change; errors are shown as a long toast.
        TuyaSocialLoginBindManager.getInstance().alexaBind(requireActivity(), userPersistor.selectedHomeId.toString(),
            object : ITuyaResultCallback<Boolean> {
                override fun onSuccess(result: Boolean) {
                    // Nothing to do on success
                }

                override fun onError(errorCode: String, errorMessage: String) {
                    Toast.makeText(requireContext(), "ERROR $errorCode: $errorMessage", Toast.LENGTH_LONG).show()
                }
            })
    }
}
