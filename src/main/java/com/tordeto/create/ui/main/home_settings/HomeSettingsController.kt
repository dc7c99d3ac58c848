/*
 * Lets the user create a new home, or view, edit, share, delete or leave an existing one,
 * depending on whether the screen arguments carry a current home. onViewCreated reads those
 * arguments, records the original name and address in the view model on first creation, and sets
 * up the views according to the user's role. User input becomes view model actions such as
 * InputChanged, AddHome, UpdateHome, DeleteHome, LeaveHome and GetHomeMembers. The view model's
 * state then drives the loading HUD, errors, save enablement and the member list, and closes the
 * screen once isCompleted is true. The location field is shared state: it is set from the
 * arguments, replaced by a location selection result, and read by every input and save dispatch.
 */
package com.tordeto.create.ui.main.home_settings

import android.app.AlertDialog
import android.content.Context
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import androidx.lifecycle.distinctUntilChanged
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.map
import androidx.recyclerview.widget.DiffUtil
import com.arasthel.navigation.annotations.RegisterScreen
import com.arasthel.navigation.navigators.horizontal
import com.arasthel.navigation.properties.FragmentScreenResultObserverProperty
import com.arasthel.navigation.properties.ScreenResultObserver
import com.arasthel.navigation.utils.FragmentConverter
import com.grzegorzojdana.spacingitemdecoration.Spacing
import com.grzegorzojdana.spacingitemdecoration.SpacingItemDecoration
import com.ikohs.home.R
import com.tordeto.create.dev.databinding.ControllerHomeSettingsBinding
import com.tordeto.create.domain.devices.tuya.SharedUser
import com.tordeto.create.domain.homes.Home
import com.tordeto.create.domain.homes.HomeAddress
import com.tordeto.create.domain.homes.HomeRole
import com.tordeto.create.extensions.bind
import com.tordeto.create.extensions.filter
import com.tordeto.create.extensions.filterNotNull
import com.tordeto.create.extensions.isEnabled
import com.tordeto.create.extensions.setOnSelectionListener
import com.tordeto.create.extensions.throttleExceptFirst
import com.tordeto.create.extensions.validate
import com.tordeto.create.ui.base.BaseFragment
import com.tordeto.create.ui.devices.settings.device_sharing.SharedWithUsersAdapter
import com.tordeto.create.ui.main.home_settings.home_sharing.HomeMemberScreen
import com.tordeto.create.ui.main.home_settings.home_sharing.ShareHomeWithUserScreen
import com.tordeto.create.ui.main.location_selection.LocationSelectionResult
import com.tordeto.create.ui.main.location_selection.LocationSelectionScreen
import com.tordeto.create.ui.views.ErrorPresenter
import com.tordeto.create.ui.views.LoadingHUD
import com.tordeto.create.utils.ResourcesWrapper
import com.tordeto.create.utils.dpToPx
import com.tordeto.create.utils.viewBinding
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import org.koin.android.ext.android.inject
import ru.ldralighieri.corbind.widget.textChangeEvents

@RegisterScreen(HomeSettingsScreen::class)
class HomeSettingsController : BaseFragment(R.layout.controller_home_settings) {

    internal val viewModel: AddHomeViewModel by inject()
    private val binding by viewBinding(ControllerHomeSettingsBinding::bind)
    /**
     * Created only when an existing home is edited; in add mode it stays null, so the enablement
     * observer skips it through the safe call.
     */
    private var saveHomeMenuItem: MenuItem? = null
    /**
     * Address sent with every InputChanged, AddHome and UpdateHome, so a new selection must be
     * stored here before any of those dispatches.
     */
    var location: HomeAddress? = null
    /**
     * Null means add mode; most view setup branches on this.
     */
    var currentHome: Home? = null
    /**
     * When true, the delete/leave button is hidden even for an existing home.
     */
    var isOnlyHome = false

    /**
     * Receives the address picked on LocationSelectionScreen, stores it, and sends InputChanged
     * with the name currently typed so the view model re-evaluates the new pair, then shows the
     * address line.
     */
    private val locationResult: ScreenResultObserver<LocationSelectionResult> by FragmentScreenResultObserverProperty(
        this, LocationSelectionResult::class.java
    ) {
        val newResult = it.selectedAddress
        location = newResult
        viewModel.dispatch(HomeSettings.Action.InputChanged(binding.homeNameEditText.text.toString(), newResult))
        binding.homeAddressEditText.setText(newResult.addressLine)
    }

    /**
     * Rows match by memberId and redraw when any field differs; clicks rely on currentHome, and
     * rows are only submitted when a home exists.
     */
    private val sharedWithUsersAdapter = SharedWithUsersAdapter(
        itemCallback = object : DiffUtil.ItemCallback<SharedUser>() {
            override fun areItemsTheSame(oldItem: SharedUser, newItem: SharedUser): Boolean {
                return oldItem.memberId == newItem.memberId
            }

            override fun areContentsTheSame(oldItem: SharedUser, newItem: SharedUser): Boolean {
                return oldItem == newItem
            }
        },
        onItemClicked = { sharedUser ->
            openSharedUserScreen(currentHome!!.role, sharedUser)
        }
    )

