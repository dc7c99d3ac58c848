/*
 * Shows one user that a device is shared with, and lets the current user rename them or remove
 * them from the device. onViewCreated reads the device id and shared user from the screen
 * arguments, then fills the avatar, labels and edit fields. It also adds a save action to the
 * toolbar and wires the delete button to a confirmation dialog. Both actions are dispatched to the
 * view model, and setupBindings watches its state to show a loading HUD, present errors, and close
 * the screen after a removal or rename.
 */
package com.tordeto.create.ui.devices.settings.device_sharing

import android.content.Context
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.MenuItem
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.distinctUntilChanged
import androidx.lifecycle.map
import coil.load
import coil.transform.CircleCropTransformation
import com.arasthel.navigation.annotations.RegisterScreen
import com.arasthel.navigation.utils.FragmentConverter
import com.ikohs.home.R
import com.tordeto.create.domain.devices.tuya.SharedUser
import com.tordeto.create.extensions.filterNotNull
import com.tordeto.create.ui.base.BaseFragment
import com.tordeto.create.ui.views.ErrorPresenter
import com.tordeto.create.ui.views.LoadingHUD
import com.tordeto.create.utils.ResourcesWrapper
import com.tordeto.create.utils.viewBinding
import com.tordeto.create.dev.databinding.ControllerSharedDeviceUserBinding
import org.koin.core.inject

@RegisterScreen(SharedDeviceUserInfoScreen::class)
class SharedDeviceUserController :
    BaseFragment(R.layout.controller_shared_device_user) {

    private val binding by viewBinding(ControllerSharedDeviceUserBinding::bind)

    /**
     * Resolved from Koin; the save action and the removal dialog both dispatch to it, and its
     * state feeds every observer in setupBindings.
     */
    val viewModel: SharedDeviceUserViewModel by inject()

    /**
     * Stored as fields because the save listener and the removal dialog run later and read them;
     * both stay null until onViewCreated reads the screen.
     */
    private var sharedUser: SharedUser? = null
    private var deviceId: String? = null
    /**
     * Kept so the name field's watcher can enable or disable the save action as the text changes.
     */
    private var saveHomeMenuItem: MenuItem? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Reads the SharedDeviceUserInfoScreen arguments this fragment was opened with.
        val screen = FragmentConverter(SharedDeviceUserInfoScreen::class.java, javaClass)
            .getScreen(this)
        deviceId = screen.deviceId
        sharedUser = screen.sharedUser
        // Local copies let the null check below smart-cast, which mutable properties can't.
        val deviceId = deviceId
        val sharedUser = sharedUser

        // Without both values nothing can be shown or dispatched, so the screen closes before any
        // view setup or observers are attached.
        if (deviceId == null || sharedUser == null) {
            goBack()
            return
        }

        with(binding) {
            defaultToolbar.toolBar.setNavigationTitle(R.string.create_device_settings_share_header, true)

            // The save item is added at runtime; its listener returns true to mark the click as
            // handled.
            saveHomeMenuItem = defaultToolbar.toolBar.menu.add(R.string.create_action_save).apply {
                setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS)
                setOnMenuItemClickListener {
                    val sharedUserId = this@SharedDeviceUserController.sharedUser?.memberId
                    val newUserName = binding.userNameEditText.text
                    // Empty or blank text dispatches nothing, so "   " is ignored. Other text is
                    // sent as typed, without trimming.
                    if (sharedUserId != null && !newUserName.isNullOrBlank()) {
                        viewModel.dispatch(
                            SharedDeviceUser.Action.RenameUser(
                                memberId = sharedUserId,
                                nickname = newUserName.toString()
                            )
                        )
                    }
                    true
                }
            }

            // A null or blank photo shows the bundled default avatar. Otherwise Coil loads the
            // photo, shows the default while loading, and crops the image to a circle.
            if (sharedUser.photo.isNullOrBlank()) {
                userAvatarView.clearAnimation()
                userAvatarView.setImageResource(R.drawable.ic_default_avatar)
            } else {
                userAvatarView.load(sharedUser.photo) {
                    crossfade(true)
                    placeholder(R.drawable.ic_default_avatar)
                    transformations(CircleCropTransformation())
                }
            }
            userNameView.text = sharedUser.name
            userEmailView.text = sharedUser.email

            // The full name is prefilled, so "Ana Lopez" stays "Ana Lopez". A null name leaves the
            // field empty.
            userNameEditText.setText(sharedUser.name)
            userEmailEditText.setText(sharedUser.email)

            // Keeps save enabled only while the field holds non-blank text, matching the check in
            // the save listener.
            userNameEditText.addTextChangedListener(object : TextWatcher {
                override fun afterTextChanged(s: Editable?) {
                    saveHomeMenuItem?.isEnabled = !s.isNullOrBlank()
                }

                override fun beforeTextChanged(
                    s: CharSequence?, start: Int, count: Int, after: Int
                ) = Unit

                override fun onTextChanged(
                    s: CharSequence?, start: Int, before: Int, count: Int
                ) = Unit
            })

            // Removal always goes through a confirmation dialog; nothing is dispatched until the
            // user accepts.
            deleteButton.setOnClickListener { view ->
                showUserRemovalConfirmationDialog(view.context)
            }

        }

        setupBindings(view.context)
    }

    private fun setupBindings(context: Context) {
        // distinctUntilChanged means the HUD is shown or hidden only when the loading flag flips,
        // not on every state emission.
        viewModel.state
            .map { it.isLoading }
            .distinctUntilChanged()
            .observe(viewLifecycleOwner) { isLoading ->
                if (isLoading) {
                    LoadingHUD.show(
                        context = context,
                        text = ResourcesWrapper.getString(R.string.create_loading)
                    )
                } else {
                    LoadingHUD.hide()
                }
            }

        // This observer and the two below read their field through consume() and drop nulls, so
        // each runs only when consume() yields a value. All of them are tied to
        // viewLifecycleOwner.
        viewModel.state
            .map { it.error.consume() }
            .filterNotNull()
            .observe(viewLifecycleOwner) { error ->
                ErrorPresenter.present(error, context)
            }

        // A removal and a successful rename both close the screen.
        viewModel.state
            .map { it.userRemoved.consume() }
            .filterNotNull()
            .observe(viewLifecycleOwner) {
                goBack()
            }

        viewModel.state
            .map { it.userUpdated.consume() }
            .filterNotNull()
            .observe(viewLifecycleOwner) {
                goBack()
            }
    }

    private fun showUserRemovalConfirmationDialog(context: Context) {
        AlertDialog.Builder(context).apply {
            setTitle(R.string.create_alert_remove_shared_user_confirmation_title)
            setMessage(R.string.create_alert_remove_shared_user_confirmation_message)
            // The !! assertions rely on onViewCreated returning early when either value was
            // missing, because the delete button is wired only after that check.
            setPositiveButton(R.string.create_action_accept) { _, _ ->
                viewModel.dispatch(
                    SharedDeviceUser.Action.RemoveUserFromDevice(
                        memberId = sharedUser!!.memberId,
                        deviceId = deviceId!!
                    )
                )
            }
            // A null listener means Cancel just dismisses the dialog.
            setNegativeButton(R.string.create_action_cancel, null)
        }.show()
    }
}
