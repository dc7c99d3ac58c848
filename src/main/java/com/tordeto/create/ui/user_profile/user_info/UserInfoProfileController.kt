/*
 * Runs the profile-editing screen: on view creation it asks the view model to load the profile,
 * then sends each text edit, newsletter toggle and save tap to it as actions. It redraws itself
 * from separate slices of the view model's state: loading, user info, whether saving is allowed,
 * whether the save finished, and save errors. Each slice is deduplicated, so its observer runs
 * only when that slice changes.
 */
package com.tordeto.create.ui.user_profile.user_info

import android.os.Bundle
import android.view.MenuItem
import android.view.View
import androidx.lifecycle.distinctUntilChanged
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.map
import com.arasthel.navigation.annotations.RegisterScreen
import com.ikohs.home.R
import com.tordeto.create.dev.databinding.ControllerUserInfoProfileBinding
import com.tordeto.create.extensions.filter
import com.tordeto.create.extensions.filterNotNull
import com.tordeto.create.extensions.validate
import com.tordeto.create.ui.base.BaseFragment
import com.tordeto.create.ui.views.ErrorPresenter
import com.tordeto.create.ui.views.LoadingHUD
import com.tordeto.create.utils.KeyboardUtils
import com.tordeto.create.utils.ResourcesWrapper
import com.tordeto.create.utils.viewBinding
import java.util.Locale
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.launchIn
import org.koin.android.ext.android.inject
import ru.ldralighieri.corbind.widget.textChanges

@RegisterScreen(UserInfoScreen::class)
class UserInfoProfileController :
    BaseFragment(R.layout.controller_user_info_profile) {

    /**
     * Bound to the fragment's view, so it is only usable between view creation and destruction.
     */
    private val binding: ControllerUserInfoProfileBinding by viewBinding(
        ControllerUserInfoProfileBinding::bind
    )
    private val viewModel: UserInfoProfileViewModel by inject()

    /**
     * Kept so the canSaveData observer can enable or disable the button; it stays null until
     * onViewCreated adds the item.
     */
    private var saveButtonItem: MenuItem? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Dispatched before the observers below are attached, but a LiveData observer still
        // receives the latest state once it becomes active.
        viewModel.dispatch(UserInfoProfile.Action.GetProfileInfo)

        // ToolBar setup
        binding.defaultToolbar.toolBar.setNavigationTitle(
            R.string.create_user_profile_userinfo_title,
            true
        )
        saveButtonItem = binding.defaultToolbar.toolBar.menu.add(R.string.create_action_save).apply {
            setShowAsAction(2)
            // Returning true marks the click as handled.
            setOnMenuItemClickListener {
                viewModel.dispatch(UserInfoProfile.Action.UpdateProfileInfo)
                true
            }
        }

        // UserName Validation
        binding.userNameTextInput.validate(
            { with(viewModel) { it?.validateName() == true } },
            ResourcesWrapper.getString(R.string.create_error_name_format_invalid),
            viewLifecycleOwner
        )

        // UserSurname Validation
        binding.userSurnameTextInput.validate(
            { with(viewModel) { it?.validateLastName() == true } },
            ResourcesWrapper.getString(R.string.create_error_name_format_invalid),
            viewLifecycleOwner
        )

        // UserEmail Validation
        binding.userEmailTextInput.validate(
            { with(viewModel) { it?.validateEmail() == true } },
            ResourcesWrapper.getString(R.string.create_error_email_format_invalid),
            viewLifecycleOwner
        )
        binding.apply {
            // combine waits until each of the three text flows has emitted once, then every later
            // edit dispatches all three current values together. It is collected in the view
            // lifecycle scope, so it stops when the view is destroyed.
            combine(
                userNameEditText.textChanges(),
                userSurnameEditText.textChanges(),
                userEmailEditText.textChanges(),

                ) { name, lastname, email ->
                viewModel.dispatch(
                    UserInfoProfile.Action.CredentialsChanged(
                        name.toString(),
                        lastname.toString(),
                        email.toString()

                    )
                )
            }.launchIn(viewLifecycleOwner.lifecycleScope)
        }

        // This listener is registered before the state observer sets the switch, so programmatic
        // changes also dispatch NewsletterChanged.
        binding.newsletterSwitch.setOnCheckedChangeListener { _, isChecked ->
            viewModel.dispatch(UserInfoProfile.Action.NewsletterChanged(isChecked))
        }
        KeyboardUtils.show(binding.userNameEditText)

        // Loading
        viewModel.state
            .map { it.isLoading }
            .distinctUntilChanged()
            .observe(viewLifecycleOwner) { isLoading ->
                if (isLoading) {
                    LoadingHUD.show(
                        view.context,
                        ResourcesWrapper.getString(R.string.create_loading),
                        delay = 100
                    )
                } else {
                    LoadingHUD.hide()
                }
            }
        // State changes
        viewModel.state
            .map { it.userInfo }
            .distinctUntilChanged()
            .observe(viewLifecycleOwner) {
                // setText fires the text watchers, so loaded values flow back into the view model
                // as CredentialsChanged actions.
                binding.userNameEditText.setText(it?.firstName)
                binding.userSurnameEditText.setText(it?.lastName)
                binding.userEmailEditText.setText(it?.email)
                // The switch defaults to checked when there is no user info or no newsletter
                // value.
                binding.newsletterSwitch.isChecked = it?.newsletter ?: true
                it?.country?.let { country ->
                    val displayName = Locale("", country).displayName
                    binding.userCountryEditText.setText(displayName)
                }
            }

        viewModel.state
            .map { it.canSaveData }
            .distinctUntilChanged()
            .observe(viewLifecycleOwner) {
                // The safe call covers the time before the menu item is created.
                saveButtonItem?.isEnabled = it
            }

        // Leave the screen once the user info has been saved
        viewModel.state
            .map { it.userInfoSaved }
            .distinctUntilChanged()
            .filter { it }
            .observe(viewLifecycleOwner) {
                // The map, distinctUntilChanged and filter steps only pass a change from false to
                // true, so the screen pops once for each completed save.
                parentNavigator?.pop()
            }
        // Only a non-null result of consume() is shown to the user.
        viewModel.state
            .map { it.userSavedError.consume() }
            .distinctUntilChanged()
            .filterNotNull()
            .observe(viewLifecycleOwner) { error ->
                ErrorPresenter.present(error, view.context)
            }
    }

    override fun goBack() {
        // The view is null-checked because goBack can run when there is no view; the keyboard is
        // hidden before navigating away.
        view?.let { KeyboardUtils.hide(it) }
        super.goBack()
    }
}