    override fun onViewCreated(view: View, savedViewState: Bundle?) {
        super.onViewCreated(view, savedViewState)

        val screen = FragmentConverter(HomeSettingsScreen::class.java, javaClass).getScreen(this)
        currentHome = screen.currentHome
        // An explicit location in the arguments wins over the home's stored address.
        location = screen.location ?: screen.currentHome?.address
        isOnlyHome = screen.isOnlyHome

        // Runs only on first creation, so restoring the view does not overwrite the baseline the
        // edits are compared against; copy() gives the view model its own HomeAddress instance.
        if (savedViewState == null) {
            viewModel.originalName = currentHome?.name
            viewModel.originalAddress = location?.copy()
        }

        with(binding) {
            // Configure Toolbar
            currentHome?.run {
                // The menu save action builds a copy of the current home with the typed name and
                // current location; it starts disabled if the state is not yet a
                // HomeSettings.ViewState, and is shown only when the home can be edited.
                val saveHomeMenu = defaultToolbar.toolBar.menu.add(R.string.create_action_save).apply {
                    setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS)
                    setOnMenuItemClickListener {
                        val home = this@run.copy(
                            name = binding.homeNameEditText.text.toString(),
                            address = location
                        )
                        viewModel.dispatch(HomeSettings.Action.UpdateHome(home))
                        true
                    }
                    isEnabled = (viewModel.state.value as? HomeSettings.ViewState)?.isSaveButtonEnabled ?: false
                    isVisible = currentHome!!.canEditHome
                }
                saveHomeMenuItem = saveHomeMenu
            }

            // Configure sharing section
            currentHome?.let {
                shareSection.sharingRecyclerView.run {
                    adapter = sharedWithUsersAdapter
                    // The check keeps a single 8 dp spacing decoration on the list.
                    if (itemDecorationCount == 0) {
                        addItemDecoration(
                            SpacingItemDecoration(
                                spacing = Spacing(8.dpToPx().toInt())
                            )
                        )
                    }
                }
                viewModel.dispatch(HomeSettings.Action.GetHomeMembers(it.id))
            } ?: run {
                // Add mode has no members to show, so the whole share section is hidden.
                shareSection.shareRootView.visibility = View.GONE
            }
            // A new home is always editable; an existing one only when canEditHome is true.
            val editable = currentHome == null || currentHome!!.canEditHome
            homeNameTextInput.isEnabled = editable
            homeAddressTextInput.isEnabled = editable
            currentHome?.let {
                // Non-owners cannot delete the home, so the same button is relabelled to stop
                // sharing.
                if (!it.isUserOwner)
                    deleteButton.text = ResourcesWrapper.getString(R.string.create_action_stop_sharing)
            }
            shareSection.shareDeviceButton.visibility = if (editable) View.VISIBLE else View.GONE
            shareSection.shareMessage.visibility = if (editable) View.VISIBLE else View.GONE
            shareSection.shareMessage.text = ResourcesWrapper.getString(R.string.create_share_home_info_message)
            // Visible only for an existing home that is not the user's only home, so the
            // currentHome!! in the click listeners below runs only when a home is set.
            deleteButton.visibility = if (currentHome != null && !isOnlyHome) View.VISIBLE else View.GONE
            // Owners get the delete confirmation; everyone else gets the leave confirmation.
            if (currentHome?.isUserOwner == true) {
                deleteButton.setOnClickListener {
                    showConfirmDeleteHomeAlert(view.context, currentHome!!)
                }
            } else {
                deleteButton.setOnClickListener {
                    showConfirmLeaveHomeAlert(view.context, currentHome!!)
                }
            }
            currentHome?.let {
                homeNameEditText.setText(it.name)
            }
            location?.let { homeAddressEditText.setText(it.addressLine) }

            // Owners see the home name, guests see the guest placeholder formatted with that name,
            // and add mode shows the add-home title.
            val title = currentHome?.run {
                if (isUserOwner) {
                    name
                } else {
                    ResourcesWrapper.getString(R.string.create_home_selector_guest_placeholder, name)
                }
            } ?: ResourcesWrapper.getString(R.string.create_home_settings_action_add_home)
            setNavigationTitle(defaultToolbar.toolBar, title, true)

            // Configure views
            homeNameTextInput.run {
                isCounterEnabled = true
                // The counter shows a 25-character limit, and viewModel.validateHomeName decides
                // whether the empty-field error appears.
                counterMaxLength = 25
                validate(
                    viewModel::validateHomeName,
                    ResourcesWrapper.getString(R.string.create_error_empty_field),
                    viewLifecycleOwner
                )
            }
            // Each text change dispatches InputChanged with the current location; map is used only
            // for that effect, and collection stops with the view's lifecycle scope.
            homeNameEditText.textChangeEvents().map {
                viewModel.dispatch(
                    HomeSettings.Action.InputChanged(
                        it.text.toString(),
                        location
                    )
                )
            }
                .launchIn(viewLifecycleOwner.lifecycleScope)

            homeAddressTextInput.setOnSelectionListener {
                // Opens location selection seeded with the current address; the answer comes back
                // through locationResult.
                parentNavigator?.push(horizontal(LocationSelectionScreen(location)))
            }

            // The bottom save button is for add mode only; editing saves through the toolbar menu
            // item.
            saveButton.visibility = if (currentHome != null) View.GONE else View.VISIBLE
            saveButton.setOnClickListener {
                viewModel.dispatch(
                    HomeSettings.Action.AddHome(
                        binding.homeNameEditText.text.toString(),
                        location
                    )
                )
            }


            shareSection.shareDeviceButton.setOnClickListener {
                currentHome?.let {
                    openShareHomeWithUserScreen(it.role, it.id)
                }
            }

        }

