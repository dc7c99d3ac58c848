/*
 * Shows one shared home member and lets the viewer rename them, pick a new role or remove them
 * from the home. onCreate copies the screen parameters into fields. onViewCreated fills the
 * toolbar, avatar, text fields and role row from those fields and wires their listeners. User
 * actions go to the view model as HomeMember actions, and its state LiveData drives the loading
 * HUD, error display and a pop of this screen once a removal or update finishes. A role picked in
 * the dialog only replaces the local sharedUser copy and is sent to the view model with the next
 * save.
 */
package com.tordeto.create.ui.main.home_settings.home_sharing

import android.content.Context
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.AppCompatCheckedTextView
import androidx.core.view.children
import androidx.core.view.isVisible
import androidx.lifecycle.distinctUntilChanged
import androidx.lifecycle.map
import coil.load
import coil.transform.CircleCropTransformation
import com.arasthel.navigation.annotations.RegisterScreen
import com.ikohs.home.R
import com.tordeto.create.dev.databinding.ControllerSharedHomeUserBinding
import com.tordeto.create.domain.devices.tuya.SharedUser
import com.tordeto.create.domain.homes.HomeRole
import com.tordeto.create.extensions.filterNotNull
import com.tordeto.create.ui.base.BaseFragment
import com.tordeto.create.ui.views.ErrorPresenter
import com.tordeto.create.ui.views.LoadingHUD
import com.tordeto.create.utils.ResourcesWrapper
import com.tordeto.create.utils.dpToPx
import com.tordeto.create.utils.viewBinding
import org.koin.core.inject

@RegisterScreen(HomeMemberScreen::class)
class HomeMemberController : BaseFragment(R.layout.controller_shared_home_user) {

    /**
     * Resolved lazily through Koin the first time it is read.
     */
    val viewModel: HomeMemberViewModel by inject()

    private val binding by viewBinding(ControllerSharedHomeUserBinding::bind)

    /**
     * Kept so the name field's TextWatcher can enable or disable the save action after the menu is
     * built.
     */
    private var saveHomeMenuItem: MenuItem? = null

    // Screen params
    private var currentUserRole = HomeRole.INVALID
    /**
     * Mutable because the role dialog swaps it for a copy carrying the chosen role, which the save
     * action later reads.
     */
    private var sharedUser: SharedUser? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Reading the parameters here means they are set before onViewCreated, which builds every
        // view from them.
        val screen = screen<HomeMemberScreen>()

        currentUserRole = screen.currentUserRole
        sharedUser = screen.sharedUser
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Computed once from the role held at creation, so choosing another role in the dialog
        // does not recompute it.
        val isEditingEnabled = canEditMember()

        setNavigationTitle(binding.defaultToolbar.toolBar, R.string.create_device_settings_share_header, true)

