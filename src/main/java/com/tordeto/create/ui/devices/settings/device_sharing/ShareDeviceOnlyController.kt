/*
 * Shows whom a device is shared with and lets the user start a new share or open a shared user's
 * details. onViewCreated reads the device id from the ShareDeviceOnlyScreen arguments, wires the
 * share button and the list, and then starts the DeviceSettingsViewModel observing that device.
 * The list is fed from the view model's state, and onDestroyView stops the observing. Both actions
 * push a horizontal screen onto parentNavigator.
 */
package com.tordeto.create.ui.devices.settings.device_sharing

import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import androidx.lifecycle.map
import androidx.recyclerview.widget.DiffUtil
import com.arasthel.navigation.annotations.RegisterScreen
import com.arasthel.navigation.navigators.horizontal
import com.arasthel.navigation.utils.FragmentConverter
import com.grzegorzojdana.spacingitemdecoration.Spacing
import com.grzegorzojdana.spacingitemdecoration.SpacingItemDecoration
import com.ikohs.home.R
import com.tordeto.create.dev.databinding.ControllerDeviceSettingsShareDeviceBinding
import com.tordeto.create.domain.devices.tuya.SharedUser
import com.tordeto.create.tuya.CurrentTuyaHomeHolder
import com.tordeto.create.ui.base.BaseFragment
import com.tordeto.create.ui.devices.settings.DeviceSettingsViewModel
import com.tordeto.create.utils.dpToPx
import com.tordeto.create.utils.viewBinding
import org.koin.androidx.viewmodel.ext.android.viewModel

@RegisterScreen(ShareDeviceOnlyScreen::class)
class ShareDeviceOnlyController :
    BaseFragment(R.layout.controller_device_settings_share_device) {

    private val binding by viewBinding(ControllerDeviceSettingsShareDeviceBinding::bind)
    private val viewModel by viewModel<DeviceSettingsViewModel>()

    private var deviceId: String? = null

    /**
     * Rows count as the same item when memberId matches and are redrawn only when the two
     * SharedUser values differ by equals. Tapping a row opens that user's details.
     */
    private val sharedWithUsersAdapter = SharedWithUsersAdapter(
        object : DiffUtil.ItemCallback<SharedUser>() {
            override fun areItemsTheSame(oldItem: SharedUser, newItem: SharedUser): Boolean {
                return oldItem.memberId == newItem.memberId
            }

            override fun areContentsTheSame(oldItem: SharedUser, newItem: SharedUser): Boolean {
                return oldItem == newItem
            }

        }
    ) { sharedUser ->
        openSharedUserScreen(sharedUser)
    }

    override fun onViewCreated(view: View, savedViewState: Bundle?) {
        super.onViewCreated(view, savedViewState)
        val screen = FragmentConverter(ShareDeviceOnlyScreen::class.java, javaClass)
            .getScreen(this) as ShareDeviceOnlyScreen
        deviceId = screen.deviceId
        // Without a device id, no listeners are set and observing never starts, so the screen
        // stays inert.
        deviceId ?: return

        binding.defaultToolbar.toolBar.setNavigationTitle(
            R.string.create_device_settings_share_header,
            true
        )
        binding.shareSection.shareDeviceButton.setOnClickListener {
            // Each tap reads the latest state, so the tap does nothing if the device, its serial
            // number or name, or the current home id is still missing.
            val serialNumber = viewModel.state.value?.device?.serialNumber ?: return@setOnClickListener
            val deviceName = viewModel.state.value?.device?.name ?: return@setOnClickListener
            val tuyaHomeId = CurrentTuyaHomeHolder.currentHomeId ?: return@setOnClickListener

            parentNavigator?.push(
                horizontal(
                    ShareDeviceWithUserScreen(
                        tuyaHomeId,
                        serialNumber,
                        deviceName
                    )
                )
            )
        }

        binding.shareSection.sharingRecyclerView.apply {
            adapter = sharedWithUsersAdapter
            // The count check keeps a single 8 dp spacing decoration if this block runs again on
            // the same RecyclerView.
            if (itemDecorationCount == 0) {
                addItemDecoration(SpacingItemDecoration(Spacing(8.dpToPx().toInt())))
            }
        }

        // An empty list hides the RecyclerView. submitList diffs the new list against the old one
        // with the callback above.
        viewModel.state.map { it.sharedWithUsers }.observe(viewLifecycleOwner) { sharedUsers ->
            binding.shareSection.sharingRecyclerView.isVisible = sharedUsers.isNotEmpty()
            sharedWithUsersAdapter.submitList(sharedUsers)
        }

        // deviceId cannot be null here because of the early return above.
        viewModel.startObserving(deviceId!!)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // This pairs with startObserving in onViewCreated, so observing stops when the view is
        // destroyed.
        viewModel.stopObserving()
    }

    private fun openSharedUserScreen(sharedUser: SharedUser) {
        // The id comes from the screen arguments, so a tap does nothing if it was never set.
        val deviceId = deviceId ?: return
        parentNavigator?.push(horizontal(SharedDeviceUserInfoScreen(deviceId, sharedUser)))
    }
}