        with(viewModel.state) {
            // The distinct loading flag goes through throttleExceptFirst with 100 ms on MainScope
            // before the HUD is shown or hidden.
            map { it.isLoading }.distinctUntilChanged().throttleExceptFirst(
                100L, MainScope()
            ).observe(
                viewLifecycleOwner
            ) {
                if (it) {
                    LoadingHUD.show(view.context, ResourcesWrapper.getString(R.string.create_loading))
                } else {
                    LoadingHUD.hide()
                }
            }
            // Errors are consumed from the state, and null results are filtered out, so only
            // present errors reach ErrorPresenter.
            map { it.error.consume() }.distinctUntilChanged()
                .filterNotNull()
                .observe(viewLifecycleOwner) {
                    ErrorPresenter.present(it, view.context)
                }

            // One enablement stream drives both the toolbar menu item and the bottom save button.
            val saveButtonEnable = map { it.isSaveButtonEnabled }.distinctUntilChanged()
            saveButtonEnable.observe(viewLifecycleOwner) {
                saveHomeMenuItem?.isEnabled = it
            }
            binding.saveButton.bind.isEnabled.to(saveButtonEnable, viewLifecycleOwner)

            // Any action that sets isCompleted, whether add, update, delete or leave, hides the
            // HUD and leaves the screen.
            map { it.isCompleted }.distinctUntilChanged()
                .filter { it }
                .observe(viewLifecycleOwner) {
                    LoadingHUD.hide()
                    goBack()
                }
            // Members are only fetched for an existing home, so the list is only observed then.
            if (currentHome != null) {
                map {
                    it.members
                }.distinctUntilChanged().observe(viewLifecycleOwner) { members ->
                    sharedWithUsersAdapter.submitList(members)
                }
            }
        }
    }

    /**
     * Asks for confirmation before dispatching DeleteHome with the home's id; cancel just
     * dismisses the dialog.
     */
    private fun showConfirmDeleteHomeAlert(context: Context, home: Home) {
        AlertDialog.Builder(context)
            .setTitle(
                ResourcesWrapper.getString(
                    R.string.create_alert_delete_home_title,
                    home.name
                )
            )
            .setMessage(R.string.create_alert_delete_home_message)
            .setPositiveButton(R.string.create_action_confirm) { _, _ ->
                viewModel.dispatch(HomeSettings.Action.DeleteHome(home.id))
            }
            .setNegativeButton(R.string.create_action_cancel, null)
            .show()
    }

    /**
     * Same flow as the delete dialog, but dispatches LeaveHome for users who do not own the home.
     */
    private fun showConfirmLeaveHomeAlert(context: Context, home: Home) {
        AlertDialog.Builder(context)
            .setTitle(
                ResourcesWrapper.getString(
                    R.string.create_alert_leave_home_title,
                    home.name
                )
            )
            .setMessage(R.string.create_alert_leave_home_message)
            .setPositiveButton(R.string.create_action_confirm) { _, _ ->
                viewModel.dispatch(HomeSettings.Action.LeaveHome(home.id))
            }
            .setNegativeButton(R.string.create_action_cancel, null)
            .show()
    }

    // region Navigation
    private fun openSharedUserScreen(homeRole: HomeRole, sharedUser: SharedUser) {
        // Passes the viewer's role so the member screen can decide what that user may do to the
        // member.
        parentNavigator?.push(
            horizontal(
                HomeMemberScreen(
                    currentUserRole = homeRole,
                    sharedUser = sharedUser
                )
            )
        )
    }

    private fun openShareHomeWithUserScreen(homeRole: HomeRole, homeId: Long) {
        // Opens the screen for inviting a user to this home, passing its id and the current user's
        // role.
        parentNavigator?.push(
            horizontal(
                ShareHomeWithUserScreen(
                    homeId = homeId,
                    homeRole = homeRole
                )
            )
        )
    }
    // endregion
}