        binding.defaultToolbar.toolBar.menu.apply {
            this.add(R.string.create_action_save).apply {
                setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS)
                setOnMenuItemClickListener {
                    // With no member or a blank name the click is still consumed, but nothing is
                    // dispatched.
                    val sharedUser = sharedUser ?: return@setOnMenuItemClickListener true
                    val newName = binding.userNameEditText.text
                    if (newName.isNullOrBlank()) return@setOnMenuItemClickListener true
                    // The role comes from sharedUser, so a role chosen in the dialog is sent
                    // together with the nickname.
                    viewModel.dispatch(
                        HomeMember.Action.UpdateUser(
                            memberId = sharedUser.memberId,
                            nickname = newName.toString(),
                            role = sharedUser.role
                        )
                    )
                    true
                }
                isVisible = isEditingEnabled
                saveHomeMenuItem = this
            }
        }

        val photo = sharedUser?.photo
        // A null or blank photo shows the default avatar. Otherwise Coil loads the image with a
        // crossfade and a circle crop, showing the default avatar until it arrives.
        if (photo.isNullOrBlank()) {
            binding.userAvatarView.clearAnimation()
            binding.userAvatarView.setImageResource(R.drawable.ic_default_avatar)
        } else {
            binding.userAvatarView.apply {
                load(photo) {
                    crossfade(true)
                    placeholder(R.drawable.ic_default_avatar)
                    transformations(CircleCropTransformation())
                }
            }
        }

        if (!isEditingEnabled) {
            binding.userNameEditText.isEnabled = false
            binding.userEmailEditText.isEnabled = false
        }

        binding.bottomContainer.isVisible = isEditingEnabled
        // Only an owner may open the role picker, regardless of isEditingEnabled.
        binding.shareHomePermissionsRow.isEnabled = currentUserRole == HomeRole.OWNER

        binding.userNameView.text = sharedUser?.name
        binding.userEmailView.text = sharedUser?.email

        // The full name is prefilled, e.g. "Ana María López" stays "Ana María López",
        // and saving sends just what the field holds.
        binding.userNameEditText.setText(sharedUser?.name)
        binding.userEmailEditText.setText(sharedUser?.email)

        // Keeps the save action disabled while the name is blank, alongside the blank check in the
        // click handler.
        binding.userNameEditText.addTextChangedListener(object : TextWatcher {

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable?) {
                saveHomeMenuItem?.isEnabled = !s.isNullOrBlank()
            }
        })

        binding.deleteButton.setOnClickListener {
            // Without a name, no confirmation dialog is shown.
            val userName = sharedUser?.name ?: return@setOnClickListener

            showUserRemovalConfirmationDialog(it.context, userName)
        }

        binding.shareHomePermissionsRow.setOnClickListener {
            showRoleAlert(it.context)
        }

        // Fills the role row with the member's starting role. Later changes come from the dialog.
        sharedUser?.role?.let { role ->
            updateRoleInfo(role)
        }

        setupBindings(view.context)
    }

    // Bindings
    private fun setupBindings(context: Context) {
        // distinctUntilChanged stops the HUD from being shown or hidden again for state updates
        // that leave isLoading unchanged.
        viewModel.state.map(HomeMember.ViewState::isLoading)
            .distinctUntilChanged()
            .observe(viewLifecycleOwner) { isLoading ->
                if (isLoading) {
                    LoadingHUD.show(context, ResourcesWrapper.getString(R.string.create_loading))
                } else {
                    LoadingHUD.hide()
                }
            }

        // The error is read through consume() and null results are dropped, so the presenter only
        // gets values that consume() hands back.
        viewModel.state.map { it.error.consume() }
            .filterNotNull()
            .observe(viewLifecycleOwner) { error ->
                ErrorPresenter.present(error, context)
            }

        // A non-null result from consume() on userRemoved closes this screen through the parent
        // navigator.
        viewModel.state.map { it.userRemoved.consume() }
            .filterNotNull()
            .observe(viewLifecycleOwner) {
                parentNavigator?.pop()
            }

        // A finished update also closes the screen, so the user returns to the list after a save.
        viewModel.state.map { it.userUpdated.consume() }
            .filterNotNull()
            .observe(viewLifecycleOwner) {
                parentNavigator?.pop()
            }
    }

    /**
     * The title includes the member's name. Accept dispatches the removal for the current member
     * id, and cancel just closes the dialog.
     */
    private fun showUserRemovalConfirmationDialog(context: Context, userName: String) {
        AlertDialog.Builder(context)
            .setTitle(
                ResourcesWrapper.getString(
                    R.string.create_alert_remove_home_member_title,
                    userName
                )
            )
            .setMessage(R.string.create_alert_remove_home_member_message)
            .setPositiveButton(R.string.create_action_accept) { _, _ ->
                viewModel.dispatch(
                    HomeMember.Action.RemoveUserFromHome(sharedUser!!.memberId)
                )
            }
            .setNegativeButton(R.string.create_action_cancel, null)
            .show()
    }

    /**
     * Offers only ADMIN and MEMBER. The preselected index is -1 when the role is null or not in
     * that list; indexOf gives -1 for OWNER, for example, while MEMBER gives 1.
     */
    private fun showRoleAlert(context: Context) {
        val role = sharedUser?.role

        val items = listOf(HomeRole.ADMIN, HomeRole.MEMBER)
        val adapter = HomeRoleAdapter(context).apply {
            addAll(items)
        }

        val checkedItemPosition = if (role == null) {
            -1
        } else {
            items.indexOf(role)
        }

        // On each click the handler sets the check mark on every visible row of the dialog's list,
        // so only the tapped row stays checked.
        val dialog = AlertDialog.Builder(context)
            .setCustomTitle(
                LayoutInflater.from(requireContext())
                    .inflate(R.layout.item_share_home_permission_type_title, null)
            )
            .setSingleChoiceItems(adapter, checkedItemPosition) { dialog, checkedPosition ->
                val selectedRole = adapter.getItem(checkedPosition)

                (dialog as AlertDialog).listView.children.forEachIndexed { index, view ->
                    view.findViewById<AppCompatCheckedTextView>(android.R.id.text1).isChecked = index == checkedPosition
                }

                // A pick only replaces the local copy and refreshes the labels. Nothing reaches
                // the view model until save is pressed.
                if (selectedRole != null) {
                    this.sharedUser = this.sharedUser?.copy(
                        role = selectedRole
                    )
                    updateRoleInfo(selectedRole)
                }
            }
            .setPositiveButton(R.string.create_action_ok, null)
            .create()

        // Runs once the dialog is showing. It adds 32dp of padding above and below the list and
        // checks the preselected row.
        dialog.setOnShowListener {
            val listView = dialog.listView
            listView.setPadding(
                listView.paddingLeft,
                32.dpToPx().toInt(),
                listView.paddingRight,
                32.dpToPx().toInt()
            )
            if (checkedItemPosition != -1) {
                dialog.listView.setSelection(checkedItemPosition)
                // The row is only checked if the list already holds that many children, so
                // getChildAt is never asked for a row that does not exist.
                if (dialog.listView.childCount > checkedItemPosition) {
                    val itemView = dialog.listView.getChildAt(checkedItemPosition)
                    itemView.findViewById<AppCompatCheckedTextView>(android.R.id.text1).isChecked = true
                }
            }
        }

        dialog.show()
    }

    /**
     * Sets the row's title and description text from the role.
     */
    private fun updateRoleInfo(role: HomeRole) {
        val description = when (role) {
            HomeRole.ADMIN -> ResourcesWrapper.getString(R.string.create_share_home_permissions_role_admin)
            HomeRole.MEMBER -> ResourcesWrapper.getString(R.string.create_share_home_permissions_role_member)
            else -> null
        }
        // Roles other than ADMIN and MEMBER set null text, which clears the description.
        binding.shareHomePermissionMessage.text = description

        val permissionName = when (role) {
            HomeRole.ADMIN -> ResourcesWrapper.getString(R.string.create_share_home_permissions_role_admin_title)
            HomeRole.MEMBER -> ResourcesWrapper.getString(R.string.create_share_home_permissions_role_member_title)
            else -> null
        }
        // The same fallback clears the row title for any other role.
        binding.shareHomePermissionsRow.setText(permissionName)
    }

    // Utils
    private fun canEditMember(): Boolean {
        // With no member, editing is never allowed.
        val sharedUser = sharedUser ?: return false
        // Editing is allowed only when the viewer's role value is strictly lower than the
        // member's. Equal values, such as two users with the same role, deny editing.
        return currentUserRole.value < sharedUser.role.value
    }
}
