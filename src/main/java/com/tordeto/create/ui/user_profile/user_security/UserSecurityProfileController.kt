/*
 * Fragment screen for changing the account password and deleting the account. Both password fields
 * are validated as the user types. Their text is combined and sent to the view model as credential
 * changes. The save menu item dispatches the password update. Observers on the view model's state
 * toggle the loading overlay, enable the save item, leave the screen once the password is updated
 * and show errors. Confirming deletion opens a follow-up dialog whose button dispatches logout.
 */
package com.tordeto.create.ui.user_profile.user_security

import android.content.Context
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.distinctUntilChanged
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.map
import com.arasthel.navigation.annotations.RegisterScreen
import com.ikohs.home.R
import com.tordeto.create.dev.databinding.ControllerUserInfoSecurityBinding
import com.tordeto.create.extensions.filter
import com.tordeto.create.extensions.filterNotNull
import com.tordeto.create.extensions.validate
import com.tordeto.create.ui.base.BaseFragment
import com.tordeto.create.ui.views.ErrorPresenter
import com.tordeto.create.ui.views.LoadingHUD
import com.tordeto.create.utils.KeyboardUtils
import com.tordeto.create.utils.ResourcesWrapper
import com.tordeto.create.utils.viewBinding
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.launchIn
import org.koin.android.ext.android.inject
import ru.ldralighieri.corbind.widget.textChanges

@RegisterScreen(UserSecurityScreen::class)
class UserSecurityProfileController : BaseFragment(R.layout.controller_user_info_security) {

    private val viewModel: UserSecurityProfileViewModel by inject()
    private val binding by viewBinding(ControllerUserInfoSecurityBinding::bind)
    /**
     * Assigned in onViewCreated before the state observers run; the safe call in the canSaveData
     * observer covers the time before that.
     */
    private var saveButtonItem: MenuItem? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.defaultToolbar.toolBar.setNavigationTitle(R.string.create_user_profile_security_title, true)

        // The save item is added in code rather than from a menu resource. Its enabled flag is
        // driven by the canSaveData observer below, so clicks only dispatch UpdatePassword while
        // the state allows saving.
        saveButtonItem = binding.defaultToolbar.toolBar.menu.add(R.string.create_action_save).apply {
            setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS)
            setOnMenuItemClickListener {
                viewModel.dispatch(UserSecurityProfile.Action.UpdatePassword)
                true
            }
        }

        binding.passwordTextInput.validate(
            viewModel::validatePassword,
            ResourcesWrapper.getString(R.string.create_error_password_format),
            viewLifecycleOwner
        )

        // Each rule is paired with its own error message. The second rule's message reports a new
        // password that matches the current one.
        val newPasswordValidations = listOf(
            viewModel::validatePassword to ResourcesWrapper.getString(R.string.create_error_password_format),
            viewModel::validateNewPassword to ResourcesWrapper.getString(R.string.create_android_error_new_password_same_as_old)
        )
        binding.newPasswordTextInput.validate(newPasswordValidations, viewLifecycleOwner)

        val passwordTextChanges = binding.passwordEditText.textChanges()
        val newPasswordTextChanges = binding.newPasswordEditText.textChanges()
        // combine emits only after both fields have produced a value. After that, a change in
        // either field re-dispatches both current texts. Collection runs in the view lifecycle
        // scope, so it is cancelled when the view is destroyed.
        combine(
            passwordTextChanges,
            newPasswordTextChanges
        ) { password, newPassword ->
            viewModel.dispatch(
                UserSecurityProfile.Action.CredentialsChanged(
                    currentPassword = password.toString(),
                    newPassword = newPassword.toString()
                )
            )
        }.launchIn(viewLifecycleOwner.lifecycleScope)

        // The keyboard opened here is closed again in goBack.
        KeyboardUtils.show(binding.passwordEditText)
        binding.deleteButton.setOnClickListener {
            showUserRemovalConfirmationDialog(context = it.context)
        }

        // distinctUntilChanged stops state changes that leave isLoading as it was from showing or
        // hiding the overlay again.
        viewModel.state.map { it.isLoading }.distinctUntilChanged().observe(viewLifecycleOwner) {
            if (it) {
                LoadingHUD.show(view.context, ResourcesWrapper.getString(R.string.create_loading), delay = 100L)
            } else {
                LoadingHUD.hide()
            }
        }

        viewModel.state.map { it.canSaveData }.distinctUntilChanged().observe(viewLifecycleOwner) {
            saveButtonItem?.isEnabled = it
        }

        // filter lets only a true value through, so the screen pops once when the update succeeds,
        // not on every state emission.
        viewModel.state.map { it.passwordUpdated }
            .distinctUntilChanged().filter { it }.observe(viewLifecycleOwner) {
                parentNavigator?.pop()
            }

        // Nulls are dropped, so only a present error reaches the presenter. distinctUntilChanged
        // keeps the same value from being presented twice in a row.
        viewModel.state.map { it.error.consume() }.distinctUntilChanged().filterNotNull()
            .observe(viewLifecycleOwner) {
                ErrorPresenter.present(it, view.context)
            }
    }

    override fun goBack() {
        view?.let { KeyboardUtils.hide(it) }
        super.goBack()
    }

    private fun showUserRemovalConfirmationDialog(context: Context) {
        AlertDialog.Builder(context)
            .setTitle(ResourcesWrapper.getString(R.string.create_user_profile_security_delete_account_text1))
            .setMessage(R.string.create_user_profile_security_delete_account_text2)
            .setPositiveButton(R.string.create_action_accept) { _, _ ->
                viewModel.dispatch(UserSecurityProfile.Action.DeleteAccount)
                // The information dialog opens right after dispatching DeleteAccount, without
                // waiting for any result of that action.
                showAccountDeletedInfo(context = context)
            }
            .setNegativeButton(R.string.create_action_cancel, null)
            .show()
    }

    /**
     * The dialog has only an accept button, and that button dispatches Logout.
     */
    private fun showAccountDeletedInfo(context: Context) {
        AlertDialog.Builder(context)
            .setTitle(ResourcesWrapper.getString(R.string.create_user_profile_security_delete_account_text4))
            .setMessage(R.string.create_user_profile_security_delete_account_text5)
            .setPositiveButton(R.string.create_action_accept) { _, _ ->
                viewModel.dispatch(UserSecurityProfile.Action.Logout)
            }
            .show()
    }

}
